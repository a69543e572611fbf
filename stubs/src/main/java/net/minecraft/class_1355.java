// Stand-in for Minecraft's GoalSelector: priorities and controls decide which goals run.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class class_1355 {
	private record Entry(int priority, class_1352 goal) { }

	private final List<Entry> goals = new ArrayList<>();
	private final Set<Entry> running = new HashSet<>();
	private int ticks;

	public void method_6277(int priority, class_1352 goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(Entry::priority));
	}

	void tick() {
		ticks++;
		for (Entry e : goals) {
			if (running.contains(e) && !e.goal().method_6266()) {
				running.remove(e);
				e.goal().method_6270();
			}
		}
		for (Entry e : goals) {
			if (running.contains(e)) continue;
			// A goal may take controls only from running goals of a lower priority, which then stop.
			List<Entry> rivals = running.stream().filter(r -> !Collections.disjoint(r.goal().getControls(), e.goal().getControls())).toList();
			if (rivals.stream().anyMatch(r -> r.priority() <= e.priority()) || !e.goal().method_6264()) continue;
			for (Entry rival : rivals) {
				running.remove(rival);
				rival.goal().method_6270();
			}
			running.add(e);
			e.goal().method_6269();
		}
		for (Entry e : goals) if (running.contains(e) && (e.goal().method_38846() || ticks % 2 == 0)) e.goal().method_6268();
	}
}
