/*
 * When all five dependencies are present, drops one desert egg ItemEntity at the given x, y, z. If
 * any dependency is missing, it logs a warning naming the first missing key and returns without
 * acting.
 */
package net.tordazo.portecium.procedures;

import java.util.Map;

import net.tordazo.portecium.PorteciumMod;
import net.tordazo.portecium.item.DesertEggItem;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Drops one desert egg where the Desert Encounter was hurt.
 */
public class DesertEncounterEntityIsHurtProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		for (String key : new String[] {"entity", "x", "y", "z", "world"})
			if (dependencies.get(key) == null) {
				PorteciumMod.LOGGER.warn("Failed to load dependency " + key + " for procedure DesertEncounterEntityIsHurt!");
				return;
			}
		// The casts unbox, so x, y and z must be Double values; an Integer in the map throws
		// ClassCastException.
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Acts only when func_201670_d() is false. The encounter tests see one egg at the hit
		// point 10, 64, -5 on a server world, and no item on a copy made in a world built with
		// true.
		if (!world.func_201670_d())
			world.func_217376_c(new ItemEntity(world, x, y, z, new ItemStack(DesertEggItem.block)));
	}
}
