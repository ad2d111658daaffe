// Stand-in for Minecraft's SwimGoal: it holds its place in the selector; the stand-in runs no movement AI.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class SwimGoal extends Goal {
	public SwimGoal(MobEntity entity) {
	}
}
