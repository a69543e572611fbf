// Stand-in for Minecraft's LivingEntityRenderer: a frame scales, poses the model, reads the overlay and runs the features.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
	protected final M model;
	private final List<class_4607<T, M>> features = new ArrayList<>();
	public class_4587 lastPose;
	public float lastAnimationCounter;

	protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	public M getModel() { return model; }
	public final boolean method_4046(class_4607<T, M> feature) { return features.add(feature); }
	protected void method_4042(T entity, class_4587 matrices, float tickDelta) { }
	protected float method_23185(T entity, float tickDelta) { return 0.0F; }

	@Override
	public void render(T entity, float tickDelta) {
		super.render(entity, tickDelta);
		class_4587 pose = new class_4587();
		method_4042(entity, pose, tickDelta);
		float age = entity.field_6012 + tickDelta;
		// Limb angle and distance are fixed at zero, and the yaws are not interpolated by
		// tickDelta as in the game.
		model.method_2819(entity, 0.0F, 0.0F, age, entity.headYaw - entity.bodyYaw, entity.pitch);
		lastAnimationCounter = method_23185(entity, tickDelta);
		lastPose = pose;
		for (class_4607<T, M> feature : features) feature.render(entity, age, entity.headYaw - entity.bodyYaw, entity.pitch);
	}
}
