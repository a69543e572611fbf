/*
 * Covers drone raids end to end: the fpvraid commands, the conditions a start needs, how many
 * drones a wave spawns, a 1200-tick raid of three waves, jammed raid drones that outlast it, and
 * save and load of both the creepers' drone state and DroneRaidState. Raid drones are told apart
 * from other creepers only by the fpv_raid tag that raidDrones filters on.
 */
package dev.talleria.raid;

import static org.junit.jupiter.api.Assertions.*;

import dev.talleria.Host;
import dev.talleria.drone.DroneState;

import java.util.List;

import net.minecraft.class_1267;
import net.minecraft.class_1548;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2767;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class DroneRaidsTest {
	private final MinecraftServer server = Host.start();
	private final class_3218 world = server.method_30002();
	private final class_3222 player = server.player;

	private List<class_1548> raidDrones() {
		// Every tagged entity is cast to class_1548, so a tagged entity of another kind would
		// throw here.
		return world.method_27909().stream().filter(e -> e.method_5752().contains("fpv_raid")).map(e -> (class_1548) e).toList();
	}

	@Test
	void nightRaidSendsThreeWavesThenEndsAndReschedules() {
		server.run("time set night");
		assertEquals("Drone raid started", server.run("fpvraid start"));
		assertEquals("message.fpv_creepers.raid_warning", ((class_5250) player.messages.get(0)).key);
		assertInstanceOf(class_2767.class, player.field_13987.sent.get(0));
		long start = world.method_8510();
		DroneRaidState state = DroneRaids.state(world);
		server.tick(99);
		assertEquals(0, raidDrones().size());
		// Nothing spawns in the first 99 ticks, waves come at ticks 100, 300 and 500, and after
		// each wave one raid drone is present and flying.
		for (int wave = 1; wave <= 3; wave++) {
			server.tick(wave == 1 ? 1 : 200);
			assertEquals(wave, state.waves);
			assertEquals(1, raidDrones().size());
			assertTrue(((DroneState) raidDrones().get(0)).fpv$isFlying());
		}
		// Ticks up to start + 1200, where the raid ends: startedAt is -1 again, and nextRaid lies
		// 48000 to 96000 ticks ahead.
		server.tick((int) (start + 1200 - world.method_8510()));
		assertEquals(-1, state.startedAt);
		assertTrue(state.nextRaid >= world.method_8510() + 48000 && state.nextRaid <= world.method_8510() + 96000);
		assertEquals("message.fpv_creepers.raid_over", Host.lastKey(player));
	}

	@Test
	void commandsStartStopAndReport() {
		assertEquals("A drone raid can't start now: it needs night, a survival player, and raids and mob spawning on", server.run("fpvraid start"));
		server.run("time set night");
		server.run("fpvraid start");
		server.tick(101);
		assertEquals("FPV raid active=true, waves=1, ticksUntilEligible=" + (DroneRaids.state(world).nextRaid - world.method_8510()), server.run("fpvraid status"));
		server.run("fpvraid stop");
		assertEquals(-1, DroneRaids.state(world).startedAt);
		assertTrue(server.run("fpvraid status").startsWith("FPV raid active=false, waves=0"));
	}

	@Test
	void noRaidByDayInPeacefulWithTheRuleOffOrOnlyCreativePlayers() {
		// Day, then night with class_1267.field_5801, then the rule off, then only a creative
		// player each refuse a start, and only the last state allows one.
		assertFalse(DroneRaids.start(server));
		world.setTimeOfDay(13000);
		world.setDifficulty(class_1267.field_5801);
		assertFalse(DroneRaids.start(server));
		world.setDifficulty(class_1267.NORMAL);
		world.method_8450().get(DroneRaids.ENABLED).set(false);
		assertFalse(DroneRaids.start(server));
		world.method_8450().get(DroneRaids.ENABLED).set(true);
		player.creative = true;
		assertFalse(DroneRaids.start(server));
		player.creative = false;
		assertTrue(DroneRaids.start(server));
	}

	@Test
	void wavesSpawnOneDronePerOpenSkyPlayerUpTo24() {
		world.setTimeOfDay(13000);
		world.spawn(new class_3222(world), 40.5, 0, 0.5);
		// A second survival player gives a wave of 2, and stone at (0, 5, 0) cuts it to 1.
		assertEquals(2, DroneRaids.spawnWave(world));
		world.setBlock(new class_2338(0, 5, 0), class_2246.STONE);
		assertEquals(1, DroneRaids.spawnWave(world));
		for (int i = 0; i < 21; i++) Host.creeper(server, 100.5, 0, i).method_5780("fpv_raid");
		// The 3 drones from the two waves above plus 21 tagged creepers make 24, so the next wave
		// spawns none.
		assertEquals(0, DroneRaids.spawnWave(world));
	}

	private void spawnHoveringWave() {
		DroneRaids.spawnWave(world);
		raidDrones().forEach(e -> e.method_5977(true));
	}

	@Test
	void jammedRaidDronesOutliveTheRaidAndTheirExpiry() {
		world.setTimeOfDay(13000);
		DroneRaids.start(server);
		spawnHoveringWave();
		class_1548 jammed = raidDrones().get(0);
		((DroneState) jammed).fpv$jam();
		spawnHoveringWave();
		assertEquals(2, raidDrones().size());
		DroneRaids.stop(server);
		// Stopping the raid removes the unjammed drone and keeps the jammed one.
		assertEquals(1, raidDrones().size());
		spawnHoveringWave();
		server.tick(1199);
		assertEquals(2, raidDrones().size());
		server.tick();
		// The wave spawned after the stop is removed exactly 1200 ticks later while the jammed
		// drone stays, so this expiry runs with no raid active.
		assertEquals(1, raidDrones().size());
		assertFalse(jammed.method_31481());
	}

	@Test
	void droneStateIsSavedAndLoadedConsistently() {
		class_1548 active = Host.drone(server, 0.5, 3, 30.5), jammed = Host.drone(server, 0.5, 3, 40.5), returning = Host.drone(server, 0.5, 3, 50.5);
		((DroneState) jammed).fpv$jam();
		((DroneState) returning).fpv$revertToCreeper();
		// Each of the three states is saved and loaded into a fresh creeper, which must keep its
		// transform ticks, its jam and return flags and method_5740.
		for (class_1548 original : new class_1548[] {active, jammed, returning}) {
			class_2487 nbt = original.method_5647(new class_2487());
			class_1548 copy = Host.creeper(server, 0, 0, 100);
			copy.method_5651(nbt);
			DroneState before = (DroneState) original, after = (DroneState) copy;
			assertEquals(before.fpv$getTransformTicks(), after.fpv$getTransformTicks());
			assertEquals(before.fpv$isJammed(), after.fpv$isJammed());
			assertEquals(before.fpv$isReturning(), after.fpv$isReturning());
			assertEquals(original.method_5740(), copy.method_5740());
		}
		class_2487 inconsistent = new class_2487();
		inconsistent.method_10556("FpvJammed", true);
		inconsistent.method_10556("FpvLanded", true);
		class_1548 creeper = Host.creeper(server, 0, 0, 100);
		// The creeper's own data is written into a tag that already claims both FpvJammed and
		// FpvLanded, and loading that tag must leave neither flag set.
		creeper.method_5651(creeper.method_5647(inconsistent));
		assertFalse(((DroneState) creeper).fpv$isJammed() || ((DroneState) creeper).fpv$isLanded());
	}

	@Test
	void raidStateLoadClampsWavesAndDefaultsStartedAt() {
		class_2487 nbt = new class_2487();
		nbt.method_10569("Waves", 7);
		DroneRaidState state = DroneRaidState.load(nbt, null);
		// Waves of 7 load as 3 and -2 as 0, and a tag without a start time gives startedAt -1.
		assertEquals(3, state.waves);
		assertEquals(-1, state.startedAt);
		nbt.method_10569("Waves", -2);
		assertEquals(0, DroneRaidState.load(nbt, null).waves);
		state.startedAt = 500;
		// A startedAt of 500 survives a round trip through method_75 and load.
		assertEquals(500, DroneRaidState.load(state.method_75(new class_2487(), null), null).startedAt);
	}
}
