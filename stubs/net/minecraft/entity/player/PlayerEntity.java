// Stand-in for Minecraft's PlayerEntity.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	protected PlayerEntity(World world) {
		// Passes a null entity type, where Minecraft's player passes EntityType.PLAYER.
		super(null, world, registerAttributes().func_233813_a_());
	}
}
