/*
 * Handles a vacpack item that holds items and slimes through VacpackInventory. Using it while the
 * m_6144_ check is true cycles the selected slot on the server. vacuumTick runs one suction step
 * for a server player: entities inside a cone are pulled toward a mouth point beside and below the
 * eyes, and they are stored once they are close. ejectSelected takes one item from the selected
 * slot and releases it as a slime, or else as a thrown item. The particle helpers draw suction and
 * shot effects from the same mouth point, and GeckoLib supplies the item's animation cache and
 * renderer.
 */
package sr.rancher.slimerancherrecrafted.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import sr.rancher.slimerancherrecrafted.ModItems;
import sr.rancher.slimerancherrecrafted.client.renderer.VacpackItemRenderer;
import sr.rancher.slimerancherrecrafted.entity.AbstractSlimeEntity;

public final class VacpackItem extends Item implements GeoItem {

	public static final int FIRE_DELAY_TICKS = 5;

	/**
	 * Used both to grow the entity search box around the player and as the reach of the particle
	 * ray.
	 */
	private static final float SUCTION_RANGE = 6.0F;
	/**
	 * An entity is absorbed when it is within this distance of the mouth point, or within
	 * PLAYER_ABSORB_RANGE of the player's body centre.
	 */
	private static final float ABSORB_RANGE = 1.45F;
	private static final float PLAYER_ABSORB_RANGE = 1.85F;

	/**
	 * Dust with colour components (0.72, 0.96, 0.98) and scale 0.9, shared by both particle
	 * helpers.
	 */
	private static final DustParticleOptions VAC_DUST = new DustParticleOptions(new Vector3f(0.72F, 0.96F, 0.98F), 0.9F);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public VacpackItem(Properties properties) {
		super(properties);
		SingletonGeoAnimatable.registerSyncedAnimatable(this);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
		ItemStack stack = player.m_21120_(usedHand);
		if (player.m_6144_()) {
			// Only the server changes the slot; the number shown to the player is one-based, so
			// slot 0 appears as 1.
			if (!level.f_46443_) {
				VacpackInventory.cycleSelectedSlot(stack);
				player.m_5661_(
						Component.m_237110_(
								"item.slime_rancher_recrafted.vacpack.slot",
								VacpackInventory.getSelectedSlot(stack) + 1),
						true);
			}
			// Both branches return the same holder, so this method does nothing else for a use
			// without crouching.
			return InteractionResultHolder.m_19092_(stack, level.f_46443_);
		}

		return InteractionResultHolder.m_19092_(stack, level.f_46443_);
	}

	/**
	 * Ignores any stack whose item is not a VacpackItem, so callers can pass whatever the player
	 * holds.
	 */
	public static void vacuumTick(ServerPlayer player, ItemStack stack) {
		if (stack.m_41720_() instanceof VacpackItem vacpackItem) {
			vacpackItem.doVacuumTick(player, stack);
		}
	}

