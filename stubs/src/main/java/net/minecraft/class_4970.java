// Stand-in for Minecraft's AbstractBlock: the hooks the world calls.
package net.minecraft;

public abstract class class_4970 {
	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) { }
	protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 from, boolean moved) { }
	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }

	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_2248.method_9541(0, 0, 0, 16, 16, 16);
	}

	/** Hardness, tools and map colour matter to no part of the stand-in. */
	public static class class_2251 {
		public static class_2251 method_9637() { return new class_2251(); }
		public class_2251 method_31710(class_3620 color) { return this; }
		public class_2251 method_9629(float hardness, float resistance) { return this; }
		public class_2251 method_29292() { return this; }
		public class_2251 method_22488() { return this; }
	}
}
