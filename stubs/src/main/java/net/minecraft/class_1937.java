// Stand-in for Minecraft's World: entities, sparse full-cube blocks over a solid ground below y 0, time, rules, block ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
	private static final class_238 GROUND = new class_238(-3.0E7, -64, -3.0E7, 3.0E7, 0, 3.0E7);
	private static final int[][] NEIGHBOURS = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
	public final boolean field_9236;
	public final class_5819 field_9229;
	protected final List<class_1297> entities = new ArrayList<>();
	protected final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final List<Object[]> scheduled = new ArrayList<>();
	private final class_1928 rules = new class_1928();
	private final class_2784 border = new class_2784();
	protected long time, timeOfDay;
	private class_1267 difficulty = class_1267.NORMAL;
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();
	public int particles;

	public record Explosion(class_243 pos) { }

	protected class_1937(boolean isClient, long seed) {
		field_9236 = isClient;
		field_9229 = new class_5819(seed);
	}

	public class_1928 method_8450() { return rules; }
	public long method_8510() { return time; }
	public long method_8532() { return timeOfDay; }
	public void setTimeOfDay(long time) { timeOfDay = time; }
	public class_1267 method_8407() { return difficulty; }
	public void setDifficulty(class_1267 difficulty) { this.difficulty = difficulty; }
	public class_2784 method_8621() { return border; }
	/**
	 * Every position counts as loaded here, unlike Minecraft, which reports false for chunks that
	 * are not loaded.
	 */
	public boolean method_22340(class_2338 pos) { return true; }
	/**
	 * The top height is fixed at 320 here instead of coming from the dimension as in Minecraft.
	 */
	public int method_31600() { return 320; }
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
	public void method_8406(class_2394 particle, double x, double y, double z, double dx, double dy, double dz) { particles++; }
	public abstract List<? extends class_1657> method_18456();

	public boolean method_8649(class_1297 entity) {
		if (entity.method_31481()) return false;
		entities.add(entity);
		return true;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 e : entities) {
			if (!e.method_31481() && type.isInstance(e) && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
		}
		return found;
	}

	public class_2680 getBlockState(class_2338 pos) {
		return blocks.getOrDefault(pos, (pos.y() < 0 ? class_2246.STONE : class_2246.AIR).getDefaultState());
	}

	/**
	 * Returns true even when the state is unchanged, where Minecraft returns false, and only flag
	 * bit 1 is read here.
	 */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		class_2680 old = getBlockState(pos);
		blocks.put(pos, state);
		if (old.block() != state.block()) state.block().method_9615(state, this, pos, old, false);
		if ((flags & 1) != 0) {
			for (int[] d : NEIGHBOURS) {
				class_2338 next = pos.offset(d[0], d[1], d[2]);
				class_2680 neighbour = getBlockState(next);
				neighbour.block().method_9612(neighbour, this, next, state.block(), pos, false);
			}
		}
		return true;
	}

	/** A tick already pending for the same block and position is kept, as the game keeps it. */
	public void method_39279(class_2338 pos, class_2248 block, int delay) {
		for (Object[] tick : scheduled) if (tick[0].equals(pos) && tick[1] == block) return;
		scheduled.add(new Object[] {pos, block, time + delay});
	}

	protected void runBlockTicks() {
		for (Object[] tick : List.copyOf(scheduled)) {
			if ((long) tick[2] > time) continue;
			scheduled.remove(tick);
			class_2680 state = getBlockState((class_2338) tick[0]);
			if (state.block() == tick[1]) state.block().method_9588(state, (class_3218) this, (class_2338) tick[0], field_9229);
		}
	}

	/**
	 * Only an adjacent redstone block gives power here, while Minecraft checks the signal every
	 * neighbouring block emits.
	 */
	public boolean method_49803(class_2338 pos) {
		for (int[] d : NEIGHBOURS) {
			if (getBlockState(pos.offset(d[0], d[1], d[2])).block() == class_2246.REDSTONE_BLOCK) return true;
		}
		return false;
	}

	/** Every block counts as a full cube; the ground is one large box. */
	List<class_238> blockBoxes(class_238 area) {
		List<class_238> boxes = new ArrayList<>();
		if (area.min[1] < 0) boxes.add(GROUND);
		blocks.forEach((pos, state) -> {
			class_238 cube = new class_238(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
			if (state.block() != class_2246.AIR && cube.intersects(area)) boxes.add(cube);
		});
		return boxes;
	}

	public boolean method_8587(class_1297 entity, class_238 box) {
		return blockBoxes(box).stream().noneMatch(box::intersects);
	}

	public boolean method_17892(class_1297 entity) { return method_8587(entity, entity.method_5829()); }

	@Override
	public class_3965 method_17742(class_3959 context) {
		double best = 2;
		class_238 hit = null;
		for (class_238 cube : blockBoxes(new class_238(context.start, context.end))) {
			double t = cube.raycast(context.start, context.end);
			if (t >= 0 && t < best) {
				best = t;
				hit = cube;
			}
		}
		if (hit == null) return new class_3965(context.end, null);
		class_243 at = context.start.method_35590(context.end, best);
		return new class_3965(at, hit == GROUND ? class_2338.method_49638(at.method_1031(0, -0.5, 0)) : class_2338.method_49638(hit.method_1005()));
	}

	/**
	 * The heightmap type is ignored here and the result never goes below 0.
	 */
	public int method_8624(class_2902.class_2903 type, int x, int z) {
		int top = 0;
		for (Map.Entry<class_2338, class_2680> e : blocks.entrySet()) {
			if (e.getKey().x() == x && e.getKey().z() == z && e.getValue().block() != class_2246.AIR) top = Math.max(top, e.getKey().y() + 1);
		}
		return top;
	}

	public boolean method_8311(class_2338 pos) { return method_8624(null, pos.x(), pos.z()) <= pos.y(); }
}
