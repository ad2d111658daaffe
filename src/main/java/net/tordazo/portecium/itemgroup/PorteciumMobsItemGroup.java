/*
 * Creates the mobs creative tab, used by the spawn egg, with a fixed vanilla item as its icon and
 * no search bar. The static tab stays null until initElements runs, so the spawn egg supplier must
 * run afterwards.
 */
package net.tordazo.portecium.itemgroup;

import net.tordazo.portecium.PorteciumModElements;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@PorteciumModElements.ModElement.Tag
public class PorteciumMobsItemGroup extends PorteciumModElements.ModElement {
	public static ItemGroup tab;
	public PorteciumMobsItemGroup(PorteciumModElements instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabportecium_mobs") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// A fixed vanilla item, so the icon does not depend on any element of this mod
				// being registered.
				return new ItemStack(Items.field_196171_cz, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				// No search bar for this tab.
				return false;
			}
		};
	}
}
