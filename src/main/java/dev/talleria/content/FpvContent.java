/*
 * Creates and registers every block, item, missile entity type, sound and creative tab while this
 * class initializes statically. Referencing any field, or calling the empty register method,
 * therefore runs all registration at once. Fields initialize in declaration order, and the tab is
 * declared last because its icon and entries use the items above it. Blocks pass through a helper
 * that also registers a plain block item under the same id.
 */
package dev.talleria.content;

import dev.talleria.TalleRia;
import dev.talleria.block.ElectronicWarfareBlock;
import dev.talleria.entity.InterceptorMissile;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class FpvContent {
	private FpvContent() {
	}

	/**
	 * Both jammers use the same block class and differ only in strength values and the trailing
	 * constructor argument, 12.0 here and 24.0 for the advanced one.
	 */
	public static final class_2248 EW_JAMMER = registerBlock("ew_jammer", new ElectronicWarfareBlock(
			class_4970.class_2251.method_9637().method_31710(class_3620.field_16005)
					.method_9629(4.0F, 6.0F).method_29292().method_22488(), 12.0));
	public static final class_2248 ADVANCED_JAMMER = registerBlock("advanced_jammer", new ElectronicWarfareBlock(
			class_4970.class_2251.method_9637().method_31710(class_3620.field_16005)
					.method_9629(5.0F, 8.0F).method_29292().method_22488(), 24.0));

	public static final class_1792 RECOVERED_DRONE = registerItem("recovered_drone", new class_1792(new class_1792.class_1793().method_7889(16)));
	public static final class_1792 CONTROL_BOARD = registerItem("control_board", new class_1792(new class_1792.class_1793().method_7889(64)));
	public static final class_1792 PRECISION_ROTOR = registerItem("precision_rotor", new class_1792(new class_1792.class_1793()));
	public static final class_1792 PORTABLE_JAMMER = registerItem("portable_jammer", new PortableJammerItem(new class_1792.class_1793().method_7895(64)));
	public static final class_1792 DEFUSAL_SHEARS = registerItem("defusal_shears", new class_1792(new class_1792.class_1793().method_7895(128)));
	/**
	 * INTERCEPTOR_ROUND is the stack that DroneLauncherItem searches for as ammunition, and
	 * DRONE_LAUNCHER loses one durability per non-creative launch.
	 */
	public static final class_1792 INTERCEPTOR_ROUND = registerItem("interceptor_round", new class_1792(new class_1792.class_1793().method_7889(16)));
	public static final class_1792 DRONE_LAUNCHER = registerItem("drone_launcher", new DroneLauncherItem(new class_1792.class_1793().method_7895(96)));

	/**
	 * The missile entity type has a 0.25 by 0.25 hitbox, and 8 and 1 are its tracking range and
	 * update interval. The name passed to the final build call matches the registry id.
	 */
	public static final class_1299<InterceptorMissile> MISSILE = class_2378.method_10230(class_7923.field_41177,
			TalleRia.id("interceptor_missile"),
			class_1299.class_1300.<InterceptorMissile>method_5903(InterceptorMissile::new, class_1311.field_17715)
					.method_17687(0.25F, 0.25F).method_27299(8).method_27300(1)
					.method_5905("fpv_creepers:interceptor_missile"));

	/**
	 * The siren is registered with a fixed audible range of 128 blocks.
	 */
	public static final class_3414 RAID_SIREN = class_2378.method_10230(class_7923.field_41172,
			TalleRia.id("raid_siren"), class_3414.method_47909(TalleRia.id("raid_siren"), 128.0F));

	/**
	 * Entries appear in the tab in the order listed below, and the recovered drone serves as the
	 * icon.
	 */
	public static final class_1761 TAB = class_2378.method_10230(class_7923.field_44687, TalleRia.id("equipment"),
			FabricItemGroup.builder()
					.method_47321(class_2561.method_43471("itemGroup.fpv_creepers"))
					.method_47320(() -> new class_1799(RECOVERED_DRONE))
					.method_47317((parameters, output) -> {
						output.method_45421(EW_JAMMER);
						output.method_45421(ADVANCED_JAMMER);
						output.method_45421(PORTABLE_JAMMER);
						output.method_45421(DRONE_LAUNCHER);
						output.method_45421(INTERCEPTOR_ROUND);
						output.method_45421(DEFUSAL_SHEARS);
						output.method_45421(RECOVERED_DRONE);
						output.method_45421(CONTROL_BOARD);
						output.method_45421(PRECISION_ROTOR);
					})
					.method_47324());

	/**
	 * The body is empty, so the only effect of calling it is to load this class and run the static
	 * registrations above.
	 */
	public static void register() {
	}

	private static class_2248 registerBlock(String name, class_2248 block) {
		class_2960 id = TalleRia.id(name);
		class_2248 registered = class_2378.method_10230(class_7923.field_41175, id, block);
		// The block item takes the block's own id and default item properties.
		class_2378.method_10230(class_7923.field_41178, id, new class_1747(registered, new class_1792.class_1793()));
		return registered;
	}

	private static class_1792 registerItem(String name, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, TalleRia.id(name), item);
	}
}
