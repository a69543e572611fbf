// Stand-in for Minecraft's NbtCompound: a map with typed getters (a missing key reads 0, false, or no UUID).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class class_2487 {
	private final Map<String, Object> values = new HashMap<>();

	public void put(String key, Object value) { values.put(key, value); }
	public Object get(String key) { return values.get(key); }
	public boolean method_10545(String key) { return values.containsKey(key); }
	public void method_10569(String key, int value) { put(key, value); }
	public void method_10544(String key, long value) { put(key, value); }
	public void method_10556(String key, boolean value) { put(key, value); }
	public void method_25927(String key, UUID value) { put(key, value); }
	public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
	public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
	/**
	 * Only a stored true reads as true here, while Minecraft's getBoolean also reads any non-zero
	 * number as true.
	 */
	public boolean method_10577(String key) { return Boolean.TRUE.equals(values.get(key)); }
	public boolean method_25928(String key) { return values.get(key) instanceof UUID; }
	public UUID method_25926(String key) { return (UUID) values.get(key); }
}
