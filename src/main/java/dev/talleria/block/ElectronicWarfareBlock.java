/*
 * Block that jams drones within a per-instance range around its center while it receives redstone
 * power. Placement and neighbor changes schedule a server tick one tick later. That tick copies
 * the redstone input into POWERED and, if powered, calls JammerLogic and schedules itself again,
 * so the loop ends on the first tick that finds no power. On the client, powered blocks emit
 * occasional rising particles.
 */
package dev.talleria.block;

import dev.talleria.drone.DroneTuning;
import dev.talleria.drone.JammerLogic;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class ElectronicWarfareBlock extends class_2248 {
    /**
     * Radius handed to JammerLogic.suppressDrones, fixed when the block is constructed.
     */
    private final double range;
    public static final class_2746 POWERED = class_2741.field_12484;
    /**
     * Three stacked boxes in 1/16-block units: a 14x3x14 base, a 10x9x10 body from y 3 to 12, and
     * a 6x4x6 cap reaching the top; the same shape is returned for every state.
     */
    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(1, 0, 1, 15, 3, 15),
            class_2248.method_9541(3, 3, 3, 13, 12, 13),
            class_2248.method_9541(5, 12, 5, 11, 16, 11)
    );

    public ElectronicWarfareBlock(class_4970.class_2251 properties, double range) {
        super(properties);
        this.range = range;
        // POWERED must be added in method_9515 for this default state to be valid; new blocks
        // start unpowered until their first scheduled tick reads redstone.
        method_9590(field_10647.method_11664().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        if (!level.field_9236) level.method_39279(pos, this, 1);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean movedByPiston) {
        // Any neighbor change may alter the redstone input, so power is re-read on the next tick
        // instead of here.
        if (!level.field_9236) level.method_39279(pos, this, 1);
    }

    // Syncs the powered state with redstone and, while powered, jams nearby drones every 5 ticks.
    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        boolean powered = level.method_49803(pos);
        if (powered != state.method_11654(POWERED)) {
            // Flag 2 sends the new state to clients without updating neighboring blocks.
            level.method_8652(pos, state.method_11657(POWERED, powered), 2);
        }
        if (powered) {
            JammerLogic.suppressDrones(level, pos.method_46558(), range);
            level.method_39279(pos, this, DroneTuning.JAMMER_TICK_INTERVAL);
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Only powered blocks continue, and then for about 30% of calls, since nextFloat must fall
        // below 0.3.
        if (!state.method_11654(POWERED) || random.method_43057() >= 0.3F) return;
        // Particles spawn 0.8 to 1.7 blocks above the base, within 0.325 of the center on x and z,
        // and drift up at 0.015 per tick.
        double y = pos.method_10264() + 0.8D + random.method_43058() * 0.9D;
        level.method_8406(class_2398.field_29644, pos.method_10263() + 0.5D + (random.method_43058() - 0.5D) * 0.65D, y,
                pos.method_10260() + 0.5D + (random.method_43058() - 0.5D) * 0.65D, 0.0D, 0.015D, 0.0D);
    }
}
