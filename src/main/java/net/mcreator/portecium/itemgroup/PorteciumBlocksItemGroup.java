/*
 * Builds the creative-inventory tab for the mod's blocks and exposes it through the static tab
 * field, which stays null until initElements runs.
 */
package net.mcreator.portecium.itemgroup;

import net.tordazo.portecium.PorteciumModElements;
import net.mcreator.portecium.block.CookieBlockBlock;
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
				// The tab's icon is a one-item stack of CookieBlockBlock.block, built fresh on
				// each call.
				return new ItemStack(CookieBlockBlock.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				// Returning false leaves this tab without a search field.
				return false;
			}
		};
	}
}
