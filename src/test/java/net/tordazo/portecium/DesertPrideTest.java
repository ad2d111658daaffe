/*
 * Tests the tameable Desert Pride: its attributes, goals, sounds and model, then what happens when
 * players use items on it. Taming depends on the mob's random source, so use() reseeds it to force
 * a tame or a miss, and tamed() builds on that to give an owned pride. Each test creates fresh
 * worlds and players. Results are read from health, stack counts, ownership and the world's
 * entityStates map.
 */
package net.tordazo.portecium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.tordazo.portecium.entity.DesertPrideFriendlyEntity;
import net.tordazo.portecium.entity.DesertPrideFriendlyEntity.CustomEntity;

class DesertPrideTest {
	@BeforeAll
	static void load() throws Exception {
		Loaded.mod();
	}

	private static CustomEntity spawn(World world) {
		return Loaded.spawn(DesertPrideFriendlyEntity.entity, world);
	}

	/** The player uses the stack on the pride, whose random source is seeded to tame on this try or not. */
	private static ActionResultType use(CustomEntity pride, ServerPlayerEntity player, ItemStack stack, boolean tames) {
		// Tries seeds from 0 upward until the first nextInt(3) of a new Random with that seed is 0
		// exactly when tames is true. This works only if the pride's next draw after reseeding is
		// that same nextInt(3).
		long seed = 0;
		// == is evaluated before !=, so the loop continues while "the draw is 0" differs from
		// tames.
		while (new Random(seed).nextInt(3) == 0 != tames)
			seed++;
		// Reseeds the pride's own random source, so its next draw matches the one found above.
		pride.field_70146_Z.setSeed(seed);
		player.setHeldItem(Hand.MAIN_HAND, stack);
		return pride.processInitialInteract(player, Hand.MAIN_HAND);
	}

	private static CustomEntity tamed(ServerWorld world, ServerPlayerEntity owner) {
		CustomEntity pride = spawn(world);
		use(pride, owner, new ItemStack(Items.field_151103_aS), true);
		return pride;
	}

