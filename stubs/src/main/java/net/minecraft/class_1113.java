// Stand-in for Minecraft's SoundInstance.
package net.minecraft;

public interface class_1113 {
	static class_5819 method_43221() { return new class_5819(System.nanoTime()); }

	boolean isDone();
}
