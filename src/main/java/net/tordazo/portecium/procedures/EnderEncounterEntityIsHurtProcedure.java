/*
 * When all five dependencies are present, moves the hurt entity to a random point near the given
 * coordinates. If any dependency is missing, it logs the first missing key and changes nothing.
 */
package net.tordazo.portecium.procedures;

import java.util.Map;

import net.tordazo.portecium.PorteciumMod;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Teleports the Ender Encounter to a random spot within 8 blocks of where it was hurt, at the same height.
 */
public class EnderEncounterEntityIsHurtProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		for (String key : new String[] {"entity", "x", "y", "z", "world"})
			if (dependencies.get(key) == null) {
				PorteciumMod.LOGGER.warn("Failed to load dependency " + key + " for procedure EnderEncounterEntityIsHurt!");
				return;
			}
		Entity entity = (Entity) dependencies.get("entity");
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.func_201670_d())
			entity.func_70634_a(x + (Math.random() * 16 - 8), y, z + (Math.random() * 16 - 8));
	}
}
