/*
 * Helpers shared by the tests. mod() loads the mod through ModLoader and returns its instance,
 * item() looks up a registered portecium item, and spawn() creates a mob and adds it to a world.
 * draw() renders a mob into a Drawing, which records model parts and packed light per texture
 * instead of producing vertices.
 */
package net.tordazo.portecium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod as the stand-in host loads it, and what the tests read from it. */
final class Loaded {
	static PorteciumMod mod() throws Exception {
		return (PorteciumMod) ModLoader.load();
	}

	static Item item(String name) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("portecium", name));
	}

	@SuppressWarnings("unchecked")
	static <T extends MobEntity> T spawn(EntityType<?> type, World world) {
		// The unchecked cast trusts the caller's T; a wrong type shows up as ClassCastException
		// where the result is assigned.
		T mob = (T) type.func_200721_a(world);
		world.func_217376_c(mob);
		return mob;
	}

	/** The model parts drawn, and the packed light they were drawn with, by texture. */
	static class Drawing implements IRenderTypeBuffer {
		final Map<String, List<ModelRenderer>> parts = new HashMap<>();
		final Map<String, Integer> light = new HashMap<>();

		@Override
		public IVertexBuilder getBuffer(RenderType type) {
			String texture = type.texture.toString();
			// Each request returns a builder bound to one texture. The parts list grows with every
			// part drawn, while light keeps only the last packed value for that texture.
			return (part, packedLight, packedOverlay) -> {
				parts.computeIfAbsent(texture, key -> new ArrayList<>()).add(part);
				light.put(texture, packedLight);
			};
		}

		int boxes(String texture) {
			// Sums the box counts over every part drawn with the texture, so a part drawn twice
			// counts twice. It throws NullPointerException if nothing used that texture.
			return parts.get(texture).stream().mapToInt(part -> part.boxes.size()).sum();
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	static Drawing draw(EntityType<?> type, MobEntity mob) {
		Drawing drawing = new Drawing();
		((MobRenderer) RenderingRegistry.createRenderer(type)).render(mob, new MatrixStack(), drawing, 100);
		return drawing;
	}
}
