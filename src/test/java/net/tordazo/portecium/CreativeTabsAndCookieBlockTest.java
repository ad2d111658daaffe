/*
 * Tests the three creative tabs and the cookie block, with the mod loaded once for the class. The
 * tab checks compare the label, an icon stack holding one item, the absence of a search bar, and
 * the tab each listed item reports. The block checks cover its hardness, resistance and light
 * level, and how its drops depend on the loot context.
 */
package net.tordazo.portecium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.tordazo.portecium.block.CookieBlockBlock;
import net.tordazo.portecium.itemgroup.PorteciumBlocksItemGroup;
import net.tordazo.portecium.itemgroup.PorteciumItemsItemGroup;
import net.tordazo.portecium.itemgroup.PorteciumMobsItemGroup;

class CreativeTabsAndCookieBlockTest {
	@BeforeAll
	static void load() throws Exception {
		Loaded.mod();
	}

	@Test
	void eachTabShowsItsIconAndHoldsItsItems() {
		assertTab(PorteciumBlocksItemGroup.tab, "tabportecium_blocks", Loaded.item("cookie_block"), Loaded.item("cookie_block"));
		assertTab(PorteciumItemsItemGroup.tab, "tabportecium_items", Loaded.item("desert_egg"), Loaded.item("desert_egg"));
		// The mobs tab shows a vanilla item as its icon, while the two spawn eggs are the items it
		// holds.
		assertTab(PorteciumMobsItemGroup.tab, "tabportecium_mobs", Items.field_196171_cz, Loaded.item("desert_encounter_spawn_egg"),
				Loaded.item("ender_encounter_spawn_egg"));
	}

	private static void assertTab(ItemGroup tab, String label, Item icon, Item... items) {
		assertEquals(label, tab.getLabel());
		// The icon is compared as the item of the stack returned by func_78016_d, and that stack
		// must hold exactly one.
		assertSame(icon, tab.func_78016_d().func_77973_b());
		assertEquals(1, tab.func_78016_d().getCount());
		assertFalse(tab.hasSearchBar());
		for (Item item : items)
			assertSame(tab, item.getGroup());
	}

	@Test
	void theCookieBlockDropsItselfOnlyWhenItsLootIsEmpty() {
		Block block = CookieBlockBlock.block;
		BlockState state = new BlockState(block);
		assertEquals(1f, block.properties.hardness);
		assertEquals(10f, block.properties.resistance);
		assertEquals(0, block.properties.lightLevel.applyAsInt(state));

		// An empty loot builder must give exactly one cookie_block item, so the block drops
		// itself.
		List<ItemStack> drops = block.func_220076_a(state, new LootContext.Builder());
		assertEquals(1, drops.size());
		assertSame(Loaded.item("cookie_block"), drops.get(0).func_77973_b());
		assertEquals(1, drops.get(0).getCount());

		// When the builder's loot already holds three bones, that stack is returned as the only
		// drop and the self-drop is gone.
		LootContext.Builder loot = new LootContext.Builder();
		ItemStack bones = new ItemStack(Items.field_151103_aS, 3);
		loot.loot.add(bones);
		assertEquals(Collections.singletonList(bones), block.func_220076_a(state, loot));
	}
}
