/*
 * Implements a homing projectile that is built with an owner and a class_1548 target, stores the
 * target's UUID, and launches along the owner's method_5720 vector scaled by 0.9. On the
 * non-client side, each method_5773 update counts its life and re-resolves the target by UUID.
 * While the target is alive, active and not jammed, it steers the velocity toward the target.
 * Hitting an active class_1548 calls fpv$jam on it, and any collision on the server emits effects
 * and removes the missile. The life counter and target id are written in method_5652 and restored
 * in method_5749.
 */
package dev.talleria.entity;

import dev.talleria.content.FpvContent;
import dev.talleria.drone.DroneState;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

public final class InterceptorMissile extends class_3857 {
    /**
     * Only the UUID is kept, and it is looked up again every update, so a target that is gone
     * resolves to null and the missile stops steering but keeps flying.
     */
    private UUID targetId;
    private int life;

    public InterceptorMissile(class_1299<? extends InterceptorMissile> type, class_1937 level) {
        super(type, level);
    }

    public InterceptorMissile(class_1937 level, class_1309 owner, class_1548 target) {
        super(FpvContent.MISSILE, owner, level);
        targetId = target.method_5667();
        method_5875(true);
        method_18799(owner.method_5720().method_1021(0.9D));
    }

    @Override
    protected class_1792 method_16942() {
        return FpvContent.INTERCEPTOR_ROUND;
    }

    @Override
    protected double method_7490() {
        return 0.0D;
    }

    @Override
    public void method_5773() {
        // The client branch only adds two effects at the current position with zero velocity; all
        // counting and steering happen in the other branch.
        if (method_37908().field_9236) {
            method_37908().method_8406(class_2398.field_11251, method_23317(), method_23318(), method_23321(), 0.0D, 0.0D, 0.0D);
            method_37908().method_8406(class_2398.field_11240, method_23317(), method_23318(), method_23321(), 0.0D, 0.0D, 0.0D);
        } else {
            // Pre-increment means the missile is removed on its 101st server update; a missile
            // loaded with Life 100 gets exactly one more update.
            if (++life > 100) {
                method_31472();
                return;
            }
            class_1297 target = targetId == null ? null : ((class_3218)method_37908()).method_14190(targetId);
            if (target instanceof class_1548 creeper && creeper.method_5805()
                    && ((DroneState) creeper).fpv$isActive()
                    && !((DroneState) creeper).fpv$isJammed()) {
                // The desired velocity is the unit vector from the missile to the centre of the
                // target's box, times 1.35. It is combined with the current velocity using factor
                // 0.22, so the turn happens gradually over several updates.
                class_243 desired = creeper.method_5829().method_1005().method_1020(method_19538()).method_1029().method_1021(1.35D);
                method_18799(method_18798().method_35590(desired, 0.22D));
            }
        }
        super.method_5773();
    }

    @Override
    protected void method_7454(class_3966 hit) {
        // Only an active creeper is affected, and only by being jammed; other entities hit here
        // receive nothing from this method.
        if (!method_37908().field_9236 && hit.method_17782() instanceof class_1548 creeper
                && ((DroneState) creeper).fpv$isActive()) {
            ((DroneState) creeper).fpv$jam();
        }
    }

    @Override
    protected void method_7488(class_239 hit) {
        super.method_7488(hit);
        // Effects, the sound and removal happen only in a class_3218 world, after the parent
        // collision handling has run.
        if (method_37908() instanceof class_3218 server) {
            server.method_14199(class_2398.field_29644, method_23317(), method_23318(), method_23321(), 12, 0.2D, 0.2D, 0.2D, 0.02D);
            method_5783(class_3417.field_14917, 0.6F, 1.7F);
            method_31472();
        }
    }

    @Override public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        if (targetId != null) {
            tag.method_25927("Target", targetId);
        }
        tag.method_10569("Life", life);
    }
    @Override public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        if (tag.method_25928("Target")) {
            targetId = tag.method_25926("Target");
        }
        // The clamp keeps the restored count within 0..100, so saved data can neither extend the
        // lifetime past the cap nor make it negative.
        life = Math.clamp(tag.method_10550("Life"),0,100);
    }
}
