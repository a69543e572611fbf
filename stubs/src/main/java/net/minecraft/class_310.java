// Stand-in for Minecraft's MinecraftClient: mirrors the server's world, ticks sounds and runs renderers each frame.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.server.MinecraftServer;

public final class class_310 {
	private final MinecraftServer server;
	public class_638 field_1687 = new class_638();
	public final class_329 field_1705 = new class_329();
	private final class_1144 soundManager = new class_1144();
	private final Map<class_1297, class_1297> copies = new IdentityHashMap<>();
	private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

	public class_310(MinecraftServer server) { this.server = server; }

	public class_1144 method_1483() { return soundManager; }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public class_897 renderer(class_1299<?> type) {
		return renderers.computeIfAbsent(type, t -> EntityRendererRegistry.FACTORIES.containsKey(t)
				? EntityRendererRegistry.FACTORIES.get(t).create(new class_5617.class_5618()) : null);
	}

	/**
	 * The game's client is fed by network packets, but this tick copies the server world's blocks
	 * and entities directly, fires only the end-of-tick event, ticks sounds and runs one render
	 * pass.
	 */
	public void tick() {
		class_3218 world = server.method_30002();
		field_1687.blocks.clear();
		field_1687.blocks.putAll(world.blocks);
		for (class_1297 original : world.entities) {
			if (!original.type().canCreate()) continue;
			class_1297 copy = copies.computeIfAbsent(original, o -> {
				class_1297 created = o.type().method_5883(field_1687);
				field_1687.method_8649(created);
				return created;
			});
			copy.copyFrom(original);
		}
		copies.entrySet().removeIf(e -> e.getKey().method_31481() && removeCopy(e.getValue()));
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
		soundManager.tick();
		frame();
	}

	private boolean removeCopy(class_1297 copy) {
		copy.method_31472();
		field_1687.entities.remove(copy);
		return true;
	}

	@SuppressWarnings("unchecked")
	private void frame() {
		field_1687.blocks.forEach((pos, state) -> state.block().method_9496(state, field_1687, pos, field_1687.field_9229));
		for (class_1297 entity : field_1687.method_18112()) {
			class_897<class_1297> renderer = renderer(entity.type());
			if (renderer != null) renderer.render(entity, 0.0F);
		}
	}
}
