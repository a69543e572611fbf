// Stand-in for Minecraft's RaycastContext.
package net.minecraft;

public final class class_3959 {
	final class_243 start, end;

	/**
	 * The shape, the fluid mode and the entity are dropped, unlike the game's.
	 */
	public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, class_1297 entity) {
		this.start = start;
		this.end = end;
	}

	public enum class_3960 { field_17558 }
	public enum class_242 { field_1348 }
}
