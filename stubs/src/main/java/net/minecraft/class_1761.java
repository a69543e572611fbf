// Stand-in for Minecraft's ItemGroup: name, icon and the entries its collector lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class class_1761 {
	private final class_2561 displayName;
	private final Supplier<class_1799> icon;
	private final class_7914 collector;

	private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 collector) {
		this.displayName = displayName;
		this.icon = icon;
		this.collector = collector;
	}

	public class_2561 displayName() { return displayName; }
	public class_1799 icon() { return icon.get(); }

	public List<class_1799> entries() {
		List<class_1799> entries = new ArrayList<>();
		// The collector gets a null display context here, unlike Minecraft, which passes a context
		// holding the enabled features and the registry lookup.
		collector.accept(null, item -> entries.add(new class_1799(item)));
		return entries;
	}

	public interface class_7914 {
		void accept(class_8128 context, class_7704 entries);
	}

	public interface class_7704 {
		void method_45421(class_1935 item);
	}

	public interface class_8128 { }

	public static final class class_7913 {
		private class_2561 displayName;
		private Supplier<class_1799> icon;
		private class_7914 collector;

		public class_7913 method_47321(class_2561 name) { displayName = name; return this; }
		public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
		public class_7913 method_47317(class_7914 collector) { this.collector = collector; return this; }
		public class_1761 method_47324() { return new class_1761(displayName, icon, collector); }
	}
}
