/*
 * Defines a hostile boss mob: its entity type and spawn egg, its base attributes, its server-side
 * behaviour, and its client model and renderer. The mod framework calls initElements first to
 * build the shared static entity type, which every later step reads: the deferred attribute setup,
 * the renderer registered at model load, and the spawn-packet constructor. CustomEntity reports
 * damage to an external procedure before normal damage handling, and it drives a boss bar from its
 * health. ModelEnderEncounter only draws the mob, and GlowingLayer draws the same model again with
 * a glowing face texture.
 */
package net.mcreator.portecium.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.tordazo.portecium.PorteciumModElements;
import net.mcreator.portecium.itemgroup.PorteciumMobsItemGroup;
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
	 * Shared entity type, null until initElements runs, so the suppliers, attribute setup,
	 * renderer and packet constructor must all run after that.
	 */
	public static EntityType entity = null;
	public EnderEncounterEntity(PorteciumModElements instance) {
		super(instance, 13);
		// Registered in the constructor so the handler is already listening when the model
		// registry event fires.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Monster-class type with a 0.6 wide, 2.4 tall hitbox, tracked within 64 blocks and sent
		// updates every 3 ticks; the client factory lets the client build it from Forge's spawn
		// packet.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 2.4f).func_206830_a("ender_encounter")
				.setRegistryName("ender_encounter");
		// Suppliers are only called at registry time, and they read the static field as it is
		// then.
		elements.entities.add(() -> entity);
		// The two int arguments are the egg's primary and secondary colours; the egg is listed in
		// the mod's mob tab.
		elements.items.add(() -> new SpawnEggItem(entity, -65281, -3407668, new Item.Properties().func_200916_a(PorteciumMobsItemGroup.tab))
				.setRegistryName("ender_encounter_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Deferred to run on the main thread after the parallel setup phase, because the global
		// attribute map is shared.
		DeferredWorkQueue.runLater(this::setupAttributes);
	}

	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The renderer uses a 1.1 shadow radius and the base texture; its instance initializer
			// adds the glowing layer, which draws after the base model.
			RenderingRegistry.registerEntityRenderingHandler(entity,
					renderManager -> new MobRenderer(renderManager, new ModelEnderEncounter(), 1.1f) {
						{
							this.func_177094_a(new GlowingLayer<>(this));
						}
						@SuppressWarnings("rawtypes")
						public ResourceLocation func_110775_a(Entity entity) {
							return new ResourceLocation("portecium:textures/ender_encounter.png");
						}
					});
		}
	}

	/**
	 * Starts from the generic mob defaults and overrides movement speed 0.3, max health 450,
	 * armour 0 and attack damage 15, then stores the built map for this type; entity must already
	 * be set.
	 */
	private void setupAttributes() {
		AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_();
		attributes = attributes.func_233815_a_(Attributes.field_233821_d_, 0.3);
		attributes = attributes.func_233815_a_(Attributes.field_233818_a_, 450);
		attributes = attributes.func_233815_a_(Attributes.field_233826_i_, 0);
		attributes = attributes.func_233815_a_(Attributes.field_233823_f_, 15);
		GlobalEntityTypeAttributes.put(entity, attributes.func_233813_a_());
	}
	public static class CustomEntity extends MonsterEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client path: it ignores the packet's contents and builds from the shared type, so
			// initElements must have run on the client.
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Drops no experience, keeps its AI on and is made persistent; together with
			// canDespawn returning false, this means the boss is never removed for being far away.
			field_70728_aV = 0;
			func_94061_f(false);
			this.func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Lower numbers win when goals conflict, but movement goals and target goals are held
			// in separate selectors, so each number only ranks against others in the same
			// selector.
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			// Retaliation is ranked above the player-hunting goals, so an attacker is targeted
			// before the nearest player.
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, ServerPlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(7, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			// An undefined creature attribute means undead-only and arthropod-only damage bonuses
			// do not apply to it.
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Despawn check always refuses, whatever the distance to the nearest player.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The sound is looked up from the registry by its vanilla id on every call.
			return ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Passes the entity, its current coordinates and its world before delegating, so the
			// procedure runs on every damage attempt, even ones super then rejects, and it sees
			// the health from before this hit.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", this);
			dependencies.put("x", this.func_226277_ct_());
			dependencies.put("y", this.func_226278_cu_());
			dependencies.put("z", this.func_226281_cx_());
			dependencies.put("world", this.field_70170_p);
			EnderEncounterEntityIsHurtProcedure.executeProcedure(dependencies);
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184222_aU() {
			return false;
		}

		/**
		 * Purple progress bar titled with the display name at construction; only players added
		 * through the tracking hooks below see it.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.PURPLE, BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			super.func_184178_b(player);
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
			// Refreshed on every server AI tick as health over max health; for example, 225 of 450
			// gives 0.5, which is a half-filled bar.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}
	}

	/**
	 * Box model on a 128 by 128 texture sheet: one 18-unit cube body and four legs, each leg a
	 * pivot node whose child holds a fixed tilt and three boxes.
	 */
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

		public ModelEnderEncounter() {
			field_78090_t = 128;
			field_78089_u = 128;
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, -1.0F, 0.0F);
			body.func_78784_a(0, 0).func_228303_a_(-9.0F, -7.0F, -9.0F, 18.0F, 18.0F, 18.0F, 0.0F, false);
			leg0 = new ModelRenderer(this);
			leg0.func_78793_a(-8.0F, 9.0F, -9.0F);
			// The fixed rotation sits on the child because setRotationAngles rewrites the leg's
			// own x rotation every frame; the walk swing is added on top without losing the splay.
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			leg0.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, -0.4800F, 0.4800F, 0.0F);
			cube_r1.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r1.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r1.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);
			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(-8.0F, 9.0F, 7.0F);
			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			leg1.func_78792_a(cube_r2);
			// The legs differ only in pivot and yaw: ±0.48 for the pair at z -9 and ±2.3998 for
			// the pair at z 7, which repeats the same boxes around the body.
			setRotationAngle(cube_r2, -0.4800F, 2.3998F, 0.0F);
			cube_r2.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r2.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r2.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);
			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(8.0F, 9.0F, -9.0F);
			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
			leg2.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, -0.4800F, -0.4800F, 0.0F);
			cube_r3.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r3.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r3.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);
			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(7.0F, 9.0F, 7.0F);
			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
			leg3.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -0.4800F, -2.3998F, 0.0F);
			cube_r4.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r4.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r4.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			// The colour arguments are ignored; each root part renders its children, so the cube_r
			// nodes are drawn through their legs.
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg0.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Angles are in radians about the x, y and z axes.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity e, float f, float f1, float f2, float f3, float f4) {
			// The z -9 pair (leg0, leg2) gets the negated value and the z 7 pair the positive one,
			// so the pairs swing against each other; with limbSwing 0 and amount 0.5, cos gives 1,
			// so they tilt -0.5 and +0.5 radians.
			this.leg0.field_78795_f = -MathHelper.func_76134_b(f) * f1;
			this.leg1.field_78795_f = MathHelper.func_76134_b(f) * f1;
			this.leg2.field_78795_f = -MathHelper.func_76134_b(f) * f1;
			this.leg3.field_78795_f = MathHelper.func_76134_b(f) * f1;
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
		public GlowingLayer(IEntityRenderer<T, M> er) {

			super(er);
		}

		@Override
		public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn,
				float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
			IVertexBuilder ivertexbuilder = bufferIn
					.getBuffer(RenderType.func_228652_i_(new ResourceLocation("portecium:textures/ender_encounters_face.png")));
			// Reuses the parent model as the base renderer has already posed it this frame, drawn
			// in white at full opacity with no hurt overlay.
			this.func_215332_c().func_225598_a_(matrixStackIn, ivertexbuilder, 15728640, OverlayTexture.field_229196_a_, 1F, 1F, 1F,
					1.0f);
		}

	}

}
