// Stand-in for Minecraft's OwnerHurtByTargetGoal: it holds its place in the selector; the stand-in runs no targeting AI.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.passive.TameableEntity;

public class OwnerHurtByTargetGoal extends Goal {
	public OwnerHurtByTargetGoal(TameableEntity tameable) {
	}
}
