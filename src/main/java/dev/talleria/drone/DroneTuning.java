/*
 * Shared drone constants, counted in game ticks and blocks, plus the math that turns transform
 * ticks into animation progress.
 */
package dev.talleria.drone;

public final class DroneTuning {
	public static final int TRANSFORM_TICKS = 40;
	public static final int LOST_TARGET_TICKS = 10;
	public static final int REACQUIRE_COOLDOWN = 80;
	public static final double DETECTION_RANGE = 24.0;
	public static final double CHASE_RANGE = 48.0;
	public static final double FLIGHT_SPEED = 0.52;
	public static final double ACCELERATION = 0.16;
	public static final double DETONATION_DISTANCE = 1.65;
	public static final int JAMMER_TICK_INTERVAL = 5;

	private DroneTuning() {
	}

	public static float progress(int ticks, float partialTick) {
		if (ticks <= 0) return 0.0F;
		// Example: 20 ticks plus a partial tick of 0.5 gives 20.5 / 40 = 0.5125. Zero or negative
		// ticks short-circuit to 0, and results above 1 are clamped.
		return Math.clamp((ticks + partialTick) / TRANSFORM_TICKS, 0.0F, 1.0F);
	}

	public static float smoothStep(float value) {
		float t = Math.clamp(value, 0.0F, 1.0F);
		// Computes 3t² − 2t³ on the clamped value, so 0.5 maps to 0.5 and 0.25 maps to 0.15625.
		return t * t * (3.0F - 2.0F * t);
	}

	public static int sanitizeTicks(int ticks) {
		// Keeps a stored tick count between 0 and TRANSFORM_TICKS (40).
		return Math.clamp(ticks, 0, TRANSFORM_TICKS);
	}
}
