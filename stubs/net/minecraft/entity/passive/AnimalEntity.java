// Stand-in for Minecraft's AnimalEntity: its breeding item puts it in love, and two in love make a child.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class AnimalEntity extends AgeableEntity {
	private int inLove;

	protected AnimalEntity(EntityType<? extends AnimalEntity> type, World world) {
		super(type, world);
	}

	/** Minecraft's default breeding item is wheat, which the stand-in does not have. */
	public boolean func_70877_b(ItemStack stack) {
		return false;
	}

	protected void func_175505_a(PlayerEntity player, ItemStack stack) {
		// Shrinks even for a player in creative mode, unlike Minecraft, which leaves the stack as
		// it is in creative mode.
		stack.shrink(1);
	}

	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (func_70877_b(stack) && !field_70170_p.func_201670_d() && inLove == 0) {
			func_175505_a(player, stack);
			// Nothing here counts this down, unlike Minecraft, which lowers it every tick, so this
			// animal stays in love until it breeds.
			inLove = 600;
			return ActionResultType.SUCCESS;
		}
		return super.func_230254_b_(player, hand);
	}

	public boolean isInLove() {
		return inLove > 0;
	}

	public void spawnBabyAnimal(ServerWorld world, AnimalEntity mate) {
		AgeableEntity child = func_241840_a(world, mate);
		if (child == null)
			return;
		inLove = 0;
		mate.inLove = 0;
		child.func_70634_a(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
		world.func_217376_c(child);
	}
}
