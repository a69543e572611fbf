// Stand-in for Minecraft's Random, wrapping java.util.Random.
package net.minecraft;

/**
 * Unlike Minecraft's Random interface, this is a concrete java.util.Random wrapper.
 */
public final class class_5819 {
	private final java.util.Random random;

	public class_5819(long seed) { random = new java.util.Random(seed); }

	public int method_43048(int bound) { return random.nextInt(bound); }
	public long method_43055() { return random.nextLong(); }
	public float method_43057() { return random.nextFloat(); }
	public double method_43058() { return random.nextDouble(); }
}
