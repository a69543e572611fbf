/*
 * Mod entry point that registers the mod's content and then drone raids at startup, logs
 * readiness, and builds identifiers in its namespace.
 */
package dev.talleria;

import dev.talleria.content.FpvContent;
import dev.talleria.raid.DroneRaids;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.LoggerFactory;

public final class TalleRia implements ModInitializer {
	public static final String MOD_ID = "fpv_creepers";

	@Override
	public void onInitialize() {
		FpvContent.register();
		DroneRaids.register();
		LoggerFactory.getLogger(MOD_ID).info("FPV Creepers ready for takeoff");
	}

	/**
	 * Prefixes any path with MOD_ID, so "missile" becomes fpv_creepers:missile.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
