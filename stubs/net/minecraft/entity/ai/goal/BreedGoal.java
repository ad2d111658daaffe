// Stand-in for Minecraft's BreedGoal: an animal in love that finds another of its kind in love in its world breeds
// with it.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.server.ServerWorld;

public class BreedGoal extends Goal {
	private final AnimalEntity animal;
	private AnimalEntity mate;

	public BreedGoal(AnimalEntity animal, double speed) {
		this.animal = animal;
	}

	@Override
	public boolean shouldExecute() {
		if (!animal.isInLove())
			return false;
		for (Entity other : animal.field_70170_p.entities)
			if (other != animal && other.getClass() == animal.getClass() && ((AnimalEntity) other).isInLove()) {
				mate = (AnimalEntity) other;
				return true;
			}
		return false;
	}

	@Override
	public void tick() {
		// Breeds at once here; Minecraft's goal waits sixty ticks with the mate close.
		animal.spawnBabyAnimal((ServerWorld) animal.field_70170_p, mate);
	}
}
