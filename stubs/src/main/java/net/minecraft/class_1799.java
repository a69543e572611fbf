// Stand-in for Minecraft's ItemStack: count, and damage that breaks the stack at its maximum.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count, damage;

	public class_1799(class_1935 item) { this(item, 1); }

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	public class_1792 getItem() { return item; }
	public int getCount() { return count; }
	public int getDamage() { return damage; }
	public boolean method_7960() { return item == null || count <= 0; }
	public boolean method_31574(class_1792 other) { return !method_7960() && item == other; }
	public void method_7934(int amount) { count -= amount; }

	/**
	 * Unlike Minecraft, this ignores creative mode and enchantments, and a break only lowers the
	 * count by one.
	 */
	public void method_7970(int amount, class_1309 entity, class_1304 slot) {
		if (item.getMaxDamage() <= 0) return;
		damage += amount;
		if (damage >= item.getMaxDamage()) {
			method_7934(1);
			damage = 0;
		}
	}
}
