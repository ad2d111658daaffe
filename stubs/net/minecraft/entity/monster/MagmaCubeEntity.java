// Stand-in for Minecraft's MagmaCubeEntity.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * Abstract here; Minecraft's MagmaCubeEntity is a concrete class.
 */
public abstract class MagmaCubeEntity extends SlimeEntity {
	protected MagmaCubeEntity(EntityType<? extends MagmaCubeEntity> type, World world) {
		super(type, world);
	}
}
