// Stand-in for Minecraft's Blocks: air, a solid block and the redstone block that powers its neighbours.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 AIR = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 STONE = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 REDSTONE_BLOCK = new class_2248(class_4970.class_2251.method_9637());
}
