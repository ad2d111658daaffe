/*
 * Creates the blocks creative tab, whose icon is one cookie block item and which has no search
 * bar. The static tab stays null until initElements runs, so items that reference it must be built
 * afterwards.
 */
package net.tordazo.portecium.itemgroup;

import net.tordazo.portecium.PorteciumModElements;
import net.tordazo.portecium.block.CookieBlockBlock;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@PorteciumModElements.ModElement.Tag
public class PorteciumBlocksItemGroup extends PorteciumModElements.ModElement {
	public static ItemGroup tab;
	public PorteciumBlocksItemGroup(PorteciumModElements instance) {
		super(instance, 17);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabportecium_blocks") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// A new stack is built from the injected block on each call, so the block must
				// already be registered when the icon is drawn.
				return new ItemStack(CookieBlockBlock.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				// No search bar for this tab.
				return false;
			}
		};
	}
}
