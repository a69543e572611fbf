// Stand-in for Minecraft's LookControl: turns the mob's head toward what it looks at.
package net.minecraft;

public final class class_1333 {
	private final class_1309 mob;

	class_1333(class_1309 mob) { this.mob = mob; }

	public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
		class_243 d = target.method_33571().method_1020(mob.method_33571());
		mob.method_5847((float) Math.toDegrees(Math.atan2(-d.field_1352, d.field_1350)));
	}
}
