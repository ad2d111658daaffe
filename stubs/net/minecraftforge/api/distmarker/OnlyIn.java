// Stand-in for Forge's OnlyIn: the stand-in runs client and server in one, so it strips nothing.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
