/*
 * Registers a hostile mob with its spawn egg, client renderer, attributes and boss bar.
 * initElements builds the EntityType into the static entity field and queues it and the spawn egg
 * for registration. The renderer, the attribute setup and the packet constructor all read that
 * field later, so initElements must run before them. On the server, CustomEntity sets its goals,
 * runs EnderEncounterEntityIsHurtProcedure on every damage call and keeps a purple boss bar in
 * step with its health. On the client, ModelEnderEncounter draws a cube body on four legs, and
 * GlowingLayer draws it a second time with a face texture.
 */
package net.tordazo.portecium.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.tordazo.portecium.PorteciumModElements;
import net.tordazo.portecium.itemgroup.PorteciumMobsItemGroup;
import net.tordazo.portecium.procedures.EnderEncounterEntityIsHurtProcedure;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@PorteciumModElements.ModElement.Tag
public class EnderEncounterEntity extends PorteciumModElements.ModElement {
	/**
	 * Stays null until initElements assigns it; every other member reads this field rather than
	 * holding its own reference.
	 */
	public static EntityType entity = null;
	public EnderEncounterEntity(PorteciumModElements instance) {
		super(instance, 13);
		// Registering this handler on the mod event bus is what lets registerModels receive
		// ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initElements() {
		// setCustomClientFactory selects the packet constructor of CustomEntity for client-side
		// spawning, and the string passed to func_206830_a matches the registry name.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 2.4f))
						.func_206830_a("ender_encounter").setRegistryName("ender_encounter");
		// The suppliers read entity only when called, so they see the value assigned above rather
		// than null.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -65281, -3407668, new Item.Properties().func_200916_a(PorteciumMobsItemGroup.tab))
				.setRegistryName("ender_encounter_spawn_egg"));
	}

	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The factory runs once per render manager and makes an anonymous MobRenderer whose
			// instance initializer passes a GlowingLayer for this renderer to func_177094_a.
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				return new MobRenderer(renderManager, new ModelEnderEncounter(), 1.1f) {
					{
						func_177094_a(new GlowingLayer(this));
					}

					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// The same texture is returned for every entity instance, whatever its
						// state.
						return new ResourceLocation("portecium:textures/ender_encounter.png");
					}
				};
			});
		}
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// The attribute map is not built during the setup event itself; setupAttributes is handed
		// to DeferredWorkQueue to run later.
		DeferredWorkQueue.runLater(this::setupAttributes);
	}
	private void setupAttributes() {
		// Four values are chained onto the base map from MobEntity.func_233666_p_, and
		// func_233813_a_ builds the result that is stored for entity.
		AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_();
		attributes = attributes.func_233815_a_(Attributes.field_233821_d_, 0.3);
		attributes = attributes.func_233815_a_(Attributes.field_233818_a_, 450);
		attributes = attributes.func_233815_a_(Attributes.field_233826_i_, 0);
		attributes = attributes.func_233815_a_(Attributes.field_233823_f_, 15);
		GlobalEntityTypeAttributes.put(entity, attributes.func_233813_a_());
	}

	@OnlyIn(Dist.CLIENT)
	private static class GlowingLayer<T extends Entity, M extends EntityModel<T>>
			extends LayerRenderer<T, M> {
		public GlowingLayer(IEntityRenderer<T, M> er) {
			super(er);
		}

		@Override
		public void func_225628_a_(MatrixStack ms, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
				float netHeadYaw, float headPitch) {
			IVertexBuilder ivertexbuilder = buffer
					.getBuffer(RenderType.func_228652_i_(new ResourceLocation("portecium:textures/ender_encounters_face.png")));
			// Renders the parent renderer's model again into the face-texture buffer, using the
			// fixed value 15728640 in place of the packedLight argument and 1 for all four colour
			// factors.
			this.func_215332_c().func_225598_a_(ms, ivertexbuilder, 15728640, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
		}
	}

	public static class CustomEntity extends MonsterEntity {
		/**
		 * Used by the client factory; it delegates to the type constructor with the static entity,
		 * so entity must be set before any spawn packet arrives.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// NetworkHooks builds the spawn packet, which on the client is routed to the packet
			// constructor above.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The target goals, HurtByTargetGoal and both NearestAttackableTargetGoal entries, go
			// into field_70715_bh. The attack, walk, look and swim goals go into field_70714_bg,
			// numbered 1 to 7 across the two fields.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, ServerPlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(7, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false for every distance, including zero.
			return false;
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// A ResourceLocation with no namespace resolves to the minecraft namespace, so this
			// looks up the vanilla generic hurt sound; the DamageSource is ignored.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}
		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// The procedure receives the position, world and entity by these string keys, so
			// renaming a key breaks the lookup inside the procedure.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", this.func_226277_ct_());
			dependencies.put("y", this.func_226278_cu_());
			dependencies.put("z", this.func_226281_cx_());
			dependencies.put("world", field_70170_p);
			dependencies.put("entity", this);
			// The procedure runs before super, so it runs even when super rejects the damage, and
			// it sees the health from before the hit.
			EnderEncounterEntityIsHurtProcedure.executeProcedure(dependencies);
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184222_aU() {
			return false;
		}

		/**
		 * Field initializers run after the MonsterEntity constructor, so func_145748_c_ is called
		 * on an entity whose base state is already set up.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.PURPLE, BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			super.func_184178_b(player);
			// Players passed to this method are added to the boss bar, and the paired override
			// below removes them, so the bar reaches only the players passed in.
			this.bossInfo.func_186760_a(player);
		}

		@Override
		public void func_184203_c(ServerPlayerEntity player) {
			super.func_184203_c(player);
			this.bossInfo.func_186761_b(player);
		}

		@Override
		public void func_70619_bc() {
			super.func_70619_bc();
			// Progress is current health over maximum health; for example, 90 of 180 gives 0.5.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}
	}

	public static class ModelEnderEncounter extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer leg0;
		private final ModelRenderer cube_r1;
		private final ModelRenderer leg1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer leg2;
		private final ModelRenderer cube_r3;
		private final ModelRenderer leg3;
		private final ModelRenderer cube_r4;

		/**
		 * Each leg is a pivot near one corner of the body with a single child, cube_r1 to cube_r4,
		 * holding the same three boxes. Only the child's Y rotation differs: 0.48, 2.3998, -0.48
		 * and -2.3998, with a shared X tilt of -0.48. One leg shape therefore points outward at
		 * four angles.
		 */
		public ModelEnderEncounter() {
			field_78090_t = 128;
			field_78089_u = 128;

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, -1.0F, 0.0F);
			// Offset -9 and size 18 put the body box from -9 to 9 on X and Z, centred on its
			// pivot.
			body.func_78784_a(0, 0).func_228303_a_(-9.0F, -7.0F, -9.0F, 18.0F, 18.0F, 18.0F, 0.0F, false);

			leg0 = new ModelRenderer(this);
			leg0.func_78793_a(-8.0F, 9.0F, -9.0F);
			

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			// Attaching the child to the leg makes it render with the leg and inherit the leg's
			// rotation, which func_225597_a_ changes while cube_r1 keeps its fixed angles.
			leg0.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, -0.48F, 0.48F, 0.0F);
			cube_r1.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r1.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r1.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);

			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(-8.0F, 9.0F, 7.0F);
			

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			leg1.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -0.48F, 2.3998F, 0.0F);
			cube_r2.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r2.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r2.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);

			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(8.0F, 9.0F, -9.0F);
			

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
			leg2.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, -0.48F, -0.48F, 0.0F);
			cube_r3.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r3.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r3.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);

			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(7.0F, 9.0F, 7.0F);
			

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
			leg3.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -0.48F, -2.3998F, 0.0F);
			cube_r4.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r4.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r4.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			// Only the five root parts are drawn, and the cube_r children come along through their
			// legs. The colour arguments are not passed on, so parts draw with the renderer's
			// defaults.
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg0.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * The three fields are set directly, so this replaces any earlier rotation of the part
		 * instead of adding to it.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The front legs (leg0, leg2) take the negated swing and the back legs (leg1, leg3) the
			// plain one, so the pairs swing opposite. For example, with the cosine at 1 and
			// limbSwingAmount 0.5, the front legs get -0.5 and the back legs get 0.5.
			this.leg0.field_78795_f = -MathHelper.func_76134_b(limbSwing) * limbSwingAmount;
			this.leg1.field_78795_f = MathHelper.func_76134_b(limbSwing) * limbSwingAmount;
			this.leg2.field_78795_f = -MathHelper.func_76134_b(limbSwing) * limbSwingAmount;
			this.leg3.field_78795_f = MathHelper.func_76134_b(limbSwing) * limbSwingAmount;
		}
	}
}
