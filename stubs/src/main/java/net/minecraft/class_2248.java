// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;
	class_1792 item;

	public class_2248(class_4970.class_2251 settings) {
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
		method_9515(builder);
		field_10647 = builder.build(this);
		defaultState = field_10647.method_11664();
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }
	protected final void method_9590(class_2680 state) { defaultState = state; }
	public final class_2680 getDefaultState() { return defaultState; }
	/**
	 * Returns null when no block item was made, where Minecraft returns the air item.
	 */
	@Override public class_1792 method_8389() { return item; }
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { }

	public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new class_265(List.of(new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)));
	}
}
