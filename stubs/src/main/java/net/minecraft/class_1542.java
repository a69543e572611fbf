// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public final class class_1542 extends class_1297 {
	private final class_1799 stack;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		super(class_1299.ITEM, world);
		// There is no random starting motion or spin, unlike the game's item entity.
		setPos(x, y, z);
		this.stack = stack;
	}

	public class_1799 getStack() { return stack; }
}
