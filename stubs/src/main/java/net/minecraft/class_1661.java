// Stand-in for Minecraft's PlayerInventory: 36 slots, then the off hand.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
	public final class_1799[] stacks = new class_1799[37];
	public int selectedSlot;

	public class_1661() { Arrays.fill(stacks, class_1799.field_8037); }

	public int method_5439() { return stacks.length; }
	public class_1799 method_5438(int slot) { return stacks[slot]; }
}
