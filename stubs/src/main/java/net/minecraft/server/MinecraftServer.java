// Stand-in for Minecraft's integrated server: one overworld, one survival player, commands and the tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
	private final class_3218 overworld;
	private final class_3324 playerManager = new class_3324();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public final class_3222 player;
	public final class_310 client;

	public MinecraftServer(long seed) {
		overworld = new class_3218(this, seed);
		// Commands receive a null registry access, where the game passes a real one.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.INTEGRATED);
		// The one vanilla command a raid needs.
		dispatcher.register(class_2170.method_9247("time").requires(source -> source.method_9259(2)).then(class_2170.method_9247("set")
				.then(class_2170.method_9247("day").executes(context -> setTime(context.getSource(), 1000)))
				.then(class_2170.method_9247("night").executes(context -> setTime(context.getSource(), 13000)))));
		player = overworld.spawn(new class_3222(overworld), 0.5, 0, 0.5);
		playerManager.method_14571().add(player);
		client = new class_310(this);
	}

	private int setTime(class_2168 source, long time) {
		overworld.setTimeOfDay(time);
		source.method_9226(() -> class_2561.method_43470("Set the time to " + time), true);
		return 1;
	}

	public class_3218 method_30002() { return overworld; }
	public class_3324 method_3760() { return playerManager; }

	/** Runs a line as an operator types it, and returns the feedback or the error. */
	public String run(String line) {
		class_2168 source = new class_2168(this, 4);
		try {
			dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
			return source.feedback.stream().map(class_2561::getString).collect(Collectors.joining("\n"));
		} catch (CommandSyntaxException e) {
			System.out.println(e.getMessage());
			return e.getMessage();
		}
	}

	/**
	 * Only the end-of-tick event fires, and the client ticks inside the server's tick; in the game
	 * the client runs on its own thread, and start-of-tick events fire too.
	 */
	public void tick() {
		overworld.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
		client.tick();
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) tick();
	}
}
