// Stand-in for the game's start as Fabric Loader runs it: entrypoints, the server, the client, then the tick loop.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public final class Main {
	private static boolean initialized;

	/** Starts a single-player game; the entrypoints run once per JVM, as registries are filled once. */
	public static synchronized MinecraftServer start(long seed) {
		if (!initialized) Agent.<ModInitializer>entrypoints("main").forEach(ModInitializer::onInitialize);
		MinecraftServer server = new MinecraftServer(seed);
		if (!initialized) Agent.<ClientModInitializer>entrypoints("client").forEach(ClientModInitializer::onInitializeClient);
		initialized = true;
		// The join event gets null for the network handler and the packet sender, whereas Fabric
		// API passes the live connection's objects.
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, server.client);
		return server;
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = start(System.nanoTime());
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		String end = new String("end of input");
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null; ) lines.add(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add(end);
		});
		reader.setDaemon(true);
		reader.start();
		long next = System.nanoTime();
		while (true) {
			for (String line; (line = lines.poll()) != null; ) {
				if (line == end) return;
				if (!line.isBlank()) {
					System.out.println("> " + line);
					server.run(line);
				}
			}
			server.tick();
			next += 50_000_000L;
			TimeUnit.NANOSECONDS.sleep(Math.max(0, next - System.nanoTime()));
		}
	}
}
