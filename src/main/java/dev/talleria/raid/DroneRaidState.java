/*
 * Stores the night drone raid schedule for one level as tagged data: the tick when the next raid
 * becomes eligible, the tick an active raid started, and how many waves have spawned. load
 * rebuilds it from a tag, and method_75 writes the same three keys back.
 */
package dev.talleria.raid;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

/** Per-overworld saved schedule for night drone raids. */
public final class DroneRaidState extends class_18 {
    public static final class_18.class_8645<DroneRaidState> FACTORY = new class_18.class_8645<>(
            DroneRaidState::new, DroneRaidState::load, null);
    /**
     * -1 means no raid has been scheduled yet, and DroneRaids.tick replaces it before any
     * comparison.
     */
    public long nextRaid = -1;
    /**
     * -1 means no raid is running, and any value of 0 or more marks an active raid.
     */
    public long startedAt = -1;
    public int waves;

    public static DroneRaidState load(class_2487 tag, class_7225.class_7874 registries) {
        DroneRaidState state = new DroneRaidState();
        state.nextRaid = tag.method_10537("NextRaid");
        // When the tag has no StartedAt key, the state loads as idle.
        state.startedAt = tag.method_10545("StartedAt") ? tag.method_10537("StartedAt") : -1L;
        // Clamped to the three waves a raid can spawn, so a saved 7 loads as 3 and a negative
        // count loads as 0.
        state.waves = Math.clamp(tag.method_10550("Waves"), 0, 3);
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        tag.method_10544("NextRaid", this.nextRaid);
        tag.method_10544("StartedAt", this.startedAt);
        tag.method_10569("Waves", this.waves);
        return tag;
    }
}
