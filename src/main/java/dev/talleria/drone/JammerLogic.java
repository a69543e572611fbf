/*
 * Jams the drones around a point and returns how many it jammed. A box query gathers live, active,
 * unjammed drones, and a squared-distance check against each box center then turns the cube into a
 * sphere.
 */
package dev.talleria.drone;

import net.minecraft.class_1548;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public final class JammerLogic {
	private JammerLogic() {
	}

	public static int suppressDrones(class_3218 level, class_243 center, double range) {
		int count = 0;
		// A zero-size box at the center, inflated by the range, covers a cube with sides of twice
		// the range.
		for (class_1548 creeper : level.method_8390(class_1548.class, new class_238(center, center).method_1014(range),
				creeper -> creeper.method_5805() && ((DroneState) creeper).fpv$isActive() && !((DroneState) creeper).fpv$isJammed())) {
			if (creeper.method_5829().method_1005().method_1025(center) <= range * range) {
				((DroneState) creeper).fpv$jam();
				count++;
			}
		}
		return count;
	}
}
