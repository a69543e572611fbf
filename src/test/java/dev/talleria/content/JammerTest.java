/*
 * Checks jamming against drones made by Host. A powered jammer block jams only drones within
 * reach, then lands them and holds them still, while an unpowered block, or one powered and then
 * cut off, jams nothing. The portable jammer jams nearby drones once per cooldown and reports the
 * count, a jam stops a running fuse, and the defusal shears take apart only a landed drone.
 */
package dev.talleria.content;

import static org.junit.jupiter.api.Assertions.*;

import dev.talleria.Host;
import dev.talleria.block.ElectronicWarfareBlock;
import dev.talleria.drone.DroneState;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class JammerTest {
	private final MinecraftServer server = Host.start();
	private final class_3218 world = server.method_30002();
	private final class_3222 player = server.player;

	@Test
	void poweredJammerBringsDownDronesInRangeOnly() {
		player.creative = true;
		class_2338 jammer = new class_2338(0, 0, 40);
		world.setBlock(jammer, FpvContent.EW_JAMMER);
		world.setBlock(jammer.offset(0, 0, 1), class_2246.REDSTONE_BLOCK);
		// With the jammer at z 40, the drone at z 30.5 is about 9.5 blocks away and must be
		// jammed, while the one at z 60.5 is about 20.5 away and must not be, so the reach lies
		// between those two distances.
		class_1548 near = Host.drone(server, 0.5, 3, 30.5), far = Host.drone(server, 0.5, 3, 60.5);
		server.tick(3);
		assertTrue(world.getBlockState(jammer).method_11654(ElectronicWarfareBlock.POWERED));
		assertTrue(((DroneState) near).fpv$isJammed());
		assertFalse(((DroneState) far).fpv$isJammed());
		// Forty more ticks land the drone with a box 0.4 high, and twenty ticks after that leave
		// its y unchanged.
		server.tick(40);
		assertTrue(((DroneState) near).fpv$isLanded());
		assertEquals(0.4, near.method_5829().max[1] - near.method_5829().min[1], 1.0E-6);
		double y = near.method_23318();
		server.tick(20);
		assertEquals(y, near.method_23318());
		assertTrue(server.client.field_1687.particles > 0, "powered jammer shows particles on the client");
	}

	@Test
	void unpoweredOrDepoweredJammerJamsNothing() {
		class_2338 jammer = new class_2338(0, 0, 40);
		world.setBlock(jammer, FpvContent.ADVANCED_JAMMER);
		class_1548 drone = Host.drone(server, 0.5, 3, 30.5);
		drone.method_5977(true);
		server.tick(10);
		assertFalse(((DroneState) drone).fpv$isJammed());
		drone.method_31472();
		// Powering the block from the side and then removing the redstone must turn POWERED off
		// again, and a new drone must then stay unjammed.
		world.setBlock(jammer.offset(1, 0, 0), class_2246.REDSTONE_BLOCK);
		server.tick(3);
		assertTrue(world.getBlockState(jammer).method_11654(ElectronicWarfareBlock.POWERED));
		world.setBlock(jammer.offset(1, 0, 0), class_2246.AIR);
		server.tick(3);
		assertFalse(world.getBlockState(jammer).method_11654(ElectronicWarfareBlock.POWERED));
		drone = Host.drone(server, 0.5, 3, 30.5);
		drone.method_5977(true);
		server.tick(10);
		assertFalse(((DroneState) drone).fpv$isJammed());
	}

	@Test
	void portableJammerJamsNearbyDronesAndReportsTheCount() {
		class_1799 jammer = new class_1799(FpvContent.PORTABLE_JAMMER);
		player.setStackInHand(class_1268.MAIN_HAND, jammer);
		// The portable reach must cover the drone 5.5 along x and miss the one 12.5 along z.
		class_1548 near = Host.drone(server, 5.5, 3, 0.5), far = Host.drone(server, 0.5, 3, 12.5);
		player.useItem();
		assertTrue(((DroneState) near).fpv$isJammed());
		assertFalse(((DroneState) far).fpv$isJammed());
		assertEquals("message.fpv_creepers.suppressed", Host.lastKey(player));
		// The only message carries the count of jammed drones, 1 here, and a single use wears the
		// stack by 1.
		assertEquals(1, ((class_5250) player.messages.get(0)).args[0]);
		assertEquals(1, jammer.getDamage());
		assertTrue(player.method_7357().method_7904(FpvContent.PORTABLE_JAMMER));
	}

	@Test
	void portableJammerOnCooldownDoesNothingAndCreativeTakesNoWear() {
		class_1799 jammer = new class_1799(FpvContent.PORTABLE_JAMMER);
		player.setStackInHand(class_1268.MAIN_HAND, jammer);
		player.creative = true;
		player.useItem();
		// With no drone in reach the count is 0, and in creative the stack takes no wear.
		assertEquals(0, ((class_5250) player.messages.get(0)).args[0]);
		assertEquals(0, jammer.getDamage());
		class_1548 drone = Host.drone(server, 3.5, 3, 0.5);
		// The second use comes right after the first, so it must jam nothing and add no message.
		player.useItem();
		assertFalse(((DroneState) drone).fpv$isJammed());
		assertEquals(1, player.messages.size());
	}

	@Test
	void jammedDroneWithARunningFuseNeverExplodes() {
		player.creative = true;
		class_1548 creeper = Host.creeper(server, 0.5, 0, 20.5);
		creeper.ignite();
		// The creeper burns its fuse for 20 ticks as a plain creeper before it becomes a finished
		// drone and is jammed, and 60 more ticks without an explosion show that the jam stops the
		// fuse.
		server.tick(20);
		((DroneState) creeper).fpv$setTransformTicks(40);
		((DroneState) creeper).fpv$jam();
		server.tick(60);
		assertTrue(world.explosions.isEmpty());
		assertFalse(creeper.method_31481());
	}

	@Test
	void defusalShearsRecoverALandedDroneAndOtherwiseExplain() {
		class_1548 drone = Host.drone(server, 0.5, 4, 5.5);
		((DroneState) drone).fpv$jam();
		server.tick();
		class_1799 shears = new class_1799(FpvContent.DEFUSAL_SHEARS);
		player.setStackInHand(class_1268.MAIN_HAND, shears);
		player.interact(drone);
		// One tick after the jam the drone is still falling from height 4, so the shears are
		// refused.
		assertEquals("message.fpv_creepers.wait_landing", Host.lastKey(player));
		server.tick(40);
		player.setStackInHand(class_1268.MAIN_HAND, new class_1799(FpvContent.CONTROL_BOARD));
		player.interact(drone);
		assertEquals("message.fpv_creepers.need_shears", Host.lastKey(player));
		assertFalse(drone.method_31481());
		player.setStackInHand(class_1268.MAIN_HAND, shears);
		player.interact(drone);
		assertTrue(drone.method_31481());
		assertEquals(1, shears.getDamage());
		// Shearing removes the drone, wears the shears by 1 and drops exactly the recovered drone
		// and then the control board next to it.
		assertEquals(java.util.List.of(FpvContent.RECOVERED_DRONE, FpvContent.CONTROL_BOARD), world.method_8390(class_1542.class,
				drone.method_5829().method_1014(1), e -> true).stream().map(e -> e.getStack().getItem()).toList());
	}
}
