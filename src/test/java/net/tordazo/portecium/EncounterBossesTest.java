/*
 * Tests the two encounter bosses against shared expectations. These are stats and goals in
 * assertBoss, generic hurt and death sounds, one 225 hit through hitOnce, and a boss bar in
 * assertBossBar. Each boss also has its own hurt reaction: an egg drop for one, a teleport for the
 * other. Bosses are spawned from their spawn eggs' types, which also checks the eggs. Later tests
 * cover the client copy built from the spawn packet, and the renderers' parts, boxes, leg angles,
 * textures and light. assertGoals and assertImage are package-visible for DesertPrideTest.
 */
package net.tordazo.portecium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.tordazo.portecium.entity.DesertEncounterEntity;
import net.tordazo.portecium.entity.EnderEncounterEntity;
import net.tordazo.portecium.item.DesertEggItem;

class EncounterBossesTest {
	private static final DamageSource HIT = new DamageSource("generic");

	@BeforeAll
	static void load() throws Exception {
		Loaded.mod();
	}

	@Test
	void theDesertEncounterDropsAnEggEachHitAndShowsAYellowBar() {
		ServerWorld world = new ServerWorld();
		// Spawning through the egg's entity type also checks that the spawn egg points at this
		// boss.
		DesertEncounterEntity.CustomEntity boss = Loaded.spawn(egg("desert_encounter_spawn_egg"), world);
		assertBoss(boss);
		assertGenericSounds(boss.func_184601_bQ(HIT), boss.func_184615_bR());
		hitOnce(boss);
		// Keeps only item entities, because the boss itself is also in world.entities.
		List<ItemEntity> drops = world.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).collect(Collectors.toList());
		assertEquals(1, drops.size());
		assertSame(DesertEggItem.block, drops.get(0).getItem().func_77973_b());
		// The egg must land exactly at the point hitOnce placed the boss: 10, 64, -5.
		assertEquals(Arrays.asList(10.0, 64.0, -5.0),
				Arrays.asList(drops.get(0).func_226277_ct_(), drops.get(0).func_226278_cu_(), drops.get(0).func_226281_cx_()));
		assertBossBar(boss, world, BossInfo.Color.YELLOW);
	}

	@Test
	void theEnderEncounterTeleportsWithinEightBlocksEachHitAndShowsAPurpleBar() {
		ServerWorld world = new ServerWorld();
		EnderEncounterEntity.CustomEntity boss = Loaded.spawn(egg("ender_encounter_spawn_egg"), world);
		assertBoss(boss);
		assertGenericSounds(boss.func_184601_bQ(HIT), boss.func_184615_bR());
		hitOnce(boss);
		// Each horizontal coordinate must stay within 8 of the hit point, and the pair must differ
		// from it. y must stay 64, and no item is dropped, so the boss is the only entity.
		assertTrue(Math.abs(boss.func_226277_ct_() - 10) <= 8 && Math.abs(boss.func_226281_cx_() + 5) <= 8);
		assertNotEquals(Arrays.asList(10.0, -5.0), Arrays.asList(boss.func_226277_ct_(), boss.func_226281_cx_()));
		assertEquals(64, boss.func_226278_cu_());
		assertEquals(1, world.entities.size());
		assertBossBar(boss, world, BossInfo.Color.PURPLE);
	}

	private static void assertGenericSounds(SoundEvent hurt, SoundEvent death) {
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt")), hurt);
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death")), death);
	}

	private static void hitOnce(MobEntity boss) {
		// Places the boss at a known point. The 225 hit must then be accepted and leave 225 of the
		// 450 that assertBoss expects.
		boss.func_70634_a(10, 64, -5);
		assertTrue(boss.func_70097_a(HIT, 225));
		assertEquals(225, boss.func_110143_aJ());
	}

	private static EntityType<?> egg(String name) {
		// Reads the entity type held by the spawn egg; the cast fails if the named item is not a
		// SpawnEggItem.
		return ((SpawnEggItem) Loaded.item(name)).type;
	}

	private static void assertBoss(MobEntity boss) {
		// Both health reads give 450 at spawn, the figure hitOnce later halves.
		assertEquals(450, boss.func_110143_aJ());
		assertEquals(450, boss.func_110138_aP());
		assertEquals(0.3, boss.getAttributeValue(Attributes.field_233821_d_));
		assertEquals(0, boss.getAttributeValue(Attributes.field_233826_i_));
		assertEquals(15, boss.getAttributeValue(Attributes.field_233823_f_));
		// persistenceRequired must be set, and both boolean queries that follow must return false.
		assertTrue(boss.persistenceRequired);
		assertFalse(boss.func_213397_c(0));
		assertFalse(boss.func_184222_aU());
		assertGoals(boss.field_70714_bg, MeleeAttackGoal.class, 1, RandomWalkingGoal.class, 3, LookRandomlyGoal.class, 4, SwimGoal.class, 7);
		assertGoals(boss.field_70715_bh, HurtByTargetGoal.class, 2, NearestAttackableTargetGoal.class, 5, NearestAttackableTargetGoal.class, 6);
		// Skips the HurtByTargetGoal, then requires the two attack goals to target PlayerEntity
		// and then ServerPlayerEntity, in that order.
		Iterator<Goal> targets = boss.field_70715_bh.goals.keySet().iterator();
		targets.next();
		assertSame(PlayerEntity.class, ((NearestAttackableTargetGoal<?>) targets.next()).targetClass);
		assertSame(ServerPlayerEntity.class, ((NearestAttackableTargetGoal<?>) targets.next()).targetClass);
	}

	/**
	 * classesAndPriorities alternates a goal class and its priority, for example
	 * MeleeAttackGoal.class, 1. Goals are checked in the selector map's iteration order and by
	 * exact class, and any goal left over fails the final check.
	 */
	static void assertGoals(GoalSelector selector, Object... classesAndPriorities) {
		Iterator<Map.Entry<Goal, Integer>> goals = selector.goals.entrySet().iterator();
		for (int i = 0; i < classesAndPriorities.length; i += 2) {
			Map.Entry<Goal, Integer> goal = goals.next();
			assertSame(classesAndPriorities[i], goal.getKey().getClass());
			assertEquals(classesAndPriorities[i + 1], goal.getValue());
		}
		assertFalse(goals.hasNext());
	}

	private static void assertBossBar(MobEntity boss, ServerWorld world, BossInfo.Color color) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		// After func_184178_b the player holds exactly one bar, and after func_184203_c none, so
		// the bar follows the player being added and removed.
		boss.func_184178_b(player);
		assertEquals(1, player.bossBars.size());
		ServerBossInfo bar = player.bossBars.iterator().next();
		assertEquals(color, bar.color);
		assertEquals(BossInfo.Overlay.PROGRESS, bar.overlay);
		assertEquals(boss.getType().getTranslationKey(), bar.name.getString());
		// Both callers run hitOnce first, so after an update the bar must show 0.5, the half
		// health left by that hit.
		boss.updateEntityActionState();
		assertEquals(0.5f, bar.getPercent());
		boss.func_184203_c(player);
		assertTrue(player.bossBars.isEmpty());
	}

	@Test
	void theSpawnPacketBuildsAClientCopyThatTheProceduresLeaveAlone() {
		for (EntityType<?> type : Arrays.asList(DesertEncounterEntity.entity, EnderEncounterEntity.entity)) {
			// Each boss is spawned on a server world, and its spawn packet is turned back into an
			// entity on a world built with true through the type's customClientSpawn.
			FMLPlayMessages.SpawnEntity packet = (FMLPlayMessages.SpawnEntity) Loaded.spawn(type, new ServerWorld()).func_213297_N();
			World client = new World(true);
			MobEntity copy = (MobEntity) packet.type.customClientSpawn(packet, client);
			assertSame(type, copy.getType());
			assertSame(client, copy.field_70170_p);
			// On that copy, a 10 hit is refused, health stays 450, no item appears and x, z stay
			// at 1, 3, so neither hurt procedure has acted.
			copy.func_70634_a(1, 2, 3);
			assertFalse(copy.func_70097_a(HIT, 10));
			assertEquals(450, copy.func_110143_aJ());
			assertTrue(client.entities.isEmpty());
			assertEquals(Arrays.asList(1.0, 3.0), Arrays.asList(copy.func_226277_ct_(), copy.func_226281_cx_()));
		}
	}

	@Test
	void theRenderersDrawTheBodyAndSwingingLegsWithTheirTextures() throws Exception {
		for (EntityType<?> type : Arrays.asList(DesertEncounterEntity.entity, EnderEncounterEntity.entity)) {
			MobEntity boss = Loaded.spawn(type, new World(true));
			// Sets limbSwingAmount so the legs swing: parts 1, 3, 5 and 7 alternate between -0.5
			// and 0.5, and part 2 reads -0.48.
			boss.limbSwingAmount = 0.5f;
			Loaded.Drawing drawing = Loaded.draw(type, boss);
			String texture = "portecium:textures/" + type.getRegistryName().getPath() + ".png";
			List<ModelRenderer> parts = drawing.parts.get(texture);
			assertEquals(9, parts.size());
			// Nine parts but thirteen boxes, so some parts carry more than one box.
			assertEquals(13, drawing.boxes(texture));
			assertEquals(Arrays.asList(-0.5f, 0.5f, -0.5f, 0.5f),
					Arrays.asList(parts.get(1).field_78795_f, parts.get(3).field_78795_f, parts.get(5).field_78795_f, parts.get(7).field_78795_f));
			assertEquals(-0.48f, parts.get(2).field_78795_f);
			assertImage(texture, 128);
		}
		// The ender boss draws a second layer with its face texture at packed light 15728640,
		// while the body keeps the 100 passed in by Loaded.draw. The desert boss draws under one
		// texture only.
		Loaded.Drawing ender = Loaded.draw(EnderEncounterEntity.entity, Loaded.spawn(EnderEncounterEntity.entity, new World(true)));
		assertEquals(13, ender.boxes("portecium:textures/ender_encounters_face.png"));
		assertEquals(15728640, ender.light.get("portecium:textures/ender_encounters_face.png"));
		assertEquals(100, ender.light.get("portecium:textures/ender_encounter.png"));
		assertImage("portecium:textures/ender_encounters_face.png", 128);
		assertEquals(1, Loaded.draw(DesertEncounterEntity.entity, Loaded.spawn(DesertEncounterEntity.entity, new World(true))).parts.size());
	}

	/**
	 * Loads the texture by its resource location and requires a square image of the given side, 32
	 * or 128 in these tests.
	 */
	static void assertImage(String texture, int size) throws Exception {
		BufferedImage image = ModLoader.loadTexture(new ResourceLocation(texture));
		assertNotNull(image, texture);
		assertEquals(Arrays.asList(size, size), Arrays.asList(image.getWidth(), image.getHeight()));
	}
}
