package dev.talleria;

import dev.talleria.drone.DroneState;

import net.fabricmc.loader.Main;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

/** Starts the game as the start command does and sets creepers up by plain host actions. */
public final class Host {
	public static MinecraftServer start() {
		return Main.start(1L);
	}

	public static class_1548 creeper(MinecraftServer server, double x, double y, double z) {
		class_3218 world = server.method_30002();
		return world.spawn(class_1299.field_6046.method_5883(world), x, y, z);
	}

	/** The translation key of the last message the player got. */
	public static String lastKey(class_1657 player) {
		return ((class_5250) player.messages.get(player.messages.size() - 1)).key;
	}

	/** A creeper that has finished its transform. */
	public static class_1548 drone(MinecraftServer server, double x, double y, double z) {
		class_1548 creeper = creeper(server, x, y, z);
		((DroneState) creeper).fpv$setTransformTicks(40);
		return creeper;
	}
}
