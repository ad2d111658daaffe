// Stand-in for Minecraft's MeleeAttackGoal: it holds its place in the selector; the stand-in runs no combat AI.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class MeleeAttackGoal extends Goal {
	public MeleeAttackGoal(MobEntity creature, double speed, boolean useLongMemory) {
	}
}
