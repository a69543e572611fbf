/*
 * Client renderer for creepers that uses FpvCreeperModel with the vanilla creeper texture. It
 * keeps a blinking white fuse flash and adds a charged-overlay layer drawn with a slightly
 * inflated copy of the model. It skips the swelling scale whenever the creeper reports itself as
 * an active drone.
 */
package dev.talleria.client;

import dev.talleria.client.model.FpvCreeperModel;
import dev.talleria.drone.DroneState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1548;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4607;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public final class FpvCreeperRenderer extends class_927<class_1548, FpvCreeperModel> {
    private static final class_2960 CREEPER_TEXTURE = class_2960.method_60656("textures/entity/creeper/creeper.png");

    public FpvCreeperRenderer(class_5617.class_5618 context, FpvCreeperModel model) {
        // 0.35 is the shadow radius.
        super(context, model, 0.35F);
        method_4046(new class_4607<class_1548, FpvCreeperModel>(this) {
            // Built with inflation 0.15 so the swirl sits just outside the base model.
            private final FpvCreeperModel powered = new FpvCreeperModel(FpvCreeperModel.createBodyLayer(0.15F).method_32109());

            @Override
            protected float method_23202(float age) {
                // Scrolls the overlay texture by 0.01 per tick of age.
                return age * 0.01F;
            }

            @Override
            protected class_2960 method_23201() {
                return class_2960.method_60656("textures/entity/creeper/creeper_armor.png");
            }

            @Override
            protected class_583<class_1548> method_23203() {
                return powered;
            }
        });
    }

    @Override
    protected float method_23185(class_1548 creeper, float partialTick) {
        float swell = creeper.method_7003(partialTick);
        // The flash toggles every tenth of swell. For example, swell 0.35 gives (int)3.5 = 3,
        // which is odd, so the overlay is 0.5; swell 0.42 gives 4, which is even, so there is no
        // flash. On odd steps swell is clamped into 0.5..1.
        return (int)(swell * 10.0F) % 2 == 0 ? 0.0F : class_3532.method_15363(swell, 0.5F, 1.0F);
    }

    // Active drones keep their shape instead of swelling before the explosion.
    @Override
    protected void method_4042(class_1548 creeper, class_4587 pose, float partialTick) {
        if (((DroneState)creeper).fpv$isActive()) return;
        float swell = creeper.method_7003(partialTick);
        // A wobble whose amplitude is 1% of swell and which oscillates rapidly as swell changes.
        float pulse = 1.0F + class_3532.method_15374(swell * 100.0F) * swell * 0.01F;
        // Clamped swell is raised to the fourth power so growth stays slight until near
        // detonation: swell 0.5 gives 0.0625, which widens x and z by 2.5% and height by 0.6%
        // before the pulse.
        swell = class_3532.method_15363(swell, 0.0F, 1.0F);
        swell *= swell;
        swell *= swell;
        // The pulse multiplies width but divides height, so each wobble squashes the creeper as it
        // widens.
        pose.method_22905((1.0F + swell * 0.4F) * pulse, (1.0F + swell * 0.1F) / pulse, (1.0F + swell * 0.4F) * pulse);
    }

    @Override
    public class_2960 method_3931(class_1548 creeper) {
        return CREEPER_TEXTURE;
    }
}
