/*
 * Adds the desert egg item. As an element with sortid 9, it adds a supplier that builds ItemCustom
 * in the items tab with registry name desert_egg. After registration, the ObjectHolder annotation
 * lets Forge put the registered item into the static block field.
 */
package net.tordazo.portecium.item;

import net.tordazo.portecium.PorteciumModElements;
import net.tordazo.portecium.itemgroup.PorteciumItemsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@PorteciumModElements.ModElement.Tag
public class DesertEggItem extends PorteciumModElements.ModElement {
	@ObjectHolder("portecium:desert_egg")
	public static final Item block = null;
	public DesertEggItem(PorteciumModElements instance) {
		super(instance, 9);
	}

	@Override
	public void initElements() {
		// The tab is read when the supplier runs, after every initElements.
		elements.items.add(() -> new ItemCustom());
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			// PorteciumItemsItemGroup.tab is read only when the supplier runs during item
			// registration.
			super(new Item.Properties().func_200916_a(PorteciumItemsItemGroup.tab));
			setRegistryName("desert_egg");
		}
	}
}
