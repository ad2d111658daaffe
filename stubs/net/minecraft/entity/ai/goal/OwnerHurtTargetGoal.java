// Stand-in for Minecraft's OwnerHurtTargetGoal: it holds its place in the selector; the stand-in runs no targeting AI.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.passive.TameableEntity;

public class OwnerHurtTargetGoal extends Goal {
	public OwnerHurtTargetGoal(TameableEntity tameable) {
	}
}
