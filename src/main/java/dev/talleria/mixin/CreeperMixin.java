/*
 * Extends class_1548 with the DroneState behaviour through four synced entries (transform ticks,
 * returning, jammed, landed) and three unsynced fields (raid expiry, saved no-gravity flag,
 * reacquire cooldown). A positive transform-tick count is what the drone state treats as active.
 * From active, fpv$revertToCreeper starts returning, which drains the ticks by two per update
 * until the creeper is ordinary again and a cooldown begins. From active, fpv$jam instead freezes
 * the fuse and lets the creeper fall; once it is landed it can be removed with DEFUSAL_SHEARS. The
 * HEAD and TAIL injections into method_5773 drive these states on the server only, and save/load
 * re-derive the flags so that returning and jammed require active, and landed requires jammed.
 */
package dev.talleria.mixin;

import dev.talleria.content.FpvContent;
import dev.talleria.drone.DroneAttackGoal;
import dev.talleria.drone.DroneState;
import dev.talleria.drone.DroneTuning;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1548.class)
public abstract class CreeperMixin extends class_1588 implements DroneState {
    /**
     * All four keys are registered against class_1548, and their defaults are added in
     * fpv$defineData.
     */
    @Unique private static final class_2940<Integer> FPV_TRANSFORM =
            class_2945.method_12791(class_1548.class, class_2943.field_13327);
    @Unique private static final class_2940<Boolean> FPV_RETURNING =
            class_2945.method_12791(class_1548.class, class_2943.field_13323);
    @Unique private static final class_2940<Boolean> FPV_JAMMED =
            class_2945.method_12791(class_1548.class, class_2943.field_13323);
    @Unique private static final class_2940<Boolean> FPV_LANDED =
            class_2945.method_12791(class_1548.class, class_2943.field_13323);

    /**
     * This is the world time from method_8510 at which a non-jammed creeper is removed; 0 disables
     * it.
     */
    @Unique private long fpv$raidExpires;
    /**
     * Holds the method_5740 value captured when transformation starts, so it can be restored when
     * the ticks return to zero.
     */
    @Unique private boolean fpv$wasNoGravity;
    @Unique private int fpv$cooldown;
    @Shadow private int field_7227;
    @Shadow private int field_7229;
    @Shadow @Final private static class_2940<Boolean> field_7231;

    protected CreeperMixin(class_1299<? extends class_1588> type, class_1937 level) { super(type, level); }

    @Shadow private void method_7006() {}

    @Inject(method = "method_5693", at = @At("TAIL"))
    private void fpv$defineData(class_2945.class_9222 builder, CallbackInfo ci) {
        builder.method_56912(FPV_TRANSFORM, 0);
        builder.method_56912(FPV_RETURNING, false);
        builder.method_56912(FPV_JAMMED, false);
        builder.method_56912(FPV_LANDED, false);
    }

    @Inject(method = "method_5959", at = @At("TAIL"))
    private void fpv$registerGoal(CallbackInfo ci) {
        field_6201.method_6277(-1, new DroneAttackGoal((class_1548)(Object)this));
    }

    /**
     * The null guard lets callers that run before field_6011 exists see an inactive creeper
     * instead of throwing.
     */
    @Override public int fpv$getTransformTicks() { return field_6011 == null ? 0 : field_6011.method_12789(FPV_TRANSFORM); }

    @Override
    public void fpv$setTransformTicks(int ticks) {
        ticks = DroneTuning.sanitizeTicks(ticks);
        boolean wasActive = fpv$isActive();
        // The flag is captured only on the inactive-to-active edge; later calls while active would
        // otherwise overwrite it with the forced true from the next lines.
        if (!wasActive && ticks > 0) fpv$wasNoGravity = method_5740();
        field_6011.method_12778(FPV_TRANSFORM, ticks);
        // For example, going from 40 ticks to 0 restores the saved flag. Setting 0 on an already
        // inactive creeper leaves the flag alone, and any result of 0 clears field_6017.
        if (ticks > 0) method_5875(true);
        else if (wasActive) method_5875(fpv$wasNoGravity);
        if (ticks == 0) field_6017 = 0.0F;
    }

    @Override public boolean fpv$isReturning() { return field_6011 != null && field_6011.method_12789(FPV_RETURNING); }
    @Override public boolean fpv$isJammed() { return field_6011 != null && field_6011.method_12789(FPV_JAMMED); }
    @Override public int fpv$getCooldown() { return fpv$cooldown; }
    @Override public boolean fpv$isLanded() { return field_6011 != null && field_6011.method_12789(FPV_LANDED); }
    @Override public void fpv$setCooldown(int ticks) { fpv$cooldown = Math.max(0, ticks); }

