// Stand-in for Minecraft's GoalSelector: goals by priority; a tick runs, lowest number first, each that can start.
package net.minecraft.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {
	public final Map<Goal, Integer> goals = new LinkedHashMap<>();

	public void func_75776_a(int priority, Goal goal) {
		goals.put(goal, priority);
	}

	public void tick() {
		// Ignores control flags here, so conflicting goals all run.
		goals.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(Map.Entry::getKey).filter(Goal::shouldExecute)
				.forEach(Goal::tick);
	}
}
