// Stand-in for Minecraft's Item: settings and the use hooks a player's actions call.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
	private final int maxDamage;

	public class_1792(class_1793 settings) {
		maxDamage = settings.maxDamage;
	}

	public int getMaxDamage() { return maxDamage; }
	@Override public class_1792 method_8389() { return this; }
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.pass(user.method_5998(hand)); }
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { }
	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }
	public int method_7881(class_1799 stack, class_1309 user) { return 0; }
	public class_1839 method_7853(class_1799 stack) { return class_1839.NONE; }
	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) { }

	public interface class_9635 { }

	public static class class_1793 {
		private int maxDamage;

		// Stacks never merge here, so the max count is not kept.
		public class_1793 method_7889(int count) { return this; }

		public class_1793 method_7895(int damage) {
			maxDamage = damage;
			return this;
		}
	}
}
