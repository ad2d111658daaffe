// Stand-in for Minecraft's MobEntity: goal and target selectors, filled on a server world, persistence and
// interaction with a player.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class MobEntity extends LivingEntity {
	public final GoalSelector field_70714_bg = new GoalSelector();
	public final GoalSelector field_70715_bh = new GoalSelector();
	protected int field_70728_aV;
	private boolean noAI;
	public boolean persistenceRequired;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		if (world != null && !world.func_201670_d())
			func_184651_r();
	}

	public static AttributeModifierMap.MutableAttribute func_233666_p_() {
		return registerAttributes();
	}

	protected void func_184651_r() {
	}

	public void func_94061_f(boolean disable) {
		noAI = disable;
	}

	public void func_110163_bv() {
		persistenceRequired = true;
	}

	public boolean func_213397_c(double distanceToClosestPlayer) {
		return true;
	}

	protected SoundEvent func_184639_G() {
		return null;
	}

	/** One AI update: the target goals, the goals, then func_70619_bc. */
	public final void updateEntityActionState() {
		if (noAI)
			return;
		field_70715_bh.tick();
		field_70714_bg.tick();
		func_70619_bc();
	}

	protected void func_70619_bc() {
	}

	/** A player uses the item in the given hand on this mob. */
	public final ActionResultType processInitialInteract(PlayerEntity player, Hand hand) {
		// Goes straight to func_230254_b_ here; Minecraft first handles leads, name tags and spawn
		// eggs.
		return func_230254_b_(player, hand);
	}

	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		return ActionResultType.PASS;
	}

	public ILivingEntityData func_213386_a(ServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData,
			CompoundNBT nbt) {
		// Returns spawnData untouched here; Minecraft also adds a follow-range bonus and may make
		// the mob left-handed.
		return spawnData;
	}
}