    @Override
    public void fpv$revertToCreeper() {
        // Jammed takes precedence: a jammed or already returning drone ignores the request.
        if (!fpv$isActive() || fpv$isJammed() || fpv$isReturning()) return;
        field_6011.method_12778(FPV_RETURNING, true);
        method_5980(null);
        method_5942().method_6340();
        method_18799(class_243.field_1353);
        method_5783(class_3417.field_21077, 0.5F, 0.7F);
    }

    @Override
    public void fpv$jam() {
        if (method_37908().field_9236 || !method_5805() || !fpv$isActive() || fpv$isJammed()) return;
        field_6011.method_12778(FPV_JAMMED, true);
        field_6011.method_12778(FPV_RETURNING, false);
        // The ticks are reset so the creeper stays active, which fpv$load needs in order to keep
        // the jammed flag. The setter forces method_5875(true), so the next line must come after
        // it.
        fpv$setTransformTicks(DroneTuning.TRANSFORM_TICKS);
        method_5875(false);
        method_5980(null);
        method_5942().method_6340();
        method_5977(true);
        method_5971();
        // This is the same fuse reset that fpv$updateState repeats on every jammed update.
        field_7229 = 0;
        field_7227 = 0;
        field_6011.method_12778(field_7231, false);
        ((class_1548)(Object)this).method_7005(-1);
        // Horizontal speed drops to 30% and vertical speed becomes -0.08; for example, (1.0, 0.5,
        // -0.4) becomes (0.3, -0.08, -0.12).
        method_18799(method_18798().method_18805(0.3D, 0.0D, 0.3D).method_1031(0.0D, -0.08D, 0.0D));
        method_5783(class_3417.field_19344, 0.7F, 1.8F);
    }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void fpv$updateState(CallbackInfo ci) {
        if (method_37908().field_9236) return;
        // Jammed creepers are exempt from raid expiry, so they stay in the world until defused.
        if (fpv$raidExpires > 0L && method_37908().method_8510() >= fpv$raidExpires && !fpv$isJammed()) { method_31472(); return; }
        if (fpv$cooldown > 0) fpv$cooldown--;
        if (fpv$isJammed()) {
            field_7229 = 0;
            field_7227 = 0;
            field_6011.method_12778(field_7231, false);
            ((class_1548)(Object)this).method_7005(-1);
            method_5875(false);
            field_6017 = 0.0F;
            // A landed creeper gets a fresh (0, -0.06, 0); an airborne one adds -0.06 and is then
            // damped. For example, (0.3, -0.08, 0.3) becomes (0.3, -0.14, 0.3), is moved, then
            // ends at (0.276, -0.1372, 0.276).
            class_243 velocity = fpv$isLanded() ? new class_243(0.0D,-0.06D,0.0D) : method_18798().method_1031(0.0D,-0.06D,0.0D);
            method_18799(velocity);
            method_5784(class_1313.field_6308, velocity);
            method_18799(method_18798().method_18805(0.92D,0.98D,0.92D));
        } else if (fpv$isReturning()) {
            field_7229 = 0;
            field_7227 = 0;
            ((class_1548)(Object)this).method_7005(-1);
            // Going through the setter means the saved gravity flag is restored when the count
            // reaches zero; the returning flag is cleared only after fpv$isActive reports false.
            fpv$setTransformTicks(fpv$getTransformTicks() - 2);
            if (!fpv$isActive()) { field_6011.method_12778(FPV_RETURNING, false); fpv$cooldown = DroneTuning.REACQUIRE_COOLDOWN; }
        }
    }

    @Inject(method="method_5773", at=@At("TAIL"))
    private void fpv$settleOnLanding(CallbackInfo ci) {
        if (method_37908().field_9236 || !method_5805() || !fpv$isJammed()) return;
        // This runs after the parent update, so landing can zero the falling velocity set at HEAD.
        // The synced flag is written only when it changes.
        boolean landed = method_24828() || method_5799();
        if (landed != fpv$isLanded()) {
            field_6011.method_12778(FPV_LANDED, landed);
        }
        if (landed) method_18799(class_243.field_1353);
    }

