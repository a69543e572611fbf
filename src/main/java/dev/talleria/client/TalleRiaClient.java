/*
 * Client setup that registers the missile's item-sprite renderer, the FPV model layer and the
 * creeper renderer, and posts a credit line to chat on joining a world. On each client tick it
 * starts one RotorSound for each living creeper that has a rotor sound. A weakly keyed set
 * remembers which creepers already have one, so entries vanish once a creeper is garbage
 * collected.
 */
package dev.talleria.client;

import dev.talleria.TalleRia;
import dev.talleria.client.model.FpvCreeperModel;
import dev.talleria.content.FpvContent;
import dev.talleria.drone.DroneState;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_2561;
import net.minecraft.class_5601;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public final class TalleRiaClient implements ClientModInitializer {
    // Creepers that already have a rotor sound playing.
    private final Set<class_1548> buzzing = Collections.newSetFromMap(new WeakHashMap<>());
    public static final class_5601 FPV_CREEPER_LAYER = new class_5601(TalleRia.id("fpv_creeper"), "main");

    @Override
    public void onInitializeClient() {
        // The missile is drawn as a flying item at 0.65 scale, lit at full brightness.
        EntityRendererRegistry.register(FpvContent.MISSILE, context -> new class_953(context, 0.65F, true));
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> client.field_1705.method_1743()
                .method_1812(class_2561.method_43470("Mod created by Sample Modder")));
        EntityModelLayerRegistry.registerModelLayer(FPV_CREEPER_LAYER, FpvCreeperModel::createBodyLayer);
        // The layer registered above must exist before this factory bakes it from the context.
        EntityRendererRegistry.register(class_1299.field_6046, context -> new FpvCreeperRenderer(context,
                new FpvCreeperModel(context.method_32167(FPV_CREEPER_LAYER))));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 == null) {
                // With no world loaded the tracking resets, so rejoining starts fresh sounds.
                buzzing.clear();
                return;
            }
            // Drops creepers that died, belong to another world or lost their rotor sound, so a
            // new sound can start if that creeper qualifies again.
            buzzing.removeIf(creeper -> !creeper.method_5805() || creeper.method_37908() != client.field_1687
                    || !((DroneState)creeper).fpv$hasRotorSound());
            for (class_1297 entity : client.field_1687.method_18112()) {
                if (entity instanceof class_1548 creeper && creeper.method_5805()
                        && ((DroneState)creeper).fpv$hasRotorSound() && buzzing.add(creeper)) {
                    client.method_1483().method_4873(new RotorSound(creeper));
                }
            }
        });
    }
}
