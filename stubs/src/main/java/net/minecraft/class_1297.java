// Stand-in for Minecraft's Entity: position, motion, box, tracked data, tags and NBT.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
	private final class_1299<?> type;
	private final class_1937 world;
	protected class_2945 field_6011;
	private UUID uuid = UUID.randomUUID();
	private class_243 pos = class_243.field_1353, velocity = class_243.field_1353;
	private class_4048 dimensions;
	private class_238 box;
	protected float yaw, pitch;
	private boolean noGravity, onGround, removed;
	private final Set<String> tags = new HashSet<>();
	public boolean field_6007;
	public float field_6017;
	public int field_6012;

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		class_2945.class_9222 builder = new class_2945.class_9222(this);
		method_5693(builder);
		field_6011 = builder.build();
		method_18382();
	}

	protected void method_5693(class_2945.class_9222 builder) { }
	public void method_5674(class_2940<?> key) { }
	protected class_4048 method_55694(class_4050 pose) { return type.dimensions(); }

	public void method_18382() {
		dimensions = method_55694(class_4050.STANDING);
		setPos(pos.field_1352, pos.field_1351, pos.field_1350);
	}

	public void setPos(double x, double y, double z) {
		pos = new class_243(x, y, z);
		double w = dimensions.width() / 2;
		box = new class_238(x - w, y, z - w, x + w, y + dimensions.height(), z + w);
	}

	public class_1299<?> type() { return type; }
	public class_1937 method_37908() { return world; }
	public UUID method_5667() { return uuid; }
	public void method_29495(class_243 p) { setPos(p.field_1352, p.field_1351, p.field_1350); }
	public class_243 method_19538() { return pos; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public class_2338 method_24515() { return class_2338.method_49638(pos); }
	public int method_31477() { return method_24515().x(); }
	public int method_31479() { return method_24515().z(); }
	public class_238 method_5829() { return box; }
	public float method_17682() { return dimensions.height(); }
	public class_243 method_33571() { return pos.method_1031(0, dimensions.eyeHeight(), 0); }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 v) { velocity = v; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	public boolean method_5740() { return noGravity; }
	public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
	public boolean method_24828() { return onGround; }
	public boolean method_5701() { return false; }
	public boolean method_5799() { return false; }
	public boolean method_7325() { return false; }
	public Set<String> method_5752() { return tags; }
	public boolean method_5780(String tag) { return tags.add(tag); }
	public boolean method_31481() { return removed; }
	public void method_31472() { removed = true; }
	public boolean method_5805() { return !removed; }
	public double method_5858(class_1297 other) { return pos.method_1025(other.pos); }
	public boolean method_6034() { return !world.field_9236; }
	public boolean method_5787() { return method_6034(); }
	protected double method_7490() { return 0.04; }
	public boolean method_5747(float distance, float multiplier, class_1282 source) { return false; }
	/**
	 * Volume and pitch are dropped and the sound only joins the world's list, whereas the game's
	 * entity plays it at its position with both.
	 */
	public void method_5783(class_3414 sound, float volume, float pitch) { world.sounds.add(sound); }

	public class_243 method_5720() {
		double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
		return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	/**
	 * Spawns at the entity's feet on either side with no pickup delay, whereas the game's drop
	 * returns null on the client and sets a delay.
	 */
	public class_1542 method_5706(class_1935 item) {
		class_1542 drop = new class_1542(world, pos.field_1352, pos.field_1351, pos.field_1350, new class_1799(item));
		world.method_8649(drop);
		return drop;
	}

	public void method_5773() {
		field_6012++;
		tickMovement();
	}

	protected void tickMovement() {
		if (!method_5787()) return;
		if (!noGravity) velocity = velocity.method_1031(0, -method_7490(), 0);
		method_5784(class_1313.field_6308, velocity);
		velocity = velocity.method_1021(0.98);
	}

	/** Moves axis by axis (y, x, z), stopping at full blocks; landing hands the fall distance to method_5747. */
	public void method_5784(class_1313 type, class_243 v) {
		double[] want = {v.field_1352, v.field_1351, v.field_1350}, got = want.clone();
		class_238 moved = box;
		for (int axis : new int[] {1, 0, 2}) {
			double[] step = new double[3];
			step[axis] = got[axis];
			for (class_238 block : world.blockBoxes(moved.method_18804(new class_243(step[0], step[1], step[2])))) got[axis] = moved.clip(axis, block, got[axis]);
			step[axis] = got[axis];
			moved = moved.offset(step[0], step[1], step[2]);
		}
		setPos(pos.field_1352 + got[0], pos.field_1351 + got[1], pos.field_1350 + got[2]);
		velocity = new class_243(got[0] != want[0] ? 0 : velocity.field_1352, got[1] != want[1] ? 0 : velocity.field_1351, got[2] != want[2] ? 0 : velocity.field_1350);
		onGround = want[1] < 0 && got[1] != want[1];
		if (onGround) {
			if (field_6017 > 0) method_5747(field_6017, 1.0F, class_1282.FALL);
			field_6017 = 0;
		} else if (got[1] < 0) {
			field_6017 -= (float) got[1];
		}
	}

	/**
	 * Only position, motion, the no-gravity flag, tags and UUID are saved, as objects rather than
	 * NBT lists, whereas the game's entity also saves rotation, fall distance, fire, air and more.
	 */
	public class_2487 method_5647(class_2487 nbt) {
		nbt.put("Pos", pos);
		nbt.put("Motion", velocity);
		nbt.method_10556("NoGravity", noGravity);
		nbt.put("Tags", Set.copyOf(tags));
		nbt.method_25927("UUID", uuid);
		method_5652(nbt);
		return nbt;
	}

	@SuppressWarnings("unchecked")
	public void method_5651(class_2487 nbt) {
		method_29495((class_243) nbt.get("Pos"));
		velocity = (class_243) nbt.get("Motion");
		noGravity = nbt.method_10577("NoGravity");
		tags.clear();
		tags.addAll((Set<String>) nbt.get("Tags"));
		uuid = nbt.method_25926("UUID");
		method_5749(nbt);
	}

	protected void method_5652(class_2487 nbt) { }
	protected void method_5749(class_2487 nbt) { }

	/** The client's copy follows its server original: position, motion, rotation, age and tracked values. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	void copyFrom(class_1297 original) {
		method_29495(original.pos);
		velocity = original.velocity;
		yaw = original.yaw;
		pitch = original.pitch;
		field_6012 = original.field_6012;
		original.field_6011.values.forEach((key, value) -> field_6011.method_12778((class_2940) key, value));
	}
}
