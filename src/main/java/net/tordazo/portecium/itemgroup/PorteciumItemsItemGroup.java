/*
 * Creates the items creative tab, whose icon is one stack of the desert egg item and which has no
 * search bar. The static tab stays null until initElements runs, so items placed in it must be
 * constructed after that.
 */
package net.tordazo.portecium.itemgroup;

import net.tordazo.portecium.PorteciumModElements;
import net.tordazo.portecium.item.DesertEggItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@PorteciumModElements.ModElement.Tag
public class PorteciumItemsItemGroup extends PorteciumModElements.ModElement {
	public static ItemGroup tab;
	public PorteciumItemsItemGroup(PorteciumModElements instance) {
		super(instance, 8);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabportecium_items") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// Reads the static field of the desert egg element each time the icon is
				// requested, so it must be set by then.
				return new ItemStack(DesertEggItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				// No search bar for this tab.
				return false;
			}
		};
	}
}
