// Stand-in for Minecraft's EntityType: a factory and the base dimensions.
package net.minecraft;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1548> field_6046 = class_1300.method_5903(class_1548::new, class_1311.MONSTER).method_17687(0.6F, 1.7F).method_5905("creeper");
	public static final class_1299<class_1657> PLAYER = new class_1299<>(null, class_4048.method_18384(0.6F, 1.8F).method_55685(1.62F));
	public static final class_1299<class_1542> ITEM = new class_1299<>(null, class_4048.method_18384(0.25F, 0.25F));
	private final class_4049<T> factory;
	private final class_4048 dimensions;

	private class_1299(class_4049<T> factory, class_4048 dimensions) {
		this.factory = factory;
		this.dimensions = dimensions;
	}

	public class_4048 dimensions() { return dimensions; }
	public boolean canCreate() { return factory != null; }
	public T method_5883(class_1937 world) { return factory.create(this, world); }

	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}

	public static final class class_1300<T extends class_1297> {
		private final class_4049<T> factory;
		private class_4048 dimensions = class_4048.method_18384(0.6F, 1.8F);

		private class_1300(class_4049<T> factory) { this.factory = factory; }

		/**
		 * The spawn group is ignored, whereas the game's builder keeps it.
		 */
		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); }
		public class_1300<T> method_17687(float width, float height) { dimensions = class_4048.method_18384(width, height); return this; }
		/**
		 * The range is ignored here, as is the interval below, whereas the game's builder stores
		 * both.
		 */
		public class_1300<T> method_27299(int range) { return this; }
		public class_1300<T> method_27300(int interval) { return this; }
		public class_1299<T> method_5905(String id) { return new class_1299<>(factory, dimensions); }
	}
}
