// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public record class_1282(String name) {
	public static final class_1282 FALL = new class_1282("fall");
}
