/*
 * Builds the mobs creative-inventory tab and keeps it in the static tab field, which is assigned
 * only when initElements is called.
 */
package net.mcreator.portecium.itemgroup;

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
				// Uses a single vanilla item, Items.field_196171_cz, as the tab's icon rather than
				// a mod item.
				return new ItemStack(Items.field_196171_cz, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				// Returning false hides the search field.
				return false;
			}
		};
	}
}
