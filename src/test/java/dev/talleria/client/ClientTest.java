/*
 * Drives the client side through the test host's client: the rotor sound of a flying drone, the
 * model pose, the renderer's swell and flash values, the creative tab, the tooltips and join line,
 * and a check that every translation key the code uses is in the language table. JUnit creates a
 * new instance per test method, so the field initializer gives each test its own server.
 */
package dev.talleria.client;

import static dev.talleria.content.FpvContent.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.talleria.Host;
import dev.talleria.drone.DroneState;
import dev.talleria.raid.DroneRaids;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.class_1113;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ClientTest {
	private final MinecraftServer server = Host.start();

	private FpvCreeperRenderer renderer() {
		return (FpvCreeperRenderer) server.client.renderer(class_1299.field_6046);
	}

	@Test
	void flyingDroneGetsOneRotorSoundThatStopsWhenJammed() {
		class_1548 drone = Host.drone(server, 0.5, 3, 10.5);
		drone.method_5977(true);
		server.tick(5);
		List<class_1113> playing = server.client.method_1483().playing;
		// One sound after five ticks means the sound is started once for the drone, not once per
		// tick.
		assertEquals(1, playing.size());
		assertEquals(0.7F, ((RotorSound) playing.get(0)).getVolume(), 1.0E-4F);
		assertEquals(1.8F, ((RotorSound) playing.get(0)).getPitch(), 1.0E-4F);
		((DroneState) drone).fpv$jam();
		server.tick();
		// This is the same list instance read before, so the jam must take the sound out of it
		// within one tick.
		assertTrue(playing.isEmpty());
	}

	@Test
	void flyingDroneModelShowsPropellersAndMovedLegs() {
		Host.drone(server, 0.5, 3, 10.5).method_5977(true);
		server.tick();
		var root = renderer().getModel().method_32008();
		assertTrue(root.method_32086("prop_0").field_3665 && root.method_32086("arm_3").field_3665);
		// A flying drone moves leg_0's field_3657 to -7 and body's field_37939 to 0.25, against -2
		// and 1 for the plain creeper in the next test.
		assertEquals(-7.0F, root.method_32086("leg_0").field_3657, 1.0E-4F);
		assertEquals(0.25F, root.method_32086("body").field_37939, 1.0E-4F);
	}

	@Test
	void plainCreeperKeepsItsPose() {
		// A creative player keeps the drone goal from starting, so the creeper stays in its plain
		// pose.
		server.player.creative = true;
		Host.creeper(server, 0.5, 0, 10.5);
		server.tick();
		var root = renderer().getModel().method_32008();
		assertFalse(root.method_32086("prop_0").field_3665 || root.method_32086("arm_3").field_3665);
		assertEquals(-2.0F, root.method_32086("leg_0").field_3657, 1.0E-4F);
		assertEquals(1.0F, root.method_32086("body").field_37939, 1.0E-4F);
	}

	@Test
	void rendererFlashesButActiveDronesDoNotSwell() {
		server.player.creative = true;
		class_1548 creeper = Host.creeper(server, 0.5, 0, 10.5);
		creeper.ignite();
		server.tick(15);
		renderer().render(creeper, 0.0F);
		assertTrue(renderer().lastPose.x > 1.0F && renderer().lastAnimationCounter >= 0.5F);
		((DroneState) creeper).fpv$setTransformTicks(40);
		renderer().render(creeper, 0.0F);
		// Once the transform is marked finished, pose x is pinned at exactly 1 while the flash
		// counter keeps its value, so an active drone flashes without swelling.
		assertTrue(renderer().lastPose.x == 1.0F && renderer().lastAnimationCounter >= 0.5F);
	}

	@Test
	void tabTooltipsAndJoinLine() {
		assertEquals(List.of(EW_JAMMER.method_8389(), ADVANCED_JAMMER.method_8389(), PORTABLE_JAMMER, DRONE_LAUNCHER, INTERCEPTOR_ROUND,
				DEFUSAL_SHEARS, RECOVERED_DRONE, CONTROL_BOARD, PRECISION_ROTOR), TAB.entries().stream().map(class_1799::getItem).toList());
		assertSame(RECOVERED_DRONE, TAB.icon().getItem());
		assertEquals("FPV Creepers", TAB.displayName().getString());
		List<class_2561> tooltip = new ArrayList<>();
		// Both items append to one list, so the expected keys follow call order, and neither item
		// may use the null arguments.
		PORTABLE_JAMMER.method_7851(new class_1799(PORTABLE_JAMMER), null, tooltip, null);
		DRONE_LAUNCHER.method_7851(new class_1799(DRONE_LAUNCHER), null, tooltip, null);
		assertEquals(List.of("tooltip.fpv_creepers.portable_jammer", "tooltip.fpv_creepers.drone_launcher"), tooltip.stream().map(t -> ((class_5250) t).key).toList());
		assertEquals("Mod created by Sample Modder", server.client.field_1705.method_1743().messages.get(0).getString());
	}

	@Test
	void everyTranslationKeyTheCodeUsesResolves() throws Exception {
		// These two keys are seeded because the scan cannot find them: the entity prefix is not in
		// the pattern, and the rule key is built from the rule name.
		Set<String> keys = new TreeSet<>(Set.of("entity.fpv_creepers.interceptor_missile", "gamerule." + DroneRaids.ENABLED.name()));
		// The path resolves against the working directory, so the test must run one level below
		// the folder that holds src.
		for (Path file : Files.walk(Path.of("../src/main/java")).filter(Files::isRegularFile).toList()) {
			// Only quoted literals that start with message., tooltip. or itemGroup. and contain
			// only lowercase letters, underscores and dots are found, so a key built by
			// concatenation is missed.
			Matcher matcher = Pattern.compile("\"((message|tooltip|itemGroup)\\.[a-z_.]+)\"").matcher(Files.readString(file));
			while (matcher.find()) keys.add(matcher.group(1));
		}
		for (Field field : dev.talleria.content.FpvContent.class.getFields()) {
			if (field.get(null) instanceof class_1792 item) keys.add("item." + class_7923.field_41178.getId(item).toString().replace(':', '.'));
			if (field.get(null) instanceof class_2248 block) keys.add("block." + class_7923.field_41175.getId(block).toString().replace(':', '.'));
		}
		// A fixed total of 25 keys makes any change to the key set fail here, including a scan
		// that finds nothing.
		assertEquals(14 + 2 + 2 + 7, keys.size());
		// Whatever remains after removing every key the language table knows is the set of
		// untranslated keys.
		keys.removeAll(class_5250.language().keySet());
		assertEquals(Set.of(), keys);
	}
}
