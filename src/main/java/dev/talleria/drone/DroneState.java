/*
 * Drone state that creepers expose through a cast. The transform tick count alone decides whether
 * a drone is active (above 0) or flying (at TRANSFORM_TICKS), and the default methods build
 * activity, rotor sound and animation progress from it.
 */
package dev.talleria.drone;

/** Drone state carried by creepers. */
public interface DroneState {
	int fpv$getTransformTicks();

	void fpv$setTransformTicks(int ticks);

	void fpv$detonate();

	void fpv$revertToCreeper();

	void fpv$jam();

	boolean fpv$isJammed();

	boolean fpv$isReturning();

	int fpv$getCooldown();

	void fpv$setCooldown(int ticks);

	boolean fpv$isLanded();

	default boolean fpv$isActive() {
		return fpv$getTransformTicks() > 0;
	}

	default boolean fpv$isFlying() {
		return fpv$getTransformTicks() >= DroneTuning.TRANSFORM_TICKS;
	}

	default float fpv$getAnimationProgress(float partialTick) {
		// A returning drone runs the partial tick backward at double rate, so its animation
		// progress falls between ticks instead of rising.
		float ticks = fpv$isReturning() ? -partialTick * 2.0F : partialTick;
		return DroneTuning.smoothStep(DroneTuning.progress(fpv$getTransformTicks(), ticks));
	}

	default boolean fpv$hasRotorSound() {
		return fpv$isActive() && !fpv$isJammed();
	}
}
