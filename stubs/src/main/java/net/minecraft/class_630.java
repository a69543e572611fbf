// Stand-in for Minecraft's ModelPart: a pose, visibility and scale per part, and its children.
package net.minecraft;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class class_630 {
	public float field_3657, field_3656, field_3655, field_3654, field_3675;
	public float field_37938, field_37939, field_37940;
	public boolean field_3665;
	private final class_5603 initial;
	private final Map<String, class_630> children;

	class_630(class_5603 initial, Map<String, class_630> children) {
		this.initial = initial;
		this.children = children;
		method_41923();
	}

	public class_630 method_32086(String name) {
		class_630 child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public Stream<class_630> method_32088() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
	}

	/**
	 * Rotation always resets to zero here, and field_3665 is set to true, which the game's reset
	 * leaves unchanged.
	 */
	public void method_41923() {
		field_3657 = initial.pivotX();
		field_3656 = initial.pivotY();
		field_3655 = initial.pivotZ();
		field_3654 = field_3675 = 0.0F;
		field_37938 = field_37939 = field_37940 = 1.0F;
		field_3665 = true;
	}
}
