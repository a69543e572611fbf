/*
 * Follows a creeper from plain mob to drone against the host player: when the goal starts, the
 * flight that ends in one explosion near the player, the distance and creative limits on starting,
 * the clear ray needed to detonate, the return to creeper form with a cooldown, and the smaller
 * flying box.
 */
package dev.talleria.drone;

import static org.junit.jupiter.api.Assertions.*;

import dev.talleria.Host;

import net.minecraft.class_1282;
import net.minecraft.class_1548;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class DroneAttackGoalTest {
	private final MinecraftServer server = Host.start();
	private final class_3218 world = server.method_30002();

	@Test
	void creeperTransformsFliesToThePlayerAndExplodes() {
		class_1548 creeper = Host.creeper(server, 12.5, 0, 0.5);
		DroneState drone = (DroneState) creeper;
		server.tick(20);
		assertTrue(drone.fpv$isActive() && !drone.fpv$isFlying());
		assertTrue(creeper.method_23318() < 0.1, "no lift before tick 18");
		// The loop ticks at most 200 times and stops at the first explosion, so a size of 1 shows
		// the drone exploded once.
		for (int i = 0; i < 200 && world.explosions.isEmpty(); i++) server.tick();
		assertEquals(1, world.explosions.size());
		assertTrue(world.explosions.get(0).pos().method_1025(server.player.method_19538()) < 4.0);
		assertTrue(creeper.method_31481());
	}

	@Test
	void noStartForCreativePlayersOrBeyond24Blocks() {
		class_1548 far = Host.creeper(server, 0.5, 0, 24.6);
		server.tick(5);
		assertFalse(((DroneState) far).fpv$isActive());
		server.player.creative = true;
		class_1548 near = Host.creeper(server, 5.5, 0, 0.5);
		server.tick(5);
		assertFalse(((DroneState) near).fpv$isActive());
	}

	@Test
	void detonatesOnlyWithAClearRay() {
		// The player stands in a low block: the drone sees the player's eyes, but its ray to the torso is blocked.
		world.setBlock(new class_2338(0, 0, 0), class_2246.STONE);
		class_1548 blocked = Host.drone(server, 1.5, 0.6, 0.5);
		server.tick();
		assertTrue(world.explosions.isEmpty());
		assertFalse(blocked.method_31481());
		// The blocked drone is removed first, so the explosion counted next can only come from the
		// clear one.
		blocked.method_31472();
		world.setBlock(new class_2338(0, 0, 0), class_2246.AIR);
		class_1548 clear = Host.drone(server, 1.5, 0.6, 0.5);
		server.tick();
		assertEquals(1, world.explosions.size());
		assertTrue(clear.method_31481());
	}

	@Test
	void hiddenTargetRevertsAndCooldownHoldsItBack() {
		class_1548 creeper = Host.creeper(server, 8.5, 0, 0.5);
		DroneState drone = (DroneState) creeper;
		server.tick();
		assertTrue(drone.fpv$isActive());
		// A stone wall at x 4, spanning y 0 to 3 and z -3 to 3, hides the player from the creeper
		// at x 8.5.
		for (int y = 0; y < 4; y++) for (int z = -3; z <= 3; z++) world.setBlock(new class_2338(4, y, z), class_2246.STONE);
		server.tick(10);
		assertTrue(drone.fpv$isReturning());
		server.tick(2);
		// Two ticks after it starts returning, the creeper is inactive with a cooldown of at least
		// 78 ticks.
		assertFalse(drone.fpv$isActive());
		assertTrue(drone.fpv$getCooldown() >= 78);
		for (int y = 0; y < 4; y++) for (int z = -3; z <= 3; z++) world.setBlock(new class_2338(4, y, z), class_2246.AIR);
		server.tick(60);
		assertFalse(drone.fpv$isActive());
		// With the wall gone, 60 ticks do not restart the drone but 85 do, so the cooldown ends
		// between the two.
		server.tick(25);
		assertTrue(drone.fpv$isActive());
	}

	@Test
	void flyingDroneIsSmallerAndTakesNoFallDamage() {
		class_1548 creeper = Host.creeper(server, 0.5, 0, 30.5);
		assertEquals(1.7, creeper.method_5829().max[1] - creeper.method_5829().min[1], 1.0E-6);
		assertTrue(creeper.method_5747(10.0F, 1.0F, class_1282.FALL));
		((DroneState) creeper).fpv$setTransformTicks(40);
		// The finished drone's box is 0.65 high and 0.95 wide, against 1.7 high as a plain
		// creeper, and a fall leaves its health unchanged.
		assertEquals(0.65, creeper.method_5829().max[1] - creeper.method_5829().min[1], 1.0E-6);
		assertEquals(0.95, creeper.method_5829().max[0] - creeper.method_5829().min[0], 1.0E-6);
		float health = creeper.getHealth();
		assertFalse(creeper.method_5747(10.0F, 1.0F, class_1282.FALL));
		assertEquals(health, creeper.getHealth());
	}
}
