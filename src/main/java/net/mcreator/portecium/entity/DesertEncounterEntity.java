/*
 * Defines a hostile mob, its spawn egg, its attributes and its client renderer and model.
 * initElements builds the entity type into the static field, which the renderer registration, the
 * spawn-packet constructor and setupAttributes all read later, so they depend on initElements
 * having run first. Each hurt call of the mob runs a procedure with its position and world before
 * normal damage handling. A yellow boss bar follows the mob's health for each player tracking it.
 */
package net.mcreator.portecium.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.tordazo.portecium.PorteciumModElements;
import net.mcreator.portecium.itemgroup.PorteciumMobsItemGroup;
import net.tordazo.portecium.procedures.DesertEncounterEntityIsHurtProcedure;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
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
public class DesertEncounterEntity extends PorteciumModElements.ModElement {
	/**
	 * Null until initElements assigns it.
	 */
	public static EntityType entity = null;
	public DesertEncounterEntity(PorteciumModElements instance) {
		super(instance, 4);
		// Registered on the mod event bus so the client receives ModelRegistryEvent in
		// registerModels.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
	}
	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The renderer pairs the model below with a shadow radius of 1.1 and one fixed texture
			// for every instance.
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				return new MobRenderer(renderManager, new ModelDesertEncounter(), 1.1f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("portecium:textures/desert_encounter.png");
					}
				};
			});
		}
	}

	@Override
	public void initElements() {
		// The custom client factory lets the client build the entity from a spawn packet through
		// the packet constructor; the builder uses tracking range 64 and update interval 3.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 2.4f))
				.func_206830_a("desert_encounter").setRegistryName("desert_encounter");
		elements.entities.add(() -> entity);
		// The spawn egg reads the static entity type, which is assigned just above before this
		// supplier is queued.
		elements.items.add(() -> new SpawnEggItem(entity, -26317, -13159, new Item.Properties().func_200916_a(PorteciumMobsItemGroup.tab))
				.setRegistryName("desert_encounter_spawn_egg"));
	}
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Queued with DeferredWorkQueue instead of writing global attributes straight from the
		// setup event.
		DeferredWorkQueue.runLater(this::setupAttributes);
	}
	private void setupAttributes() {
		// Starts from the base mob attribute builder and overrides four values; the built map is
		// stored for this entity type.
		AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_();
		attributes = attributes.func_233815_a_(Attributes.field_233821_d_, 0.3);
		attributes = attributes.func_233815_a_(Attributes.field_233818_a_, 450);
		attributes = attributes.func_233815_a_(Attributes.field_233826_i_, 0);
		attributes = attributes.func_233815_a_(Attributes.field_233823_f_, 15);
		GlobalEntityTypeAttributes.put(entity, attributes.func_233813_a_());
	}

	public static class CustomEntity extends MonsterEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Delegates with the static entity type, so spawn packets can only be handled after
			// initElements has set it.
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
			// The Forge spawn packet lets the client use the custom client factory instead of a
			// vanilla spawn path.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Within each selector a lower number has higher priority: attacking (1) wins over
			// wandering (3) and looking around (4), and swimming (7) is lowest; retaliation (2)
			// outranks the player target goals.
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
			return false;
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sounds are looked up in the registry by id on every call.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}
		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// The procedure receives the entity, its coordinates and its world, and it runs before
			// the base damage logic on every call, even when that logic then rejects the damage.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", this);
			dependencies.put("x", this.func_226277_ct_());
			dependencies.put("y", this.func_226278_cu_());
			dependencies.put("z", this.func_226281_cx_());
			dependencies.put("world", field_70170_p);
			DesertEncounterEntityIsHurtProcedure.executeProcedure(dependencies);
			return super.func_70097_a(source, amount);
		}
		@Override
		public boolean func_184222_aU() {
			return false;
		}

		/**
		 * The bar title comes from the display name when the entity is constructed.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.YELLOW, BossInfo.Overlay.PROGRESS);
		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			super.func_184178_b(player);
			// Each player who starts tracking the mob sees the bar; the matching removal happens
			// when tracking stops.
			this.bossInfo.func_186760_a(player);
		}

		@Override
		public void func_184203_c(ServerPlayerEntity player) {
			super.func_184203_c(player);
			this.bossInfo.func_186761_b(player);
		}

		public void func_70619_bc() {
			super.func_70619_bc();
			// Updated on every server AI step with current health over maximum health, so at half
			// health the bar shows 0.5.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}
	}

	/**
	 * A body cube plus four legs, each leg a pivot with one rotated child holding three boxes.
	 */
	public static class ModelDesertEncounter extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer leg0;
		private final ModelRenderer cube_r1;
		private final ModelRenderer leg1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer leg2;
		private final ModelRenderer cube_r3;
		private final ModelRenderer leg3;
		private final ModelRenderer cube_r4;

		public ModelDesertEncounter() {
			// Texture sheet is 128 by 128, matching the texture offsets used by the boxes.
			field_78090_t = 128;
			field_78089_u = 128;

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, -1.0F, 0.0F);
			body.func_78784_a(0, 0).func_228303_a_(-9.0F, -7.0F, -9.0F, 18.0F, 18.0F, 18.0F, 0.0F, false);

			leg0 = new ModelRenderer(this);
			leg0.func_78793_a(-8.0F, 9.0F, -9.0F);
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			leg0.func_78792_a(cube_r1);
			// Rotations are in radians: 0.48 is about 27.5 degrees; the other legs use yaws of
			// 2.3998 (about 137.5 degrees) and their negatives.
			setRotationAngle(cube_r1, -0.4800F, 0.4800F, 0.0000F);
			cube_r1.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r1.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r1.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);

			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(-8.0F, 9.0F, 7.0F);
			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			leg1.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -0.4800F, 2.3998F, 0.0000F);
			cube_r2.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r2.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r2.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);

			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(8.0F, 9.0F, -9.0F);
			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
			leg2.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, -0.4800F, -0.4800F, 0.0000F);
			cube_r3.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r3.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r3.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);

			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(7.0F, 9.0F, 7.0F);
			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
			leg3.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -0.4800F, -2.3998F, 0.0000F);
			cube_r4.func_78784_a(0, 0).func_228303_a_(-1.0F, -8.0F, -13.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			cube_r4.func_78784_a(38, 38).func_228303_a_(-2.0F, 2.0F, -14.0F, 4.0F, 21.0F, 4.0F, 0.0F, false);
			cube_r4.func_78784_a(0, 36).func_228303_a_(-2.0F, -2.0F, -15.0F, 4.0F, 4.0F, 15.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			// Only the root parts are drawn; each rotated child is drawn through its leg, and the
			// colour arguments are not used.
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg0.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Animation writes the pivot's x rotation, leaving each child's fixed tilt intact;
			// legs 0 and 2 take the negated cosine, so the pairs swing opposite, for example
			// limbSwing 0 and amount 1 give -1 and +1 radians, and a still mob (amount 0) gets 0
			// on all legs.
			this.leg0.field_78795_f = -MathHelper.func_76134_b(limbSwing) * limbSwingAmount;
			this.leg1.field_78795_f = MathHelper.func_76134_b(limbSwing) * limbSwingAmount;
			this.leg2.field_78795_f = -MathHelper.func_76134_b(limbSwing) * limbSwingAmount;
			this.leg3.field_78795_f = MathHelper.func_76134_b(limbSwing) * limbSwingAmount;
		}
	}
}
