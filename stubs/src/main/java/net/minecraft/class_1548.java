// Stand-in for Minecraft's CreeperEntity: the fuse runs as the game's does and ends in an explosion.
package net.minecraft;

public class class_1548 extends class_1588 {
	private static final class_2940<Boolean> field_7231 = class_2945.method_12791(class_1548.class, class_2943.field_13323);
	private int field_7229;
	private int field_7227;
	private int fuseSpeed = -1;
	private final int fuseTime = 30;

	public class_1548(class_1299<? extends class_1548> type, class_1937 world) { super(type, world); }

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_7231, false);
	}

	/**
	 * No goals are added, unlike the game's creeper, so it never chases or ignites on its own.
	 */
	@Override
	protected void method_5959() { }

	public void ignite() { field_6011.method_12778(field_7231, true); }
	public void method_7005(int speed) { fuseSpeed = speed; }

	public float method_7003(float tickDelta) {
		return class_3532.method_16439(tickDelta, field_7229, field_7227) / (fuseTime - 2);
	}

	@Override
	public void method_5773() {
		if (method_5805()) {
			field_7229 = field_7227;
			if (field_6011.method_12789(field_7231)) method_7005(1);
			field_7227 = Math.max(0, field_7227 + fuseSpeed);
			if (field_7227 >= fuseTime) {
				field_7227 = fuseTime;
				method_7006();
			}
		}
		super.method_5773();
	}

	/**
	 * Only the position is recorded, whereas the game's creeper also gives the explosion a power,
	 * doubled when charged.
	 */
	private void method_7006() {
		if (method_37908().field_9236) return;
		method_37908().explosions.add(new class_1937.Explosion(method_19538()));
		method_31472();
	}

	@Override
	public boolean method_5747(float distance, float multiplier, class_1282 source) {
		boolean damaged = super.method_5747(distance, multiplier, source);
		field_7227 = (int) Math.min(field_7227 + distance * 1.5F, fuseTime - 5);
		return damaged;
	}

	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) { return super.method_5992(player, hand); }

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10556("ignited", field_6011.method_12789(field_7231));
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		if (nbt.method_10577("ignited")) ignite();
	}
}
