// Stand-in for Minecraft's MovingSoundInstance, with AbstractSoundInstance's fields.
package net.minecraft;

public abstract class class_1101 implements class_1113 {
	protected double field_5439, field_5450, field_5449;
	protected float field_5442 = 1.0F, field_5441 = 1.0F;
	protected boolean field_5446;
	protected int field_5451;
	private boolean done;

	/**
	 * Sound, category and random are dropped here, whereas the game's class keeps them.
	 */
	protected class_1101(class_3414 sound, class_3419 category, class_5819 random) { }

	public abstract void method_16896();
	protected final void method_24876() { done = true; }
	@Override public boolean isDone() { return done; }
	public float getVolume() { return field_5442; }
	public float getPitch() { return field_5441; }
}
