// Stand-in for Minecraft's Goal: a goal that never starts unless it says otherwise.
package net.minecraft.entity.ai.goal;

public abstract class Goal {
	public boolean shouldExecute() {
		return false;
	}

	public void tick() {
	}
}
