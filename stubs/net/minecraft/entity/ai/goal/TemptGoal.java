// Stand-in for Minecraft's TemptGoal: it holds its place in the selector and the items that tempt; the stand-in runs
// no movement AI.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;
import net.minecraft.item.crafting.Ingredient;

public class TemptGoal extends Goal {
	public final Ingredient temptItems;

	public TemptGoal(MobEntity creature, double speed, Ingredient temptItems, boolean scaredByPlayerMovement) {
		this.temptItems = temptItems;
	}
}
