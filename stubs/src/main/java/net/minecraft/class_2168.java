// Stand-in for Minecraft's ServerCommandSource: the server, a permission level and printed feedback.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public final class class_2168 {
	private final MinecraftServer server;
	private final int level;
	public final List<class_2561> feedback = new ArrayList<>();

	public class_2168(MinecraftServer server, int level) {
		this.server = server;
		this.level = level;
	}

	public MinecraftServer method_9211() { return server; }
	public boolean method_9259(int required) { return level >= required; }

	/**
	 * broadcastToOps is ignored here, while Minecraft also sends such feedback to operators.
	 */
	public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
		feedback.add(message.get());
		System.out.println(message.get().getString());
	}
}
