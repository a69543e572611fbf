/*
 * Looping sound that follows one creeper and scales with its drone animation. Each tick it tracks
 * the creeper's position and stops itself once the creeper dies or loses its rotor sound.
 * Otherwise it sets volume and pitch from the animation progress.
 */
package dev.talleria.client;

import dev.talleria.drone.DroneState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1548;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
final class RotorSound extends class_1101 {
    private final class_1548 creeper;

    RotorSound(class_1548 creeper) {
        super(class_3417.field_20604, class_3419.field_15251, class_1113.method_43221());
        this.creeper = creeper;
        field_5446 = true;
        field_5451 = 0;
        // Starts nearly silent; the first tick sets the real volume.
        field_5442 = 0.01F;
        field_5439 = creeper.method_23317();
        field_5450 = creeper.method_23318();
        field_5449 = creeper.method_23321();
    }

    @Override
    public void method_16896() {
        DroneState drone = (DroneState)creeper;
        if (!creeper.method_5805() || !drone.fpv$hasRotorSound()) {
            method_24876();
            return;
        }

        // Partial tick 0 samples progress at the current tick.
        float progress = drone.fpv$getAnimationProgress(0.0F);
        field_5439 = creeper.method_23317();
        field_5450 = creeper.method_23318();
        field_5449 = creeper.method_23321();
        // Silent creepers mute the loop; otherwise progress 0 gives volume 0.15 and 1 gives 0.7,
        // while pitch rises from 0.7 to 1.8.
        field_5442 = creeper.method_5701() ? 0.0F : 0.15F + 0.55F * progress;
        field_5441 = 0.7F + progress * 1.1F;
    }
}
