// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public final class class_3532 {
	/**
	 * These give exact values; the game reads a 65536-entry lookup table.
	 */
	public static float method_15374(float f) { return (float) Math.sin(f); }
	public static float method_15362(float f) { return (float) Math.cos(f); }
	public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
	public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
