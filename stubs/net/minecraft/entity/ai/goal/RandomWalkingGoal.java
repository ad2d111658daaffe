// Stand-in for Minecraft's RandomWalkingGoal: it holds its place in the selector; the stand-in runs no movement AI.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class RandomWalkingGoal extends Goal {
	public RandomWalkingGoal(MobEntity creature, double speed) {
	}
}
