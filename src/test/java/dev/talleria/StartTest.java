/*
 * Starts the game once and checks that startup put every content id the mod names into the
 * registries, added the DroneRaids.ENABLED rule under the name fpvDroneRaids with the world
 * reporting it true, made the fpvraid status command answer, and left a fresh creeper active after
 * one tick.
 */
package dev.talleria;

import static org.junit.jupiter.api.Assertions.*;

import dev.talleria.drone.DroneState;
import dev.talleria.raid.DroneRaids;

import net.minecraft.class_1548;
import net.minecraft.class_1747;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void mainEntrypointFillsRegistriesRulesCommandsAndTheCreeper() {
		MinecraftServer server = Host.start();
		// Each jammer id must resolve in field_41175 and also give a class_1747 in field_41178.
		for (String block : new String[] {"ew_jammer", "advanced_jammer"}) {
			assertNotNull(class_7923.field_41175.get(TalleRia.id(block)));
			assertInstanceOf(class_1747.class, class_7923.field_41178.get(TalleRia.id(block)));
		}
		for (String item : new String[] {"recovered_drone", "control_board", "precision_rotor", "portable_jammer", "defusal_shears", "interceptor_round", "drone_launcher"}) {
			// The id is the failure message, so a broken assertion names the missing item.
			assertNotNull(class_7923.field_41178.get(TalleRia.id(item)), item);
		}
		assertNotNull(class_7923.field_41177.get(TalleRia.id("interceptor_missile")));
		assertNotNull(class_7923.field_41172.get(TalleRia.id("raid_siren")));
		assertNotNull(class_7923.field_44687.get(TalleRia.id("equipment")));
		assertEquals("fpvDroneRaids", DroneRaids.ENABLED.name());
		assertTrue(server.method_30002().method_8450().method_8355(DroneRaids.ENABLED));
		assertTrue(server.run("fpvraid status").startsWith("FPV raid active=false"));

		// The mixin makes every creeper a drone and adds its goal, which starts on a visible player.
		class_1548 creeper = Host.creeper(server, 6.5, 0, 0.5);
		server.tick();
		assertTrue(((DroneState) creeper).fpv$isActive());
	}
}
