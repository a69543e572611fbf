/*
 * Creeper model that morphs into a quadcopter as the drone animation progress p goes from 0 to 1.
 * createBodyLayer defines the body, head, four legs, and an arm and a two-blade propeller for each
 * corner. The constructor looks these parts up by name, so the names in both places must match.
 * Each frame, method_2819 resets every part, then lerps pivots and scales between the creeper pose
 * at p 0 and the drone pose at p 1, showing arms and propellers only once p passes small
 * thresholds.
 */
package dev.talleria.client.model;

import dev.talleria.drone.DroneState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1548;
import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public final class FpvCreeperModel extends class_5597<class_1548> {
    private final class_630 root;
    private final class_630 body;
    private final class_630 head;
    private final class_630[] legs;
    private final class_630[] arms;
    private final class_630[] props;

    public FpvCreeperModel(class_630 root) {
        this.root = root;
        body = root.method_32086("body");
        head = root.method_32086("head");
        legs = new class_630[] {root.method_32086("leg_0"), root.method_32086("leg_1"), root.method_32086("leg_2"), root.method_32086("leg_3")};
        arms = new class_630[] {root.method_32086("arm_0"), root.method_32086("arm_1"), root.method_32086("arm_2"), root.method_32086("arm_3")};
        props = new class_630[] {root.method_32086("prop_0"), root.method_32086("prop_1"), root.method_32086("prop_2"), root.method_32086("prop_3")};
    }

    public static class_5607 createBodyLayer() {
        return createBodyLayer(0.0F);
    }

    /**
     * inflation grows every cuboid equally: 0 gives the base model, and the renderer's charged
     * overlay uses 0.15.
     */
    public static class_5607 createBodyLayer(float inflation) {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();
        class_5605 deformation = new class_5605(inflation);
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16)
                .method_32098(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, deformation), class_5603.method_32090(0.0F, 6.0F, 0.0F));
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0)
                .method_32098(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), class_5603.method_32090(0.0F, 6.0F, 0.0F));
        // Index i picks a corner, with even i on the -x side and i below 2 at -z, so the legs are
        // 0 (-2,-4), 1 (2,-4), 2 (-2,4) and 3 (2,4).
        for (int i = 0; i < 4; i++) {
            float x = i % 2 == 0 ? -2.0F : 2.0F;
            float z = i / 2 == 0 ? -4.0F : 4.0F;
            root.method_32117("leg_" + i, class_5606.method_32108().method_32101(0, 16)
                    .method_32098(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, deformation), class_5603.method_32090(x, 18.0F, z));
            // Arms are 10 units long along +x from their pivot; method_2819 positions, rotates and
            // scales them.
            root.method_32117("arm_" + i, class_5606.method_32108().method_32101(0, 16)
                    .method_32098(0.0F, -0.5F, -0.5F, 10.0F, 1.0F, 1.0F, deformation), class_5603.field_27701);
            // Each propeller is two crossed 8-unit blades, one along x and one along z, each 0.3
            // thick.
            root.method_32117("prop_" + i, class_5606.method_32108().method_32101(8, 8)
                    .method_32098(-4.0F, -0.15F, -0.5F, 8.0F, 0.3F, 1.0F, deformation)
                    .method_32101(8, 8)
                    .method_32098(-0.5F, -0.16F, -4.0F, 1.0F, 0.3F, 8.0F, deformation), class_5603.field_27701);
        }
        // Texture size is 64x32 pixels.
        return class_5607.method_32110(mesh, 64, 32);
    }

    @Override
    public class_630 method_32008() {
        return root;
    }

    // Morphs the creeper into a quadcopter as the drone animation progresses.
    public void method_2819(class_1548 creeper, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part returns to its baked pose first, so fields not set below revert and non-drone
        // creepers keep the rest pose.
        root.method_32088().forEach(class_630::method_41923);
        if (!(creeper instanceof DroneState drone)) return;
        // ageInTicks minus age is the partial-tick fraction, which lets progress interpolate
        // between ticks.
        float p = drone.fpv$getAnimationProgress(ageInTicks - creeper.field_6012);
        // Blade angle in radians grows with age, and its rate climbs from 0.7 to 3.5 per tick as p
        // goes to 1; jammed drones hold their propellers still.
        float spin = drone.fpv$isJammed() ? 0.0F : ageInTicks * (0.7F + 2.8F * p);
        // 0.017453292 converts degrees to radians, and head tracking fades to nothing at p 1.
        head.field_3675 = netHeadYaw * 0.017453292F * (1.0F - p);
        head.field_3654 = headPitch * 0.017453292F * (1.0F - p);
        for (int i = 0; i < 4; i++) {
            class_630 leg = legs[i];
            float side = i % 2 == 0 ? -1.0F : 1.0F;
            float front = i / 2 == 0 ? -1.0F : 1.0F;
            // At p 1 the legs move out to (±7, 19, ±7) and shrink to half their width and a third
            // of their height.
            leg.field_3657 = class_3532.method_16439(p, side * 2.0F, side * 7.0F);
            leg.field_3656 = class_3532.method_16439(p, 18.0F, 19.0F);
            leg.field_3655 = class_3532.method_16439(p, front * 4.0F, front * 7.0F);
            leg.field_37938 = 1.0F - p * 0.5F;
            leg.field_37939 = 1.0F - p * 0.66F;
            leg.field_37940 = 1.0F - p * 0.5F;
            // Legs 0 and 3 swing half a cycle out of phase with 1 and 2, and the swing fades out
            // as p reaches 1.
            leg.field_3654 = class_3532.method_15362(limbSwing * 0.6662F + (i == 0 || i == 3 ? (float)Math.PI : 0.0F)) * 1.4F * limbSwingAmount * (1.0F - p);

            class_630 arm = arms[i];
            arm.field_3656 = class_3532.method_16439(p, 12.0F, 20.0F);
            // Each corner gets its own yaw from atan2(-front, side); for i 0 (side -1, front -1)
            // this gives atan2(1, -1) = 3π/4.
            arm.field_3675 = (float)Math.atan2(-front, side);
            // Arm length scales with p, and the arm stays hidden until p passes 0.02, so a
            // near-zero-length arm is not drawn.
            arm.field_37938 = p;
            arm.field_3665 = p > 0.02F;

            class_630 prop = props[i];
            prop.field_3657 = leg.field_3657;
            // Propellers sit 0.3 above the leg pivot, spin in opposite directions on even and odd
            // corners, grow with p on x and z, and appear after p passes 0.1.
            prop.field_3656 = leg.field_3656 - 0.3F;
            prop.field_3655 = leg.field_3655;
            prop.field_3675 = spin * (i % 2 == 0 ? 1 : -1);
            prop.field_37938 = p;
            prop.field_37940 = p;
            prop.field_3665 = p > 0.1F;
        }
        // At p 1 the body drops from pivot 6 to 18 and flattens to a quarter of its height while
        // doubling in depth.
        body.field_3656 = class_3532.method_16439(p, 6.0F, 18.0F);
        body.field_37939 = 1.0F - p * 0.75F;
        body.field_37938 = 1.0F - p * 0.18F;
        body.field_37940 = 1.0F + p;
        // At p 1 the head moves down to 20 and 5 units forward, shrinking to 45% of its width and
        // height.
        head.field_3656 = class_3532.method_16439(p, 6.0F, 20.0F);
        head.field_3655 = -5.0F * p;
        head.field_37938 = 1.0F - p * 0.55F;
        head.field_37939 = 1.0F - p * 0.55F;
        head.field_37940 = 1.0F - p * 0.65F;
        head.field_3665 = true;
        // Landed drones sit 3 units lower, because model y grows downward.
        root.field_3656 = drone.fpv$isLanded() ? 3.0F : 0.0F;
    }
}
