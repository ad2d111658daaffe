/*
 * Checks end to end that loading the mod finds exactly the eight tagged elements and keeps them
 * ordered by sortid. It also checks that the mod registers exactly the blocks, items and entities
 * those elements supply, plus the three lurker sounds. It then confirms that the ObjectHolder
 * fields refer to the registered objects, and that every registered entity type has attributes and
 * a renderer.
 */
package net.tordazo.portecium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.tordazo.portecium.block.CookieBlockBlock;
import net.tordazo.portecium.item.DesertEggItem;

class PorteciumModTest {
	@Test
	void theHostLoadsEveryElementAndRegistersWhatTheyGive() throws Exception {
		List<PorteciumModElements.ModElement> elements = Loaded.mod().elements.getElements();
		// Compared as a set of simple names, so order does not matter here; the loop below checks
		// order.
		assertEquals(new HashSet<>(Arrays.asList("PorteciumMobsItemGroup", "DesertEncounterEntity", "DesertPrideFriendlyEntity",
				"PorteciumItemsItemGroup", "DesertEggItem", "EnderEncounterEntity", "CookieBlockBlock", "PorteciumBlocksItemGroup")),
				elements.stream().map(element -> element.getClass().getSimpleName()).collect(Collectors.toSet()));
		// Each element must lie in this package tree, and sortid must never decrease from one
		// element to the next.
		for (int i = 0; i < elements.size(); i++) {
			assertTrue(elements.get(i).getClass().getName().startsWith("net.tordazo.portecium."));
			if (i > 0)
				assertTrue(elements.get(i - 1).sortid <= elements.get(i).sortid);
		}
		assertEquals(8, elements.size());

		// One block, compared as a list; the four items are compared as a set, since registry
		// order is not fixed by these checks.
		assertEquals(Arrays.asList("portecium:cookie_block"), names(ForgeRegistries.BLOCKS));
		assertEquals(new HashSet<>(Arrays.asList("portecium:cookie_block", "portecium:desert_egg", "portecium:desert_encounter_spawn_egg",
				"portecium:ender_encounter_spawn_egg")), new HashSet<>(names(ForgeRegistries.ITEMS)));
		assertEquals(new HashSet<>(Arrays.asList("portecium:desert_encounter", "portecium:ender_encounter", "portecium:desert_pride_friendly")),
				new HashSet<>(names(ForgeRegistries.ENTITIES)));
		// containsAll, because the sound registry may hold other sounds besides the mod's three.
		assertTrue(names(ForgeRegistries.SOUND_EVENTS).containsAll(
				Arrays.asList("portecium:entity.lurker.ambient", "portecium:entity.lurker.hurt", "portecium:entity.lurker.death")));

		assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("portecium:cookie_block")), CookieBlockBlock.block);
		assertSame(Loaded.item("desert_egg"), DesertEggItem.block);
		// Covers every registered entity type, and the failure message names the type that has no
		// attributes.
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			assertNotNull(GlobalEntityTypeAttributes.getAttributesForEntity(type), type.getRegistryName() + " has no attributes");
			assertNotNull(RenderingRegistry.createRenderer(type));
		}
	}

	private static List<String> names(ForgeRegistry<?> registry) {
		// Maps each entry to its registry name as a string such as portecium:cookie_block.
		return registry.getValues().stream().map(entry -> entry.getRegistryName().toString()).collect(Collectors.toList());
	}
}
