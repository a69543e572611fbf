/*
 * Tests the drone launcher's hold-to-lock firing, its target search and the interceptor missile's
 * saved state. The target method sets up each shot, and fire holds use for a given number of ticks
 * and reports whether a missile appeared, so outcomes are read from missile counts, player
 * messages and the two shared stacks.
 */
package dev.talleria.content;

import static org.junit.jupiter.api.Assertions.*;

import dev.talleria.Host;
import dev.talleria.drone.DroneState;
import dev.talleria.entity.InterceptorMissile;

import net.minecraft.class_1268;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class LauncherTest {
	private final MinecraftServer server = Host.start();
	private final class_3218 world = server.method_30002();
	private final class_3222 player = server.player;
	private final class_1799 launcher = new class_1799(FpvContent.DRONE_LAUNCHER), rounds = new class_1799(FpvContent.INTERCEPTOR_ROUND, 2);

	/** A hovering drone straight ahead of the player, who holds the launcher with two rounds. */
	private class_1548 target(double distance) {
		player.setStackInHand(class_1268.MAIN_HAND, launcher);
		player.method_31548().stacks[5] = rounds;
		class_1548 drone = Host.drone(server, 0.5, 3, distance);
		drone.method_5977(true);
		player.aim(0, -5);
		return drone;
	}

	private int missiles() {
		return world.method_8390(InterceptorMissile.class, player.method_5829().method_1014(100), e -> true).size();
	}

	private boolean fire(int holdTicks) {
		int missiles = missiles();
		player.useItem();
		server.tick(holdTicks);
		player.stopUsingItem();
		// True only if more missiles exist right after release than before the hold.
		return missiles() > missiles;
	}

	@Test
	void lockedReleaseLaunchesAMissileThatJamsTheDrone() {
		class_1548 drone = target(20.5);
		assertTrue(fire(40));
		// A 40-tick hold gives three aiming messages and then lock_ready, and the launch takes one
		// of the two rounds and wears the launcher by 1.
		assertEquals(java.util.List.of("message.fpv_creepers.aiming", "message.fpv_creepers.aiming", "message.fpv_creepers.aiming",
				"message.fpv_creepers.lock_ready"), player.messages.stream().map(m -> ((class_5250) m).key).toList());
		assertEquals(1, rounds.getCount());
		assertEquals(1, launcher.getDamage());
		// Within 30 ticks the missile reaches the drone 20.5 away, jams it and is gone.
		server.tick(30);
		assertTrue(((DroneState) drone).fpv$isJammed());
		assertEquals(0, missiles());
	}

	@Test
	void earlyReleaseNoTargetOrNoRoundFiresNothing() {
		class_1548 drone = target(20.5);
		// A 20-tick hold releases before lock_ready and fires nothing, and failed shots cost no
		// round and no wear.
		assertFalse(fire(20));
		drone.method_31472();
		assertFalse(fire(40));
		assertEquals("message.fpv_creepers.no_lock", Host.lastKey(player));
		assertEquals(2, rounds.getCount());
		assertEquals(0, launcher.getDamage());
		target(20.5);
		rounds.method_7934(2);
		assertFalse(fire(40));
		assertEquals("message.fpv_creepers.no_ammo", Host.lastKey(player));
	}

	@Test
	void cooldownBlocksASecondShot() {
		target(20.5);
		assertTrue(fire(40));
		// The second use starts right after the first release, inside the cooldown, so only one
		// round is spent.
		assertFalse(fire(40));
		assertEquals(1, rounds.getCount());
	}

	@Test
	void dronesOutsideTheConeOrJammedAreNoTarget() {
		class_1548 drone = target(20.5);
		assertSame(drone, DroneLauncherItem.findTarget(player));
		// Changing the first aim value from 0 to 30 turns the drone out of the search cone.
		player.aim(30, -5);
		assertNull(DroneLauncherItem.findTarget(player));
		player.aim(0, -5);
		((DroneState) drone).fpv$jam();
		assertNull(DroneLauncherItem.findTarget(player));
	}

	@Test
	void missileSavesItsTargetAndLifeAndExpiresAfter100Ticks() {
		class_1548 drone = target(200.5);
		InterceptorMissile missile = world.spawn(new InterceptorMissile(world, player, drone), 0.5, 10, 0.5);
		server.tick(50);
		class_2487 saved = missile.method_5647(new class_2487());
		InterceptorMissile loaded = new InterceptorMissile(FpvContent.MISSILE, world);
		loaded.method_5651(saved);
		class_2487 again = loaded.method_5647(new class_2487());
		assertEquals(drone.method_5667(), again.method_25926("Target"));
		assertEquals(50, again.method_10550("Life"));
		// A saved Life of 500 loads as 100, so loading caps it.
		saved.method_10569("Life", 500);
		loaded.method_5651(saved);
		assertEquals(100, loaded.method_5647(new class_2487()).method_10550("Life"));
		server.tick(50);
		// After 100 ticks in all the missile still exists, and one tick later it is removed, so it
		// expires on the tick after Life reaches 100.
		assertFalse(missile.method_31481());
		server.tick();
		assertTrue(missile.method_31481());
	}
}
