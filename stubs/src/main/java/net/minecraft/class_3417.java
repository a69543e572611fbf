// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, under their intermediary names.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_21077 = of("field_21077"), field_15057 = of("field_15057"), field_14649 = of("field_14649"),
			field_14702 = of("field_14702"), field_19344 = of("field_19344"), field_14917 = of("field_14917"),
			field_14975 = of("field_14975"), field_20604 = of("field_20604");

	private static class_3414 of(String name) { return class_3414.method_47909(class_2960.method_60656(name), 16.0F); }
}
