/*
 * A hold-to-aim launcher: starting use only checks cooldown and ammunition, the per-tick callback
 * reports the lock status, and releasing fires an InterceptorMissile at the nearest qualifying
 * drone. Hold time is derived as the maximum use duration minus the remaining duration, so status
 * and release apply the same LOCK_TICKS threshold. Ammunition is the first interceptor round stack
 * in the player's inventory, and creative players pay neither ammo nor durability.
 */
package dev.talleria.content;

import dev.talleria.drone.DroneState;
import dev.talleria.entity.InterceptorMissile;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class DroneLauncherItem extends class_1792 {
	public static final int LOCK_TICKS = 30; // 1.5 s of steady aiming to acquire a lock

	public DroneLauncherItem(class_1792.class_1793 properties) {
		super(properties);
	}

	/** The closest active, unjammed drone inside the player's aim cone, or null if nothing is being aimed at. */
	public static class_1548 findTarget(class_1657 player) {
		// Candidates come from a box inflated by 48 blocks, and the squared-distance check then
		// trims its corners to a 48-block sphere. The normalized direction to the drone's box
		// center must have a dot product of at least 0.97 with the look vector, which is roughly a
		// 14-degree half-angle cone. Of the survivors, the one with the smallest squared distance
		// wins.
		return player.method_37908().method_8390(class_1548.class, player.method_5829().method_1014(48),
				c -> c.method_5805()
						&& ((DroneState) c).fpv$isActive()
						&& !((DroneState) c).fpv$isJammed()
						&& player.method_5858(c) <= 48.0 * 48.0
						&& player.method_6057(c)
						&& c.method_5829().method_1005().method_1020(player.method_33571())
						.method_1029().method_1026(player.method_5720()) >= 0.97)
				.stream().min(Comparator.comparingDouble(player::method_5858)).orElse(null);
	}

	/**
	 * Scans the slots in index order and returns the first interceptor round stack, or the empty
	 * stack when there is none, which callers test for emptiness.
	 */
	private static class_1799 ammunition(class_1657 player) {
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_31574(FpvContent.INTERCEPTOR_ROUND)) return stack;
		}
		return class_1799.field_8037;
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		// While the launcher is cooling down, the use is refused outright.
		if (player.method_7357().method_7904(this)) return class_1271.method_22431(stack);
		// A non-creative player without ammo is refused, and the message is sent only on the
		// server side.
		if (!player.method_7337() && ammunition(player).method_7960()) {
			if (!level.field_9236) {
				player.method_7353(class_2561.method_43471("message.fpv_creepers.no_ammo"), true);
			}
			return class_1271.method_22431(stack);
		}
		// Starting use only lets hold time accumulate; ammo and durability are not spent until
		// release.
		player.method_6019(hand);
		return class_1271.method_22428(stack);
	}

	@Override
	public int method_7881(class_1799 stack, class_1309 user) {
		// The use duration is large enough that releasing, not expiry, ends the hold, and elapsed
		// time is 72000 minus the remaining duration.
		return 72000;
	}

	@Override
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8953;
	}

	@Override
	public void method_7852(class_1937 level, class_1309 user, class_1799 stack, int remainingDuration) {
		if (level.field_9236 || !(user instanceof class_1657 player)) return;
		// The status is refreshed only when the remaining duration is a multiple of 10, so once
		// every 10 ticks.
		if (remainingDuration % 10 != 0) return;
		// Example: a remaining duration of 71970 gives 72000 - 71970 = 30 elapsed ticks, which
		// meets LOCK_TICKS and reports a lock as ready.
		class_2561 status = findTarget(player) == null ? class_2561.method_43471("message.fpv_creepers.no_lock")
				: method_7881(stack, user) - remainingDuration >= LOCK_TICKS ? class_2561.method_43471("message.fpv_creepers.lock_ready")
				: class_2561.method_43471("message.fpv_creepers.aiming");
		player.method_7353(status, true);
	}

	@Override
	public void method_7840(class_1799 stack, class_1937 level, class_1309 user, int remainingDuration) {
		if (level.field_9236 || !(user instanceof class_1657 player)) return;
		if (player.method_7357().method_7904(this)) return;
		class_1548 target = findTarget(player);
		class_1799 ammo = ammunition(player);
		// Firing needs at least LOCK_TICKS of holding, a target still in the cone and ammo for
		// non-creative players. Target and ammo are read again here because they can change
		// between status updates.
		if (method_7881(stack, user) - remainingDuration < LOCK_TICKS || target == null
				|| (!player.method_7337() && ammo.method_7960())) {
			return;
		}

		InterceptorMissile missile = new InterceptorMissile(level, player, target);
		// If the missile fails to spawn, nothing is consumed and no cooldown starts.
		if (!level.method_8649(missile)) return;
		if (!player.method_7337()) {
			ammo.method_7934(1);
			// The launcher loses one durability, charged to the hand the player is using.
			stack.method_7970(1, player, class_1309.method_56079(player.method_6058()));
		}
		// The 60-tick cooldown also blocks starting a new use, through the check in the use
		// method.
		player.method_7357().method_7906(this, 60);
		level.method_8396(null, player.method_24515(), class_3417.field_14702, class_3419.field_15248, 1.0F, 0.65F);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
		tooltip.add(class_2561.method_43471("tooltip.fpv_creepers.drone_launcher"));
	}
}
