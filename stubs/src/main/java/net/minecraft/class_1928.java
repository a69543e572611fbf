// Stand-in for Minecraft's GameRules: every registered rule gets a value per world.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class class_1928 {
	private static final Map<class_4313<?>, class_4314<?>> TYPES = new LinkedHashMap<>();
	public static final class_4313<class_4310> field_19390 = register("doMobSpawning", class_5198.SPAWNING, new class_4314<>(() -> new class_4310(true)));
	public static final class_4313<class_4310> field_19391 = register("doMobLoot", class_5198.DROPS, new class_4314<>(() -> new class_4310(true)));
	private final Map<class_4313<?>, Object> rules = new HashMap<>();

	public class_1928() { TYPES.forEach((key, type) -> rules.put(key, type.factory().get())); }

	public static synchronized <T> class_4313<T> register(String name, class_5198 category, class_4314<T> type) {
		class_4313<T> key = new class_4313<>(name, category);
		TYPES.put(key, type);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(class_4313<T> key) { return (T) rules.get(key); }
	public boolean method_8355(class_4313<class_4310> key) { return get(key).get(); }

	public record class_4313<T>(String name, class_5198 category) { }
	public record class_4314<T>(Supplier<T> factory) { }

	public static final class class_4310 {
		private boolean value;

		public class_4310(boolean value) { this.value = value; }

		public boolean get() { return value; }
		/**
		 * Only the value changes here, while Minecraft's boolean rule setter also takes the server
		 * and notifies it of the change.
		 */
		public void set(boolean value) { this.value = value; }
	}

	public enum class_5198 { field_24096, SPAWNING, DROPS }
}
