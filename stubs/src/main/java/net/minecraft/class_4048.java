// Stand-in for Minecraft's EntityDimensions.
package net.minecraft;

public record class_4048(float width, float height, float eyeHeight) {
	public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, height * 0.85F); }
	public class_4048 method_55685(float eyeHeight) { return new class_4048(width, height, eyeHeight); }
}
