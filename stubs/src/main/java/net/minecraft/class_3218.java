// Stand-in for Minecraft's ServerWorld: ticks time, block ticks and entities.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public final class class_3218 extends class_1937 {
	public final MinecraftServer server;
	private final class_26 states = new class_26();

	public class_3218(MinecraftServer server, long seed) {
		super(false, seed);
		this.server = server;
	}

	public class_1297 method_14190(UUID uuid) {
		return entities.stream().filter(e -> !e.method_31481() && e.method_5667().equals(uuid)).findFirst().orElse(null);
	}

	/**
	 * Only tallies the particles; the game sends them to nearby players and returns how many
	 * players received them.
	 */
	public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles += count;
		return count;
	}

	public class_26 method_17983() { return states; }
	public List<class_1297> method_27909() { return entities.stream().filter(e -> !e.method_31481()).toList(); }
	@Override public List<class_3222> method_18456() { return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList(); }

	public void setBlock(class_2338 pos, class_2248 block) { method_8652(pos, block.getDefaultState(), 3); }

	public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
		entity.setPos(x, y, z);
		method_8649(entity);
		return entity;
	}

	public void tick() {
		time++;
		timeOfDay++;
		runBlockTicks();
		for (class_1297 entity : List.copyOf(entities)) if (!entity.method_31481()) entity.method_5773();
		entities.removeIf(class_1297::method_31481);
	}
}
