// Stand-in for Minecraft's EntityNavigation: no paths are planned, so stopping has nothing to clear.
package net.minecraft;

public final class class_1408 {
	public void method_6340() { }
}
