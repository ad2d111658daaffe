// Stand-in for Minecraft's Items: those the mod names, and air.
package net.minecraft.item;

public class Items {
	public static final Item field_190931_a = new Item(new Item.Properties()).setRegistryName("minecraft", "air");
	public static final Item field_151103_aS = new Item(new Item.Properties()).setRegistryName("minecraft", "bone");
	/** The mobs tab's icon; the stand-in knows this item by its field alone. */
	public static final Item field_196171_cz = new Item(new Item.Properties()).setRegistryName("minecraft", "field_196171_cz");
}
