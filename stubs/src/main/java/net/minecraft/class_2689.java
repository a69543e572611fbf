// Stand-in for Minecraft's StateManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S> {
	private final S defaultState;

	private class_2689(S defaultState) { this.defaultState = defaultState; }

	public S method_11664() { return defaultState; }

	public static final class class_2690<O, S> {
		private final List<class_2769<?>> properties = new ArrayList<>();

		/**
		 * Duplicate properties are accepted here, while Minecraft's builder throws on a repeated
		 * name.
		 */
		public class_2690<O, S> method_11667(class_2769<?>... added) {
			properties.addAll(List.of(added));
			return this;
		}

		@SuppressWarnings("unchecked")
		class_2689<O, S> build(class_2248 block) {
			Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
			for (class_2769<?> property : properties) values.put(property, property.first);
			return new class_2689<>((S) new class_2680(block, values));
		}
	}
}
