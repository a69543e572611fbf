// Stand-in for Minecraft's SoundEvent.
package net.minecraft;

public record class_3414(class_2960 id, float distance) {
	public static class_3414 method_47909(class_2960 id, float distance) { return new class_3414(id, distance); }
}
