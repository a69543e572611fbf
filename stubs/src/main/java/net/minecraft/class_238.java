// Stand-in for Minecraft's Box (axis-aligned bounding box).
package net.minecraft;

public final class class_238 {
	public final double[] min, max;

	public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
		min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
		max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
	}

	public class_238(class_243 a, class_243 b) { this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350); }

	public class_243 method_1005() { return new class_243((min[0] + max[0]) / 2, (min[1] + max[1]) / 2, (min[2] + max[2]) / 2); }
	public class_238 method_1014(double d) { return new class_238(min[0] - d, min[1] - d, min[2] - d, max[0] + d, max[1] + d, max[2] + d); }
	public class_238 offset(double x, double y, double z) { return new class_238(min[0] + x, min[1] + y, min[2] + z, max[0] + x, max[1] + y, max[2] + z); }

	public class_238 method_18804(class_243 v) {
		double[] lo = min.clone(), hi = max.clone();
		for (int a = 0; a < 3; a++) if (v.get(a) < 0) lo[a] += v.get(a); else hi[a] += v.get(a);
		return new class_238(lo[0], lo[1], lo[2], hi[0], hi[1], hi[2]);
	}

	public boolean intersects(class_238 o) {
		for (int a = 0; a < 3; a++) if (max[a] <= o.min[a] || min[a] >= o.max[a]) return false;
		return true;
	}

	/** How far this box may move by d along the axis before it touches o. */
	public double clip(int axis, class_238 o, double d) {
		double eps = 1.0E-7;
		for (int a = 0; a < 3; a++) if (a != axis && (max[a] <= o.min[a] + eps || min[a] >= o.max[a] - eps)) return d;
		if (d > 0 && max[axis] <= o.min[axis] + eps) return Math.min(d, o.min[axis] - max[axis]);
		if (d < 0 && min[axis] >= o.max[axis] - eps) return Math.max(d, o.max[axis] - min[axis]);
		return d;
	}

	/** The fraction of the way from a to b at which the segment enters this box, or -1. */
	public double raycast(class_243 a, class_243 b) {
		// Unlike Minecraft's Box.raycast, which gives an optional hit point, this gives the entry
		// fraction, and a segment that starts inside the box gives 0.
		double enter = 0, exit = 1;
		for (int i = 0; i < 3; i++) {
			double d = b.get(i) - a.get(i);
			if (Math.abs(d) < 1.0E-9) {
				if (a.get(i) < min[i] || a.get(i) > max[i]) return -1;
				continue;
			}
			double t1 = (min[i] - a.get(i)) / d, t2 = (max[i] - a.get(i)) / d;
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
		}
		return enter <= exit ? enter : -1;
	}
}
