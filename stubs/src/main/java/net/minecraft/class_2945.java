// Stand-in for Minecraft's DataTracker: a set that changes a value tells the entity.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class class_2945 {
	private static int nextId;
	private final class_1297 entity;
	public final Map<class_2940<?>, Object> values;

	private class_2945(class_1297 entity, Map<class_2940<?>, Object> values) {
		this.entity = entity;
		this.values = values;
	}

	/**
	 * The owner class is ignored: ids come from one counter shared by all classes, whereas the
	 * game numbers them per class hierarchy.
	 */
	public static synchronized <T> class_2940<T> method_12791(Class<?> owner, class_2941<T> handler) {
		return new class_2940<>(nextId++, handler);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> key) {
		if (!values.containsKey(key)) throw new IllegalStateException("Unregistered tracked data " + key.id());
		return (T) values.get(key);
	}

	/**
	 * No dirty flag is set, so nothing is queued for syncing to clients as in the game.
	 */
	public <T> void method_12778(class_2940<T> key, T value) {
		if (!Objects.equals(method_12789(key), value)) {
			values.put(key, value);
			entity.method_5674(key);
		}
	}

	public static final class class_9222 {
		private final class_1297 entity;
		private final Map<class_2940<?>, Object> values = new LinkedHashMap<>();

		public class_9222(class_1297 entity) { this.entity = entity; }

		public <T> class_9222 method_56912(class_2940<T> key, T value) {
			values.put(key, value);
			return this;
		}

		public class_2945 build() { return new class_2945(entity, values); }
	}
}
