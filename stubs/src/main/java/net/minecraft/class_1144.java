// Stand-in for Minecraft's SoundManager: plays nothing aloud; ticks tickable sounds and drops finished ones.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1144 {
	public final List<class_1113> playing = new ArrayList<>();

	public void method_4873(class_1113 sound) { playing.add(sound); }

	void tick() {
		for (class_1113 sound : List.copyOf(playing)) {
			if (sound instanceof class_1101 moving) moving.method_16896();
			if (sound.isDone()) playing.remove(sound);
		}
	}
}