	@Test
	void itSpawnsWithItsAttributesGoalsAndLurkerSounds() throws Exception {
		CustomEntity pride = spawn(new ServerWorld());
		// func_110143_aJ reads the value that setHealth sets in the healing test, so a new pride
		// starts at 16.
		assertEquals(16, pride.func_110143_aJ());
		assertEquals(0.3, pride.getAttributeValue(Attributes.field_233821_d_));
		assertEquals(4, pride.getAttributeValue(Attributes.field_233823_f_));
		// assertGoals walks the selector in iteration order and fails on any extra goal, so both
		// the order and the priorities 1 and 6 to 13 must match exactly.
		EncounterBossesTest.assertGoals(pride.field_70714_bg, MeleeAttackGoal.class, 1, TemptGoal.class, 6, FollowOwnerGoal.class, 7,
				RandomWalkingGoal.class, 8, OwnerHurtByTargetGoal.class, 9, OwnerHurtTargetGoal.class, 10, LookRandomlyGoal.class, 11,
				SwimGoal.class, 12, BreedGoal.class, 13);
		// The target selector must hold a HurtByTargetGoal at 2, then three
		// NearestAttackableTargetGoal entries at 3, 4 and 5.
		EncounterBossesTest.assertGoals(pride.field_70715_bh, HurtByTargetGoal.class, 2, NearestAttackableTargetGoal.class, 3,
				NearestAttackableTargetGoal.class, 4, NearestAttackableTargetGoal.class, 5);
		// Finds the tempt goal, then checks that it accepts a bone and refuses the desert egg.
		TemptGoal tempt = (TemptGoal) pride.field_70714_bg.goals.keySet().stream().filter(goal -> goal instanceof TemptGoal).findFirst().get();
		assertTrue(tempt.temptItems.test(new ItemStack(Items.field_151103_aS)));
		assertFalse(tempt.temptItems.test(new ItemStack(Loaded.item("desert_egg"))));
		// The pride uses the three lurker sounds that PorteciumModElements registers, compared by
		// identity with the registry entries.
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("portecium:entity.lurker.ambient")), pride.func_184639_G());
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("portecium:entity.lurker.hurt")),
				pride.func_184601_bQ(new DamageSource("generic")));
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("portecium:entity.lurker.death")), pride.func_184615_bR());

		// Drawn in a world built with true, the pride shows nine parts holding nine boxes in total
		// under its own texture, which must be a square of 32 pixels.
		Loaded.Drawing drawing = Loaded.draw(DesertPrideFriendlyEntity.entity, spawn(new World(true)));
		assertEquals(9, drawing.parts.get("portecium:textures/desert_pride.png").size());
		assertEquals(9, drawing.boxes("portecium:textures/desert_pride.png"));
		EncounterBossesTest.assertImage("portecium:textures/desert_pride.png", 32);
	}

	@Test
	void aBoneIsUsedUpAndTamesItOneTryInThree() {
		// Runs once with a forced tame and once with a forced miss. Both return CONSUME and use
		// one of the two bones.
		for (boolean tames : new boolean[] {true, false}) {
			ServerWorld world = new ServerWorld();
			ServerPlayerEntity player = new ServerPlayerEntity(world);
			CustomEntity pride = spawn(world);
			ItemStack bones = new ItemStack(Items.field_151103_aS, 2);
			assertEquals(ActionResultType.CONSUME, use(pride, player, bones, tames));
			assertEquals(1, bones.getCount());
			assertEquals(tames, pride.func_70909_n());
			assertEquals(tames, pride.func_152114_e(player));
			// entityStates holds the last byte recorded for the pride: 7 after a tame, 6 after a
			// miss.
			assertEquals((byte) (tames ? 7 : 6), world.entityStates.get(pride));
		}
	}

	@Test
	void itsOwnersBoneHealsFourUpToItsMaximumAndOnlyTheOwnersDoes() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity owner = new ServerPlayerEntity(world);
		CustomEntity pride = tamed(world, owner);
		pride.setHealth(10);
		ItemStack bones = new ItemStack(Items.field_151103_aS, 3);
		// The pride is already owned, so false only keeps the draw from taming again. At 10
		// health, the first bone raises it to 14; the second is capped at 16 instead of 18. Both
		// bones are used, leaving 1 of 3.
		assertEquals(ActionResultType.CONSUME, use(pride, owner, bones, false));
		assertEquals(14, pride.func_110143_aJ());
		use(pride, owner, bones, false);
		assertEquals(16, pride.func_110143_aJ());
		assertEquals(1, bones.getCount());

		pride.setHealth(10);
		ServerPlayerEntity stranger = new ServerPlayerEntity(world);
		// A stranger still gets CONSUME even with the draw forced to tame, but the pride's health
		// stays 10, no bone is used and ownership does not change.
		assertEquals(ActionResultType.CONSUME, use(pride, stranger, bones, true));
		assertEquals(10, pride.func_110143_aJ());
		assertEquals(1, bones.getCount());
		assertTrue(pride.func_152114_e(owner));
	}

	@Test
	void otherItemsAndSpawnEggsGoToTheParentAndChangeNothing() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		CustomEntity pride = spawn(world);
		// The desert egg and a spawn egg both return PASS, keep their count, leave the pride
		// untamed and record no state byte.
		for (String item : new String[] {"desert_egg", "desert_encounter_spawn_egg"}) {
			ItemStack stack = new ItemStack(Loaded.item(item));
			assertEquals(ActionResultType.PASS, use(pride, player, stack, true));
			assertEquals(1, stack.getCount());
			assertFalse(pride.func_70909_n());
			assertNull(world.entityStates.get(pride));
		}
	}

	@Test
	void onAClientWorldItOnlyPredictsTheOutcome() {
		World client = new World(true);
		ServerPlayerEntity owner = new ServerPlayerEntity(new ServerWorld());
		CustomEntity pride = spawn(client);
		ItemStack bone = new ItemStack(Items.field_151103_aS);
		// In a world built with true, the bone returns SUCCESS but is not used up and does not
		// tame, while both eggs return PASS.
		assertEquals(ActionResultType.SUCCESS, use(pride, owner, bone, true));
		assertEquals(ActionResultType.PASS, use(pride, owner, new ItemStack(Loaded.item("desert_egg")), true));
		assertEquals(ActionResultType.PASS, use(pride, owner, new ItemStack(Loaded.item("desert_encounter_spawn_egg")), true));
		assertEquals(1, bone.getCount());
		assertFalse(pride.func_70909_n());
		// After func_193101_c(owner), that player's desert egg returns SUCCESS and another
		// player's returns PASS. Nothing on this world ever records a state byte.
		pride.func_193101_c(owner);
		assertEquals(ActionResultType.SUCCESS, use(pride, owner, new ItemStack(Loaded.item("desert_egg")), true));
		assertEquals(ActionResultType.PASS, use(pride, new ServerPlayerEntity(new ServerWorld()), new ItemStack(Loaded.item("desert_egg")), true));
		assertTrue(client.entityStates.isEmpty());
	}

	@Test
	void twoInLoveThroughTheirOwnersBonesBreedANewDesertPride() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity owner = new ServerPlayerEntity(world);
		CustomEntity mother = tamed(world, owner);
		CustomEntity father = tamed(world, owner);
		// An update before feeding spawns nothing, so there are still only the two tamed prides.
		mother.updateEntityActionState();
		assertEquals(2, world.entities.size());

		ItemStack bones = new ItemStack(Items.field_151103_aS, 2);
		// Both prides are tamed and at full health, so the owner's bones return SUCCESS here and
		// both bones are used.
		assertEquals(ActionResultType.SUCCESS, use(mother, owner, bones, false));
		assertEquals(ActionResultType.SUCCESS, use(father, owner, bones, false));
		assertEquals(0, bones.getCount());
		assertTrue(mother.isInLove() && father.isInLove());
		// One update of the mother adds the child as the third entity, of the same type and class,
		// and clears love on both parents.
		mother.updateEntityActionState();
		assertEquals(3, world.entities.size());
		assertSame(DesertPrideFriendlyEntity.entity, world.entities.get(2).getType());
		assertTrue(world.entities.get(2) instanceof CustomEntity);
		assertFalse(mother.isInLove() || father.isInLove());
	}
}
