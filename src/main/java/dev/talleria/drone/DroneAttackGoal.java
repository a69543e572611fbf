/*
 * An AI goal that turns an idle creeper into a flying drone and steers it into a player until it
 * detonates. It starts when the drone is already active or a visible player is in detection range.
 * Each tick it first advances the transform counter, then flies toward a predicted aim point,
 * detouring around blocks, until the drone is close enough to detonate with a clear line. The
 * drone state is the creeper cast to DroneState, which the jammer and launcher code also read.
 * Losing sight for LOST_TARGET_TICKS, or the goal stopping, reverts the creeper unless it is
 * jammed.
 */
package dev.talleria.drone;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3959;

public final class DroneAttackGoal extends class_1352 {
	private final class_1548 creeper;
	private final DroneState drone;
	private class_1657 target;
	private int unseenTicks;

	public DroneAttackGoal(class_1548 creeper) {
		this.creeper = creeper;
		this.drone = (DroneState) creeper;
		// Claims the three listed control flags, so other goals that need them cannot run at the
		// same time.
		method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
				class_1352.class_4134.field_18407));
	}

	@Override
	public boolean method_6264() {
		// Jammed, returning or cooling-down drones never start, and an already active drone
		// resumes without needing a target.
		if (drone.fpv$isJammed() || drone.fpv$isReturning() || drone.fpv$getCooldown() > 0) return false;
		if (drone.fpv$isActive()) return true;
		target = findVisiblePlayer();
		return target != null;
	}

	@Override
	public boolean method_6266() {
		return creeper.method_5805() && drone.fpv$isActive() && !drone.fpv$isJammed();
	}

	@Override
	public boolean method_38846() {
		// Returning true makes the tick method run every game tick, so the counters below count
		// real ticks.
		return true;
	}

	@Override
	public void method_6269() {
		unseenTicks = 0;
		creeper.method_5942().method_6340();
		if (!drone.fpv$isActive()) {
			// A count of 1 marks the drone active, because activity is defined as a positive
			// transform count.
			drone.fpv$setTransformTicks(1);
			creeper.method_5783(class_3417.field_21077, 0.9F, 1.5F);
			creeper.method_5783(class_3417.field_15057, 0.5F, 1.4F);
		}
	}

	@Override
	public void method_6270() {
		target = null;
		unseenTicks = 0;
		creeper.method_5980(null);
		// A jammed drone is left in its current state when the goal ends.
		if (!drone.fpv$isJammed()) drone.fpv$revertToCreeper();
	}

	@Override
	public void method_6268() {
		creeper.method_5942().method_6340();
		creeper.method_7005(-1);
		// no fall damage while airborne
		creeper.field_6017 = 0.0F;

		if (drone.fpv$isJammed() || drone.fpv$isReturning()) return;

		// The current target is kept while it stays valid within CHASE_RANGE, and any new one must
		// come from the shorter DETECTION_RANGE.
		if (!validTarget(target)) target = findVisiblePlayer();
		boolean canSeeTarget = target != null && creeper.method_6057(target);
		if (canSeeTarget) {
			unseenTicks = 0;
			creeper.method_5980(target);
			creeper.method_5988().method_6226(target, 30.0F, 30.0F);
		} else if (++unseenTicks >= DroneTuning.LOST_TARGET_TICKS) {
			creeper.method_5980(null);
			target = null;
			drone.fpv$revertToCreeper();
			return;
		}

		if (!canSeeTarget) {
			// Without sight the velocity shrinks by a factor of 0.6 per tick, including during the
			// transform.
			creeper.method_18799(creeper.method_18798().method_1021(0.6));
			return;
		}

		int ticks = drone.fpv$getTransformTicks();
		// Below TRANSFORM_TICKS the drone hovers with no vertical speed until tick 18, then climbs
		// at 0.025. It emits particles every 5 ticks and plays a sound on the tick whose increment
		// reaches 40.
		if (ticks < DroneTuning.TRANSFORM_TICKS) {
			drone.fpv$setTransformTicks(ticks + 1);
			creeper.method_18799(new class_243(0, ticks > 18 ? 0.025 : 0.0, 0));
			if (ticks % 5 == 0 && creeper.method_37908() instanceof class_3218 level) {
				level.method_14199(class_2398.field_29644, creeper.method_23317(), creeper.method_23318() + 0.6, creeper.method_23321(), 4, 0.3, 0.25, 0.3, 0.015);
			}
			if (ticks + 1 == DroneTuning.TRANSFORM_TICKS) {
				creeper.method_5783(class_3417.field_14649, 0.7F, 1.8F);
			}
			return;
		}

		if (target == null || !canSeeTarget) {
			creeper.method_18799(creeper.method_18798().method_1021(0.8));
			return;
		}

		class_243 center = creeper.method_5829().method_1005();
		// The aim point sits at 55% of the target's height above its feet.
		class_243 aim = target.method_19538().method_1031(0, target.method_17682() * 0.55, 0);
		class_243 direct = aim.method_1020(center);
		// Detonation needs a distance of at most 1.65 blocks, compared squared against about 2.72,
		// and no block between the box center and the aim point.
		if (direct.method_1027() <= DroneTuning.DETONATION_DISTANCE * DroneTuning.DETONATION_DISTANCE && clearRay(center, aim)) {
			drone.fpv$detonate();
			return;
		}

		// The target is led by three ticks of its current velocity.
		class_243 predicted = aim.method_1019(target.method_18798().method_1021(3.0));
		class_243 desired = predicted.method_1020(center).method_1029();
		class_243 flight = steerAroundObstacles(center, desired).method_1021(DroneTuning.FLIGHT_SPEED);
		// Each tick the velocity moves 16% of the way toward the steered heading scaled to 0.52,
		// which smooths both turns and acceleration.
		class_243 velocity = creeper.method_18798().method_35590(flight, DroneTuning.ACCELERATION);
		creeper.method_18799(velocity);
		creeper.field_6007 = true;
		if (velocity.method_37268() > 0.001) {
			// The yaw from atan2(-x, z) faces the direction of motion, so motion along +z gives 0
			// degrees.
			float yaw = (float) Math.toDegrees(Math.atan2(-velocity.field_1352, velocity.field_1350));
			creeper.method_36456(yaw);
			creeper.method_5636(yaw);
			creeper.method_5847(yaw);
		}
	}

	/**
	 * Tries the direct heading first, then a heading tilted upward, a turn of 0.85 radians each
	 * way, straight up, and a turn of 1.55 radians each way. If none of these is clear, the zero
	 * vector is returned and the velocity eases toward rest.
	 */
	private class_243 steerAroundObstacles(class_243 center, class_243 desired) {
		if (clearCorridor(center, desired)) return desired;
		class_243[] options = {desired.method_1031(0, 1.2, 0).method_1029(), desired.method_1024(0.85F), desired.method_1024(-0.85F),
				new class_243(0, 1, 0), desired.method_1024(1.55F), desired.method_1024(-1.55F)};
		for (class_243 option : options) {
			if (clearCorridor(center, option)) return option;
		}
		return class_243.field_1353;
	}

	private boolean clearCorridor(class_243 center, class_243 direction) {
		// A heading counts as clear when a ray 1.25 blocks along it hits no block and the drone's
		// box, shifted by that offset, collides with nothing.
		class_243 sample = direction.method_1021(1.25);
		return clearRay(center, center.method_1019(sample))
				&& creeper.method_37908().method_8587(creeper, creeper.method_5829().method_18804(sample));
	}

	private boolean clearRay(class_243 from, class_243 to) {
		return creeper.method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
				class_3959.class_242.field_1348, creeper)).method_17783() == class_239.class_240.field_1333;
	}

	private boolean validTarget(class_1657 player) {
		return player != null && player.method_5805() && !player.method_7337() && !player.method_7325()
				&& player.method_37908() == creeper.method_37908() && creeper.method_5858(player) <= DroneTuning.CHASE_RANGE * DroneTuning.CHASE_RANGE;
	}

	/**
	 * Picks the nearest valid player in line of sight within DETECTION_RANGE, and the strict
	 * comparison keeps the first one found on a tie.
	 */
	private class_1657 findVisiblePlayer() {
		class_1657 best = null;
		double bestDistance = DroneTuning.DETECTION_RANGE * DroneTuning.DETECTION_RANGE;
		for (class_1657 player : creeper.method_37908().method_18456()) {
			double distance = creeper.method_5858(player);
			if (distance < bestDistance && validTarget(player) && creeper.method_6057(player)) {
				best = player;
				bestDistance = distance;
			}
		}
		return best;
	}
}
