// Stand-in for Minecraft's LookRandomlyGoal: it holds its place in the selector; the stand-in runs no movement AI.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
	public LookRandomlyGoal(MobEntity entity) {
	}
}
