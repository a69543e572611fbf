// Stand-in for Minecraft's WorldBorder: the game's default size.
package net.minecraft;

public final class class_2784 {
	public boolean method_11952(class_2338 pos) { return Math.abs(pos.x()) < 29999984 && Math.abs(pos.z()) < 29999984; }
}
