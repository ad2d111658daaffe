/*
 * Builds the items creative-inventory tab and stores it in the static tab field, so code reading
 * tab before initElements runs sees null.
 */
package net.mcreator.portecium.itemgroup;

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
				// The icon is one DesertEggItem.block, and the client-only marks keep both
				// overrides off a dedicated server.
				return new ItemStack(DesertEggItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				// No search field is shown on this tab.
				return false;
			}
		};
	}
}
