/*
 * Runs a timed night raid of creeper drones against players in the level returned by method_30002.
 * On each server tick, tick reads the saved DroneRaidState, gives it a next eligible tick when
 * none is set, and starts a raid once that tick passes and conditions allow. While the raid runs,
 * it spawns up to three waves and ends after 1200 ticks or as soon as conditions fail. The fpvraid
 * command calls the same start and stop methods and reports the state, and every state change is
 * followed by method_80.
 */
package dev.talleria.raid;

import dev.talleria.content.FpvContent;
import dev.talleria.drone.DroneState;
import dev.talleria.drone.DroneTuning;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1928;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2767;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * Night pressure event: periodic three-wave creeper drone assaults. The
 * {@code fpvDroneRaids} gamerule allows server operators to disable
 * the event entirely.
 */
public final class DroneRaids {
    public static final class_1928.class_4313<class_1928.class_4310> ENABLED =
            GameRuleRegistry.register("fpvDroneRaids", class_1928.class_5198.field_24096, GameRuleFactory.createBooleanRule(true));
    public static final int SIREN_TICKS = 100;

    private DroneRaids() { }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(DroneRaids::tick);
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher.register(class_2170.method_9247("fpvraid")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("start").executes(context -> {
                    // start refuses while a raid is running or conditions fail, and the command
                    // then returns 0.
                    boolean ok = start(context.getSource().method_9211());
                    context.getSource().method_9226(() -> class_2561.method_43471(ok ? "message.fpv_creepers.raid_started" : "message.fpv_creepers.raid_unavailable"), false);
                    return ok ? 1 : 0;
                }))
                .then(class_2170.method_9247("stop").executes(context -> {
                    stop(context.getSource().method_9211());
                    return 1;
                }))
                .then(class_2170.method_9247("status").executes(context -> {
                    class_3218 level = context.getSource().method_9211().method_30002();
                    DroneRaidState state = state(level);
                    // ticksUntilEligible is clamped at 0 once nextRaid has passed.
                    context.getSource().method_9226(() -> class_2561.method_43470("FPV raid active=" + (state.startedAt >= 0) + ", waves=" + state.waves + ", ticksUntilEligible=" + Math.max(0, state.nextRaid - level.method_8510())), false);
                    return 1;
                }))));
    }

    public static DroneRaidState state(class_3218 level) {
        // Every caller reads and writes the state under the one key "fpv_drone_raids".
        return level.method_17983().method_17924(DroneRaidState.FACTORY, "fpv_drone_raids");
    }

    public static boolean night(long dayTime) {
        // floorMod keeps the result in 0..23999 even for negative input, so 37000 maps to 13000,
        // which counts as night, while 23000 does not.
        long time = Math.floorMod(dayTime, 24000L);
        return time >= 13000L && time < 23000L;
    }

    private static List<class_3222> eligible(class_3218 level) {
        return level.method_18456().stream()
                .filter(p -> p.method_5805() && !p.method_7337() && !p.method_7325())
                .toList();
    }

    private static boolean allowed(class_3218 level) {
        // All five must hold: night by time of day, difficulty other than field_5801, both
        // gamerules on, and at least one eligible player.
        return night(level.method_8532())
                && level.method_8407() != class_1267.field_5801
                && level.method_8450().method_8355(ENABLED)
                && level.method_8450().method_8355(class_1928.field_19390)
                && !eligible(level).isEmpty();
    }

    public static boolean start(MinecraftServer server) {
        class_3218 level = server.method_30002();
        DroneRaidState state = state(level);
        // Refusing when startedAt is set keeps a second start from resetting a running raid's
        // clock and wave count.
        if (!allowed(level) || state.startedAt >= 0) return false;
        state.startedAt = level.method_8510();
        state.waves = 0;
        state.method_80();
        broadcast(server, "message.fpv_creepers.raid_warning");
        // The siren is sent to each player at that player's own position, using a seed drawn from
        // the level random.
        for (class_3222 player : server.method_3760().method_14571()) {
            player.field_13987.method_14364(new class_2767(class_6880.method_40223(FpvContent.RAID_SIREN), class_3419.field_15250, player.method_23317(), player.method_23318(), player.method_23321(), 1.0F, 1.0F, level.field_9229.method_43055()));
        }
        return true;
    }

    public static void tick(MinecraftServer server) {
        class_3218 level = server.method_30002();
        DroneRaidState state = state(level);
        long now = level.method_8510();
        // Scheduling first means a fresh state with nextRaid -1 never passes the now >= nextRaid
        // check and starts a raid on its first tick.
        if (state.nextRaid < 0) schedule(level, state);
        if (state.startedAt < 0) {
            // nextRaid is not advanced when conditions fail, so after it passes, start is retried
            // on every tick until they hold.
            if (now >= state.nextRaid && allowed(level)) start(server);
            return;
        }
        // An active raid ends once its conditions no longer hold or after 1200 ticks.
        if (!allowed(level) || now - state.startedAt >= 1200L) {
            stop(server);
            return;
        }
        // Waves fall due at startedAt plus 100, 300 and 500. For startedAt 5000 that gives 5100,
        // 5300 and 5500, all before the raid ends at 6200.
        long nextWave = state.startedAt + SIREN_TICKS + state.waves * 200L;
        if (state.waves < 3 && now >= nextWave) {
            spawnWave(level);
            // The wave counts even when spawnWave spawned nothing.
            state.waves++;
            state.method_80();
        }
    }

    private static void schedule(class_3218 level, DroneRaidState state) {
        // The next raid is 2 plus method_43048(3) days of 24000 ticks after now. If the random
        // call returns 1, that is 72000 ticks later.
        state.nextRaid = level.method_8510() + (2 + level.field_9229.method_43048(3)) * 24000L;
        state.method_80();
    }

    public static void stop(MinecraftServer server) {
        class_3218 level = server.method_30002();
        DroneRaidState state = state(level);
        // Returning while idle means repeated stops neither reschedule nor broadcast.
        if (state.startedAt < 0) return;
        state.startedAt = -1;
        state.waves = 0;
        // Every ending, whether by timeout, failed conditions or the command, pushes the next
        // eligible tick forward.
        schedule(level, state);
        for (class_1297 entity : level.method_27909()) {
            // Raid creepers that report fpv$isJammed are left in the world.
            if (entity instanceof class_1548 creeper && creeper.method_5752().contains("fpv_raid")
                    && !((DroneState) creeper).fpv$isJammed()) {
                creeper.method_31472();
            }
        }
        broadcast(server, "message.fpv_creepers.raid_over");
    }

    public static int spawnWave(class_3218 level) {
        // Living tagged creepers from earlier waves count toward a cap of 24. With 20 existing, at
        // most 4 more spawn.
        if (!allowed(level)) return 0;
        int existing = 0;
        for (class_1297 entity : level.method_27909()) {
            if (entity instanceof class_1548 creeper && creeper.method_5805() && creeper.method_5752().contains("fpv_raid")) existing++;
        }
        int spawned = 0;
        // Only the first 8 eligible players are considered, and each gets at most one creeper per
        // wave.
        for (class_3222 player : eligible(level).stream().limit(8L).toList()) {
            if (existing + spawned >= 24) break;
            // Players are skipped when method_8311 is false at their block, or when they are more
            // than 4 blocks below the method_8624 height of their column.
            if (!level.method_8311(player.method_24515()) || player.method_23318() < level.method_8624(class_2902.class_2903.field_13203, player.method_31477(), player.method_31479()) - 4) continue;
            for (int attempt = 0; attempt < 8; attempt++) {
                double angle = level.field_9229.method_43058() * Math.PI * 2.0;
                // Each attempt picks a random point on a 20-block circle around the player, 6
                // blocks above them.
                class_243 pos = player.method_19538().method_1031(Math.cos(angle) * 20.0, 6.0, Math.sin(angle) * 20.0);
                class_2338 blockPos = class_2338.method_49638(pos);
                // The point is rejected when method_22340 or the border check fails, or when it
                // lies within 2 blocks of method_31600.
                if (!level.method_22340(blockPos) || !level.method_8621().method_11952(blockPos)
                        || blockPos.method_10264() >= level.method_31600() - 2) continue;
                class_1548 creeper = class_1299.field_6046.method_5883(level);
                creeper.method_29495(pos);
                if (!level.method_17892(creeper) || !creeper.method_6057(player)) continue;
                class_2487 data = new class_2487();
                // The creeper's data is written out, extended with the transform ticks and an
                // expiry 1200 ticks ahead, then read back so the new keys take effect.
                creeper.method_5647(data);
                data.method_10569("FpvTransformTicks", DroneTuning.TRANSFORM_TICKS);
                data.method_10544("FpvRaidExpires", level.method_8510() + 1200L);
                creeper.method_5651(data);
                creeper.method_5980(player);
                creeper.method_5780("fpv_raid");
                if (level.method_8649(creeper)) spawned++;
                // The loop breaks even when method_8649 returns false, so a failed add still ends
                // that player's attempts.
                break;
            }
        }
        return spawned;
    }

    private static void broadcast(MinecraftServer server, String key) {
        server.method_3760().method_43514(class_2561.method_43471(key), false);
    }
}
