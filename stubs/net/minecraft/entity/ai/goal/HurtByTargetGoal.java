// Stand-in for Minecraft's HurtByTargetGoal: it holds its place in the selector; the stand-in runs no targeting AI.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class HurtByTargetGoal extends Goal {
	public HurtByTargetGoal(MobEntity creature) {
	}
}
