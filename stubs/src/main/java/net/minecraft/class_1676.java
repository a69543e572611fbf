// Stand-in for Minecraft's ProjectileEntity: an owner and the collision hooks.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
	private class_1297 owner;

	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

	public class_1297 getOwner() { return owner; }
	protected void setOwner(class_1297 owner) { this.owner = owner; }

	/**
	 * Block hits are ignored here, unlike in Minecraft.
	 */
	protected void method_7488(class_239 hit) {
		if (hit instanceof class_3966 entityHit) method_7454(entityHit);
	}

	protected void method_7454(class_3966 hit) { }
}
