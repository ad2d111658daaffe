/*
 * Registers the cookie_block block and a matching item placed in the blocks creative tab. The
 * static block field is filled by the registry through the ObjectHolder id, and the item supplier
 * reads it when called, so that supplier must run after block registration. The block drops itself
 * whenever its loot table yields nothing.
 */
package net.mcreator.portecium.block;

import java.util.Collections;
import java.util.List;

import net.tordazo.portecium.PorteciumModElements;
import net.mcreator.portecium.itemgroup.PorteciumBlocksItemGroup;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraftforge.registries.ObjectHolder;

@PorteciumModElements.ModElement.Tag
public class CookieBlockBlock extends PorteciumModElements.ModElement {
	@ObjectHolder("portecium:cookie_block")
	public static final Block block = null;
	public CookieBlockBlock(PorteciumModElements instance) {
		super(instance, 17);
	}

	@Override
	public void initElements() {
		// Suppliers are only queued here; the block and item are built when the element system
		// invokes them.
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(PorteciumBlocksItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			// The final lambda maps every block state to 0.
			super(AbstractBlock.Properties.func_200945_a(Material.field_151580_n).func_200947_a(SoundType.field_185854_g).func_200948_a(1f, 10f)
					.func_235838_a_(s -> 0));
			setRegistryName("cookie_block");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Loot-table drops come first, and a non-empty result is returned unchanged.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// Fallback for an empty drop list, so a block without loot entries still yields
			// exactly one of itself.
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
