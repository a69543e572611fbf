// Stand-in for Minecraft's EnergySwirlOverlayFeatureRenderer (a FeatureRenderer): poses its own model each frame.
package net.minecraft;

public abstract class class_4607<T extends class_1297, M extends class_583<T>> {
	protected class_4607(class_897<?> context) { }

	protected abstract float method_23202(float partialAge);
	protected abstract class_2960 method_23201();
	protected abstract class_583<T> method_23203();

	void render(T entity, float age, float headYaw, float headPitch) {
		method_23203().method_2819(entity, 0.0F, 0.0F, age, headYaw, headPitch);
		method_23201();
		method_23202(age);
	}
}
