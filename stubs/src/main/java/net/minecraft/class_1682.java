// Stand-in for Minecraft's ThrownEntity: flies by its velocity and reports the first block or entity in its path.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
	protected class_1682(class_1299<? extends class_1682> type, class_1937 world) { super(type, world); }

	protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
		this(type, world);
		setPos(owner.method_23317(), owner.method_33571().field_1351 - 0.1, owner.method_23321());
		setOwner(owner);
	}

	@Override protected double method_7490() { return 0.03; }

	@Override
	protected void tickMovement() {
		class_243 from = method_19538(), to = from.method_1019(method_18798());
		class_239 hit = method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
		if (hit.method_17783() != class_239.class_240.field_1333) to = hit.getPos();
		double nearest = 2;
		for (class_1297 e : method_37908().method_8390(class_1297.class, method_5829().method_18804(method_18798()).method_1014(1),
				e -> e != this && e != getOwner() && e.method_5805() && !e.method_7325())) {
			double t = e.method_5829().method_1014(0.3).raycast(from, to);
			if (t >= 0 && t < nearest) {
				nearest = t;
				hit = new class_3966(e, from.method_35590(to, t));
			}
		}
		if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
		method_29495(from.method_1019(method_18798()));
		// Drag stays 0.99 here even in water, where Minecraft slows thrown entities by 0.8
		// instead.
		method_18799(method_18798().method_1021(0.99));
		if (!method_5740()) method_18799(method_18798().method_1031(0, -method_7490(), 0));
	}
}