	/**
	 * Each candidate is pulled first and then checked against its current position. Squared
	 * distances are compared to avoid a square root, for example 1.45 × 1.45 = 2.1025 for the
	 * mouth.
	 */
	private void doVacuumTick(ServerPlayer player, ItemStack stack) {
		Vec3 mouthPosition = getMouthPosition(player);
		Vec3 playerCenter = player.m_20191_().m_82399_();
		AABB searchBox = player.m_20191_().m_82400_(SUCTION_RANGE);

		// The search box is the player's box grown by 6 on every side, and the player is left out
		// of the results.
		for (Entity entity : player.m_9236_().m_6249_(player, searchBox, candidate -> canVacuumEntity(player, candidate))) {
			pullEntityToward(entity, mouthPosition);
			if (entity.m_20238_(mouthPosition) <= (ABSORB_RANGE * ABSORB_RANGE)
					|| entity.m_20238_(playerCenter) <= (PLAYER_ABSORB_RANGE * PLAYER_ABSORB_RANGE)) {
				absorbEntity(player, stack, entity);
			}
		}
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 72000;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.NONE;
	}

	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
		tooltipComponents.add(Component.m_237115_("item.slime_rancher_recrafted.vacpack.tooltip.suck")
				.m_130940_(ChatFormatting.GRAY));
		tooltipComponents.add(Component.m_237115_("item.slime_rancher_recrafted.vacpack.tooltip.fire")
				.m_130940_(ChatFormatting.GRAY));
		tooltipComponents.add(Component.m_237115_("item.slime_rancher_recrafted.vacpack.tooltip.cycle")
				.m_130940_(ChatFormatting.GRAY));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		// The renderer is created on its first request and then reused.
		consumer.accept(new IClientItemExtensions() {
			private VacpackItemRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				if (renderer == null) {
					renderer = new VacpackItemRenderer();
				}
				return renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	/**
	 * One item is removed before the method decides how to release it. It returns false only when
	 * the selected slot was empty. Slime items become a spawned mob; any other item, or a slime
	 * type that cannot be created, is thrown as an item entity.
	 */
	public static boolean ejectSelected(Level level, Player player, ItemStack vacpackStack) {
		ItemStack extracted = VacpackInventory.removeOne(vacpackStack);
		if (extracted.m_41619_()) {
			return false;
		}

		Vec3 mouth = getMouthPosition(player);
		Vec3 look = player.m_20154_().m_82541_();
		EntityTypeResult result = ejectAsSlime(level, player, extracted, mouth, look);
		if (result.spawned()) {
			level.m_5594_(null, player.m_20183_(), SoundEvents.f_12470_, SoundSource.PLAYERS, 0.55F, 1.25F);
			return true;
		}

		ItemEntity itemEntity = new ItemEntity(level, mouth.f_82479_, mouth.f_82480_, mouth.f_82481_, extracted);
		// Ten is passed to m_32010_ on the dropped item.
		itemEntity.m_32010_(10);
		// Thrown along the look direction at 0.95 with a small upward lift of 0.12.
		itemEntity.m_20256_(look.m_82490_(0.95).m_82520_(0.0, 0.12, 0.0));
		level.m_7967_(itemEntity);
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_12470_, SoundSource.PLAYERS, 0.5F, 1.4F);
		return true;
	}

	/**
	 * The main hand is checked before the offhand; the empty stack is returned when neither holds
	 * a vacpack.
	 */
	public static ItemStack getHeldVacpack(Player player) {
		if (player.m_21205_().m_41720_() instanceof VacpackItem) {
			return player.m_21205_();
		}
		if (player.m_21206_().m_41720_() instanceof VacpackItem) {
			return player.m_21206_();
		}
		return ItemStack.f_41583_;
	}

	/**
	 * The mouth is 0.92 ahead of the eyes, 0.26 sideways along the cross product of look and up,
	 * and 0.28 lower. Looking straight up or down makes that cross product zero, so no sideways
	 * offset is added.
	 */
	public static Vec3 getMouthPosition(Player player) {
		Vec3 eye = player.m_146892_();
		Vec3 look = player.m_20154_().m_82541_();
		Vec3 side = look.m_82537_(new Vec3(0.0, 1.0, 0.0)).m_82541_().m_82490_(0.26);
		return eye.m_82549_(look.m_82490_(0.92)).m_82549_(side).m_82520_(0.0, -0.28, 0.0);
	}

	public static ResourceLocation modLoc(String path) {
		return new ResourceLocation("slime_rancher_recrafted", path);
	}

	public static boolean isSelectedSlotSlime(ItemStack vacpackStack) {
		ItemStack selected = VacpackInventory.getStackInSlot(vacpackStack, VacpackInventory.getSelectedSlot(vacpackStack));
		return ModItems.getSlimeEntityTypeForItem(selected.m_41720_()) != null;
	}

	/**
	 * Casts a 6-block ray from the player. On a miss the target is 4.6 ahead of the mouth. Eight
	 * particles are spread from the mouth (t=0) to the target (t=1). Each ring radius shrinks from
	 * 0.38 at the mouth to 0.04 at the target. The swirl advances 0.55 radians per tick of
	 * f_19797_.
	 */
	public static void spawnVacParticles(Level level, Player player) {
		Vec3 mouth = getMouthPosition(player);
		Vec3 look = player.m_20154_().m_82541_();
		HitResult hitResult = player.m_19907_(SUCTION_RANGE, 0.0F, false);
		Vec3 target = hitResult.m_6662_() == HitResult.Type.MISS
				? mouth.m_82549_(look.m_82490_(4.6))
				: hitResult.m_82450_();
		Vec3 axis = target.m_82546_(mouth);
		// The length is held at 1 or more, so a target very close to the mouth still spreads the
		// particles over one block.
		double length = Math.max(1.0, axis.m_82553_());
		Vec3 forward = axis.m_82541_();
		Vec3 side = forward.m_82537_(new Vec3(0.0, 1.0, 0.0));
		// Looking almost straight up or down makes the cross product nearly zero, so a fixed x
		// axis is used to keep the ring well defined.
		if (side.m_82556_() < 0.0001) {
			side = new Vec3(1.0, 0.0, 0.0);
		}
		side = side.m_82541_();
		Vec3 up = side.m_82537_(forward).m_82541_();

		for (int i = 0; i < 8; i++) {
			double t = i / 7.0;
			double swirl = (player.f_19797_ * 0.55) + (i * 0.8);
			double radius = 0.34 * (1.0 - t) + 0.04;
			Vec3 center = mouth.m_82549_(forward.m_82490_(length * t));
			Vec3 ringOffset = side.m_82490_(Math.cos(swirl) * radius)
					.m_82549_(up.m_82490_(Math.sin(swirl) * radius));
			Vec3 point = center.m_82549_(ringOffset);
			// Each particle drifts back toward the mouth at 18% of its offset, plus a slight
			// forward push of 0.02.
			Vec3 velocity = mouth.m_82546_(point).m_82490_(0.18).m_82549_(forward.m_82490_(0.02));
			level.m_7106_(VAC_DUST, point.f_82479_, point.f_82480_, point.f_82481_, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
		}
	}

	/**
	 * Nine particles run forward 1.8 blocks for a slime shot or 1.1 for an item. The radius
	 * narrows from 0.18 to 0, and the forward speed is 0.42 or 0.28 with a 0.03 swirl.
	 */
	public static void spawnShootParticles(Level level, Player player, boolean slimeShot) {
		Vec3 mouth = getMouthPosition(player);
		Vec3 forward = player.m_20154_().m_82541_();
		Vec3 side = forward.m_82537_(new Vec3(0.0, 1.0, 0.0));
		if (side.m_82556_() < 0.0001) {
			side = new Vec3(1.0, 0.0, 0.0);
		}
		side = side.m_82541_();
		Vec3 up = side.m_82537_(forward).m_82541_();
		double speed = slimeShot ? 0.42 : 0.28;
		double reach = slimeShot ? 1.8 : 1.1;

		for (int i = 0; i < 9; i++) {
			double t = i / 8.0;
			double angle = (player.f_19797_ * 0.4) + (i * 0.7);
			double radius = (1.0 - t) * 0.18;
			Vec3 center = mouth.m_82549_(forward.m_82490_(reach * t));
			Vec3 point = center.m_82549_(side.m_82490_(Math.cos(angle) * radius))
					.m_82549_(up.m_82490_(Math.sin(angle) * radius));
			Vec3 velocity = forward.m_82490_(speed)
					.m_82549_(side.m_82490_(Math.cos(angle) * 0.03))
					.m_82549_(up.m_82490_(Math.sin(angle) * 0.03));
			level.m_7106_(VAC_DUST, point.f_82479_, point.f_82480_, point.f_82481_, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
		}
	}

	/**
	 * Only living item entities and AbstractSlimeEntity instances qualify, only when m_20159_ is
	 * false, and only inside the cone.
	 */
	private boolean canVacuumEntity(Player player, Entity entity) {
		return entity.m_6084_()
				&& (entity instanceof ItemEntity || entity instanceof AbstractSlimeEntity)
				&& !entity.m_20159_()
				&& isInsideVacuumCone(player, entity);
	}

	/**
	 * Anything within 2.2 of the eyes counts regardless of direction. Farther entities need a
	 * cosine of at least 0.42 between the look direction and the line to them, which is about 65
	 * degrees off centre.
	 */
	private boolean isInsideVacuumCone(Player player, Entity entity) {
		Vec3 toEntity = entity.m_20191_().m_82399_().m_82546_(player.m_146892_());
		double distance = toEntity.m_82553_();
		if (distance <= 2.2F) {
			return true;
		}
		if (distance <= 1.0E-4) {
			return false;
		}

		Vec3 look = player.m_20154_().m_82541_();
		double alignment = toEntity.m_82541_().m_82526_(look);
		return alignment >= 0.42;
	}

	/**
	 * The old velocity is damped to 72% and a pull toward the target is added. The pull is 0.17 at
	 * 6 blocks or more, 0.31 at 1 block, and at most about 0.334, because the distance is floored
	 * at 0.15.
	 */
	private void pullEntityToward(Entity entity, Vec3 target) {
		Vec3 delta = target.m_82546_(entity.m_20191_().m_82399_());
		double distance = Math.max(0.15, delta.m_82553_());
		Vec3 pull = delta.m_82541_().m_82490_(0.17 + ((SUCTION_RANGE - Math.min(SUCTION_RANGE, distance)) * 0.028));
		entity.m_20256_(entity.m_20184_().m_82490_(0.72).m_82549_(pull));
		entity.f_19864_ = true;
	}

	/**
	 * Item entities are emptied into the vacpack as far as space allows, and only slimes that
	 * fully fit are removed. When nothing is stored, the method returns without sound.
	 */
	private void absorbEntity(ServerPlayer player, ItemStack vacpackStack, Entity entity) {
		if (entity instanceof ItemEntity itemEntity) {
			ItemStack original = itemEntity.m_32055_();
			ItemStack remaining = VacpackInventory.addToVacpack(vacpackStack, original);
			if (remaining.m_41613_() == original.m_41613_()) {
				return;
			}

			if (remaining.m_41619_()) {
				itemEntity.m_146870_();
			} else {
				// A partial store leaves the item entity in the world holding just the leftover
				// count.
				itemEntity.m_32045_(remaining);
			}
			playAbsorbFeedback(player.m_284548_(), player.m_20182_());
			return;
		}

		if (entity instanceof AbstractSlimeEntity slimeEntity) {
			Item slimeItem = ModItems.getSlimeItemForEntity(slimeEntity.m_6095_());
			if (slimeItem == null) {
				return;
			}

			// A slime is stored as one item of its mapped type, and it stays in the world when
			// that item does not fit.
			ItemStack remaining = VacpackInventory.addToVacpack(vacpackStack, new ItemStack(slimeItem));
			if (!remaining.m_41619_()) {
				return;
			}

			slimeEntity.m_146870_();
			playAbsorbFeedback(player.m_284548_(), player.m_20182_());
		}
	}

	private void playAbsorbFeedback(ServerLevel level, Vec3 position) {
		level.m_6263_(null, position.f_82479_, position.f_82480_, position.f_82481_,
				SoundEvents.f_184215_, SoundSource.PLAYERS, 0.75F, 1.1F);
	}

	/**
	 * Returns NOT_A_SLIME both when the item has no slime type and when creating the mob gives
	 * null, so the caller falls back to throwing the item. The slime appears at the mouth with the
	 * player's yaw and zero pitch, and is launched at 1.35 along the look direction plus 0.38
	 * upward.
	 */
	private static EntityTypeResult ejectAsSlime(Level level, Player player, ItemStack extracted, Vec3 mouth, Vec3 look) {
		EntityType<? extends Mob> entityType = ModItems.getSlimeEntityTypeForItem(extracted.m_41720_());
		if (entityType == null) {
			return EntityTypeResult.NOT_A_SLIME;
		}

		Mob slime = entityType.m_20615_(level);
		if (slime == null) {
			return EntityTypeResult.NOT_A_SLIME;
		}

		slime.m_7678_(mouth.f_82479_, mouth.f_82480_, mouth.f_82481_, player.m_146908_(), 0.0F);
		slime.m_20256_(look.m_82490_(1.35).m_82520_(0.0, 0.38, 0.0));
		level.m_7967_(slime);
		return EntityTypeResult.SPAWNED;
	}

	private enum EntityTypeResult {
		SPAWNED,
		NOT_A_SLIME;

		boolean spawned() {
			return this == SPAWNED;
		}
	}
}
