// Stand-in for Minecraft's IVertexBuilder: it receives each model part as it is drawn.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.model.ModelRenderer;

public interface IVertexBuilder {
	void addPart(ModelRenderer part, int packedLight, int packedOverlay);
}