    /**
     * Cancelling at HEAD blocks method_7006 from any caller while jammed, not only fpv$detonate.
     */
    @Inject(method="method_7006", at=@At("HEAD"), cancellable=true)
    private void fpv$blockJammedExplosion(CallbackInfo ci) { if (fpv$isJammed()) ci.cancel(); }

    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void fpv$blockIgnition(class_1657 player, class_1268 hand,
                                   CallbackInfoReturnable<class_1269> cir) {
        // Non-jammed creepers fall through to the original method_5992 unchanged.
        if (!fpv$isJammed()) return;
        class_1799 stack = player.method_5998(hand);
        if (method_31481() || !method_5805()) {
            cir.setReturnValue(class_1269.field_5814);
            return;
        }
        if (stack.method_31574(FpvContent.DEFUSAL_SHEARS) && fpv$isLanded()) {
            if (!method_37908().field_9236) {
                // The two items drop only when game rule field_19391 is on. The shears lose one
                // point of durability unless player.method_7337() is true.
                if (method_37908().method_8450().method_8355(class_1928.field_19391)) {
                    method_5706(FpvContent.RECOVERED_DRONE); method_5706(FpvContent.CONTROL_BOARD);
                }
                if (!player.method_7337()) stack.method_7970(1, player, class_1309.method_56079(hand));
                method_5783(class_3417.field_14975, 0.8F, 0.7F); method_31472();
            }
            cir.setReturnValue(class_1269.method_29236(method_37908().field_9236));
            return;
        }
        // A jammed creeper without the shears, or one still airborne, shows a hint chosen by its
        // landed state. The interaction is still consumed, so the original handling is skipped.
        if (!method_37908().field_9236) player.method_7353(class_2561.method_43471(fpv$isLanded() ? "message.fpv_creepers.need_shears" : "message.fpv_creepers.wait_landing"), true);
        cir.setReturnValue(class_1269.method_29236(method_37908().field_9236));
    }

    @Override public void fpv$detonate() { if (!method_37908().field_9236 && method_5805() && !fpv$isJammed()) method_7006(); }

    @Override
    public void method_5674(class_2940<?> accessor) {
        super.method_5674(accessor);
        // Because both keys are synced, this refreshes dimensions on both sides whenever transform
        // or landed changes.
        if (FPV_TRANSFORM.equals(accessor) || FPV_LANDED.equals(accessor)) method_18382();
    }

    @Override
    protected class_4048 method_55694(class_4050 pose) {
        // Landed is checked first, giving 0.95 by 0.4 with eye height 0.2. Flying gives 0.95 by
        // 0.65 with eye height 0.36. Otherwise the parent size applies.
        return fpv$isLanded() ? class_4048.method_18384(0.95F,0.4F).method_55685(0.2F)
                : fpv$isFlying() ? class_4048.method_18384(0.95F,0.65F).method_55685(0.36F) : super.method_55694(pose);
    }

    @Override
    public void method_6091(class_243 input) {
        // A jammed creeper moves only through the explicit method_5784 in fpv$updateState. An
        // active one skips parent movement and, when method_6034 or method_5787 holds, moves and
        // keeps 96% of its speed, for example 0.5 becoming 0.48.
        if (fpv$isJammed()) return;
        if (!fpv$isActive()) { super.method_6091(input); return; }
        if (this.method_6034() || this.method_5787()) { this.method_5784(class_1313.field_6308, method_18798()); this.method_18799(method_18798().method_1021(0.96D)); }
        field_6017 = 0.0F;
    }

    @Inject(method = "method_5747", at = @At("HEAD"), cancellable = true)
    private void fpv$preventFlightFallDamage(float distance, float multiplier, class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // Jammed creepers are kept active by fpv$jam, so this also covers their fall.
        if (fpv$isActive()) cir.setReturnValue(false);
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void fpv$save(class_2487 tag, CallbackInfo ci) {
        tag.method_10569("FpvTransformTicks", fpv$getTransformTicks());
        tag.method_10556("FpvOriginalNoGravity", fpv$wasNoGravity);
        tag.method_10556("FpvReturning", fpv$isReturning());
        tag.method_10556("FpvJammed", fpv$isJammed());
        tag.method_10569("FpvCooldown", fpv$cooldown);
        tag.method_10556("FpvLanded", fpv$isLanded());
        if (fpv$raidExpires > 0L) tag.method_10544("FpvRaidExpires", fpv$raidExpires);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void fpv$load(class_2487 tag, CallbackInfo ci) {
        // Ticks are set first so that fpv$isActive is valid for the checks below. The setter may
        // capture method_5740, but the saved flag on the next line overwrites it. Jammed is set
        // before landed because landed depends on it.
        fpv$setTransformTicks(tag.method_10550("FpvTransformTicks"));
        fpv$wasNoGravity = tag.method_10577("FpvOriginalNoGravity");
        field_6011.method_12778(FPV_RETURNING, tag.method_10577("FpvReturning") && fpv$isActive());
        field_6011.method_12778(FPV_JAMMED, tag.method_10577("FpvJammed") && fpv$isActive());
        field_6011.method_12778(FPV_LANDED, tag.method_10577("FpvLanded") && fpv$isJammed());
        fpv$raidExpires = tag.method_10537("FpvRaidExpires");
        // The clamp keeps the restored cooldown within 0..REACQUIRE_COOLDOWN.
        fpv$cooldown = Math.clamp(tag.method_10550("FpvCooldown"),0,DroneTuning.REACQUIRE_COOLDOWN);
        if (fpv$isActive()) method_5875(true);
        // These reapply the gravity and method_5977/method_5971 settings from fpv$jam, since none
        // of them are stored under the Fpv keys.
        if (fpv$isJammed()) { method_5875(false); method_5977(true); method_5971(); }
    }
}
