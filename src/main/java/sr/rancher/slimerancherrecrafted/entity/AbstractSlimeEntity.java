/*
 * Base behaviour shared by slime mobs: a synced satiety level from 0 to 2 that decays over time
 * and rises when the slime eats, a plort drop queued after each meal, random switching between
 * walking and hopping, and GeckoLib animation selection. m_8107_ runs the timers in a fixed order
 * on each call: hunger decay, locomotion, feed cooldown and pending plort, nearby food pickup,
 * then the subclass hook tickCustomMovement. The helpers stop early when the level's f_46443_ flag
 * is set. Feeding comes either from a player interaction or from item entities lying near the
 * slime. Both paths end in applyFeedResult, which also blocks further feeding until the cooldown
 * has run out and the plort has dropped. Subclasses supply model, texture and animation resources,
 * and may override the hop tuning, the diet and the hooks.
 */
package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

import sr.rancher.slimerancherrecrafted.ModItems;

public abstract class AbstractSlimeEntity extends PathfinderMob implements GeoEntity {

    protected static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    protected static final RawAnimation WALK_ANIMATION = RawAnimation.begin().thenLoop("walk");
    protected static final RawAnimation FLY_ANIMATION = RawAnimation.begin().thenLoop("fly");
    protected static final RawAnimation EAT_ANIMATION = RawAnimation.begin().thenPlay("eat");

    /**
     * Synced values: satiety, clamped to 0..2 by setSatiety and read by getTieredTexture, and
     * whether the slime is in walking style rather than hopping, read by the animation predicate.
     */
    private static final EntityDataAccessor<Integer> SATIETY =
            SynchedEntityData.m_135353_(AbstractSlimeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> WALKING_STYLE =
            SynchedEntityData.m_135353_(AbstractSlimeEntity.class, EntityDataSerializers.f_135035_);

    // 900 tick (45 sec) per cambiare satietà.
    private static final int HUNGER_STAGE_TICKS = 900;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // 0.4 sec.
    private static final int PLORT_DELAY_TICKS = 8;
    /**
     * canBeFed also waits for the pending plort. After a meal the slime can eat again only once
     * this 10-tick cooldown and the 8-tick plort delay have both run out, so the cooldown is the
     * longer limit.
     */
    private static final int FEED_COOLDOWN_TICKS = 10;

    /**
     * Starts full, so the first satiety drop comes a whole hunger stage after spawning.
     */
    private int hungerTimer = HUNGER_STAGE_TICKS;
    /**
     * Starts at 0, so the first updateLocomotion call chooses a movement mode at once.
     */
    private int locomotionModeTicks;
    private int hopCooldownTicks;
    private int feedCooldownTicks;
    /**
     * A negative value means no plort is pending. canBeFed and tickFeedState both depend on this.
     */
    private int pendingPlortTicks = -1;
    private Item pendingPlortItem;

    protected AbstractSlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 1;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 14.0)
                .m_22268_(Attributes.f_22279_, 0.23)
                .m_22268_(Attributes.f_22277_, 18.0);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence when goals compete, so floating outranks strolling and
        // looking around.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.9));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // New slimes start at satiety 1, the normal mood, and in hopping style until
        // updateLocomotion makes its first choice.
        this.f_19804_.m_135372_(SATIETY, 1);
        this.f_19804_.m_135372_(WALKING_STYLE, false);
    }

    @Override
    public void m_8107_() {
        // tickFeedState runs before tryEatNearbyFood, so a cooldown that ends on this call already
        // lets the slime eat in the same pass.
        super.m_8107_();
        updateMoodDecay();
        updateLocomotion();
        tickFeedState();
        tryEatNearbyFood();
        tickCustomMovement();
    }

    private void updateMoodDecay() {
        if (this.m_9236_().f_46443_) {
            return;
        }

        // The pre-decrement means the timer reaches zero on the 900th call. Satiety then drops one
        // level, never below 0, and the timer restarts. Feeding also restarts it, so a slime fed
        // from 1 to 2 stays happy for a full stage.
        if (--this.hungerTimer <= 0) {
            if (getSatiety() > 0) {
                setSatiety(getSatiety() - 1);
            }
            this.hungerTimer = HUNGER_STAGE_TICKS;
        }
    }

    private void updateLocomotion() {
        if (this.m_9236_().f_46443_) {
            return;
        }

        // When the mode time runs out, the f_19796_.m_188501_() draw is compared with
        // getWalkingStyleChance (0.42). Walking is chosen when the draw is below it, and the new
        // duration comes from getNextLocomotionModeDuration for that mode.
        if (--this.locomotionModeTicks <= 0) {
            boolean walkingStyle = this.f_19796_.m_188501_() < getWalkingStyleChance();
            this.f_19804_.m_135381_(WALKING_STYLE, walkingStyle);
            this.locomotionModeTicks = getNextLocomotionModeDuration(walkingStyle);
        }

        if (this.hopCooldownTicks > 0) {
            this.hopCooldownTicks--;
        }

        // Hops happen only in hopping style. The cooldown is counted down first, so a cooldown of
        // 1 still allows a hop on this same call.
        if (!isWalkingStyle() && shouldPerformHop()) {
            performHop();
            this.hopCooldownTicks = getNextHopCooldown();
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Food is handled entirely here. When the slime can eat, feed runs only where f_46443_ is
        // false. When the slime is happy or still cooling down, PASS is returned and the held
        // stack is left alone. Any other item goes to the superclass.
        if (isFood(stack)) {
            if (!isHappy() && canBeFed()) {
                if (!this.m_9236_().f_46443_) {
                    feed(player, hand, stack);
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            return InteractionResult.PASS;
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Repeats the checks because this protected method can be called directly. It consumes one
     * item unless the player's f_35937_ ability flag is set, then writes the shrunk stack back
     * into the hand.
     */
    protected void feed(Player player, InteractionHand hand, ItemStack stack) {
        if (isHappy() || !canBeFed()) {
            return;
        }

        applyFeedResult();
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
            player.m_21008_(hand, stack);
        }
    }

    private void tryEatNearbyFood() {
        // Eating from the ground needs m_20096_ to be true, as well as room to eat and no cooldown
        // or pending plort.
        if (this.m_9236_().f_46443_ || isHappy() || !canBeFed() || !this.m_20096_()) {
            return;
        }

        // I f_19797_ è un timer in tick (20 tick = 1 secondo), ogni 0.4 sec == 8 tick.
        if (this.f_19797_ % PLORT_DELAY_TICKS != 0) {
            return;
        }

        // Only the first food item entity found in eatBox is used, and break limits each scan to a
        // single bite.
        AABB eatBox = this.m_20191_().m_82377_(0.85, 0.4, 0.85);
        for (ItemEntity itemEntity : this.m_9236_().m_6443_(ItemEntity.class, eatBox, Entity::m_6084_)) {
            if (isFood(itemEntity.m_32055_())) {
                feed(itemEntity);
                break;
            }
        }
    }

    /**
     * Takes one item from the ground stack. An emptied stack removes the item entity; otherwise
     * the shrunk stack is set back on it.
     */
    protected void feed(ItemEntity itemEntity) {
        if (isHappy() || !canBeFed()) {
            return;
        }

        applyFeedResult();
        ItemStack stack = itemEntity.m_32055_();
        stack.m_41774_(1);

        if (stack.m_41619_()) {
            itemEntity.m_146870_();
        } else {
            itemEntity.m_32045_(stack);
        }
    }

    /**
     * The common end of both feed paths. Satiety rises by one, clamped at 2. The hunger countdown
     * restarts, the "eat" clip is triggered on the "main" controller, the feed cooldown starts and
     * a plort is queued. For example, satiety 1 fed once becomes 2, which makes isHappy true and
     * refuses further food.
     */
    private void applyFeedResult() {
        setSatiety(getSatiety() + 1);
        this.hungerTimer = HUNGER_STAGE_TICKS;
        this.m_5634_(2.0F);
        this.m_146850_(GameEvent.f_157806_);
        triggerAnim("main", "eat");
        this.feedCooldownTicks = FEED_COOLDOWN_TICKS;
        queuePlort();
    }

    private void queuePlort() {
        // A null lookup means this slime type has no plort. pendingPlortTicks then stays -1, so
        // canBeFed does not wait for a drop that never comes.
        this.pendingPlortItem = ModItems.getPlortItemForEntity(this.m_6095_());
        this.pendingPlortTicks = this.pendingPlortItem == null ? -1 : PLORT_DELAY_TICKS;
    }

    private void dropPlort() {
        if (this.m_9236_().f_46443_) {
            return;
        }

        Item plortItem = this.pendingPlortItem;
        if (plortItem == null) {
            return;
        }

        // Spawns one plort just above the slime. It is pushed along the look vector scaled by
        // 0.12, plus 0.14 upward.
        ItemEntity plort = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), new ItemStack(plortItem));
        plort.m_32010_(10);
        plort.m_20256_(this.m_20154_().m_82490_(0.12).m_82520_(0.0, 0.14, 0.0));
        this.m_9236_().m_7967_(plort);

        // Clearing both fields re-enables canBeFed once the feed cooldown is also done.
        this.pendingPlortItem = null;
        this.pendingPlortTicks = -1;
    }

    private boolean canBeFed() {
        // Both conditions must hold: the cooldown has run out and no plort is waiting.
        return this.feedCooldownTicks <= 0 && this.pendingPlortTicks < 0;
    }

    private void tickFeedState() {
        if (this.m_9236_().f_46443_) {
            return;
        }

        if (this.feedCooldownTicks > 0) {
            this.feedCooldownTicks--;
        }

        // The short-circuit moves the countdown only while a plort is pending. Starting from 8,
        // dropPlort runs on the eighth tickFeedState call after the meal.
        if (this.pendingPlortTicks >= 0 && --this.pendingPlortTicks <= 0) {
            dropPlort();
        }
    }

    /**
     * Base slimes accept only Items.f_42619_. Subclasses can override this for another diet, and
     * both feed paths use it.
     */
    protected boolean isFood(ItemStack stack) {
        return stack.m_150930_(Items.f_42619_);
    }

    public int getSatiety() {
        return this.f_19804_.m_135370_(SATIETY);
    }

    public void setSatiety(int value) {
        // Clamped to 0..2: -1 becomes 0 and 3 becomes 2.
        this.f_19804_.m_135381_(SATIETY, Math.max(0, Math.min(2, value)));
    }

    /**
     * The three mood checks split satiety into 0 hungry, 1 normal and 2 happy.
     */
    public boolean isHappy() {
        return getSatiety() >= 2;
    }

    public boolean isHungry() {
        return getSatiety() <= 0;
    }

    public boolean isNormalMood() {
        return getSatiety() == 1;
    }

    protected boolean isWalkingStyle() {
        return this.f_19804_.m_135370_(WALKING_STYLE);
    }

    protected float getWalkingStyleChance() {
        return 0.42F;
    }

    protected int getNextLocomotionModeDuration(boolean walkingStyle) {
        return walkingStyle ? 40 + this.f_19796_.m_188503_(30) : 24 + this.f_19796_.m_188503_(22);
    }

    protected int getNextHopCooldown() {
        return 18 + this.f_19796_.m_188503_(14);
    }

    protected double getHopStrength() {
        return 0.36;
    }

    protected double getHopForwardBoost() {
        return 0.08;
    }

    /**
     * Needs ground and an expired cooldown. If m_26571_ on the navigation returns false, the slime
     * always hops. Otherwise it hops only if the m_165925_ motion measure exceeds 0.0001, or the
     * bound-42 draw returns 0.
     */
    protected boolean shouldPerformHop() {
        if (!this.m_20096_() || this.hopCooldownTicks > 0) {
            return false;
        }

        if (!this.m_21573_().m_26571_()) {
            return true;
        }

        Vec3 movement = this.m_20184_();
        return movement.m_165925_() > 0.0001 || this.f_19796_.m_188503_(42) == 0;
    }

    protected void performHop() {
        JumpProfile jumpProfile = getJumpProfile();

        Vec3 motion = this.m_20184_();
        Vec3 look = this.m_20154_();

        // Only the x and z of the look feed the boost, resized to forwardBoost. A look with almost
        // no horizontal part gives no boost at all.
        Vec3 horizontalBoost = new Vec3(look.f_82479_, 0.0, look.f_82481_);
        if (horizontalBoost.m_82556_() > 0.0001) {
            horizontalBoost = horizontalBoost.m_82541_().m_82490_(jumpProfile.forwardBoost());
        } else {
            horizontalBoost = Vec3.f_82478_;
        }

        // Keeps the current horizontal motion and adds the boost, but replaces the vertical motion
        // with the profile strength.
        this.m_20334_(motion.f_82479_ + horizontalBoost.f_82479_, jumpProfile.verticalStrength(), motion.f_82481_ + horizontalBoost.f_82481_);

        this.f_19812_ = true;
        onHop();
    }

    /**
     * Example: with 2 other slimes in range the slime is crowded, so the roll bound is 7. A roll
     * of 1 gives 0.36+0.16+0.08 = 0.60 vertical and 0.08+0.05+0.03 = 0.16 forward. A slime below
     * or ahead adds 0.12 and 0.04, giving 0.72 and 0.20.
     */
    protected JumpProfile getJumpProfile() {
        int nearbySlimes = this.m_9236_()
                .m_6443_(AbstractSlimeEntity.class, this.m_20191_().m_82400_(1.25), slime -> slime != this)
                .size();
        boolean crowded = nearbySlimes >= 2;
        boolean veryCrowded = nearbySlimes >= 4;

        double vertical = getHopStrength();
        double forward = getHopForwardBoost();

        // Only rolls 0 and 1 add height, so the larger crowded bound makes these extra boosts
        // rarer.
        int roll = this.f_19796_.m_188503_(crowded ? 7 : 5);
        if (roll == 0) {
            vertical += 0.08;
            forward += 0.03;
        } else if (roll == 1) {
            vertical += 0.16;
            forward += 0.05;
        }

        if (crowded) {
            vertical += 0.08;
            forward += 0.03;
        }

        if (veryCrowded || hasSlimeUnderOrAhead()) {
            vertical += 0.12;
            forward += 0.04;
        }

        return new JumpProfile(vertical, forward);
    }

    private boolean hasSlimeUnderOrAhead() {
        // Checks two boxes, excluding this slime from both. One is moved 0.35 down to find a slime
        // underneath. The other is moved 0.55 along the horizontal look and 0.15 up to find a
        // slime in front.
        AABB belowBox = this.m_20191_().m_82386_(0.0, -0.35, 0.0).m_82400_(0.05);
        if (!this.m_9236_().m_6443_(AbstractSlimeEntity.class, belowBox, slime -> slime != this).isEmpty()) {
            return true;
        }

        Vec3 look = this.m_20154_();
        Vec3 horizontalLook = new Vec3(look.f_82479_, 0.0, look.f_82481_);
        if (horizontalLook.m_82556_() < 0.0001) {
            return false;
        }

        horizontalLook = horizontalLook.m_82541_().m_82490_(0.55);
        AABB frontBox = this.m_20191_()
                .m_82386_(horizontalLook.f_82479_, 0.15, horizontalLook.f_82481_)
                .m_82400_(0.1);
        return !this.m_9236_().m_6443_(AbstractSlimeEntity.class, frontBox, slime -> slime != this).isEmpty();
    }

    /**
     * Called after every hop. It is empty here, for subclasses to fill.
     */
    protected void onHop() {
    }

    /**
     * Runs last in each m_8107_ pass. BoomSlimeEntity uses it for its periodic blast.
     */
    protected void tickCustomMovement() {
    }

    protected RawAnimation getIdleAnimation() {
        return IDLE_ANIMATION;
    }

    protected RawAnimation getWalkAnimation() {
        return WALK_ANIMATION;
    }

    /**
     * Base slimes never use the fly clip. A subclass returns true to give it priority over walking
     * and idle.
     */
    protected boolean shouldUseFlyAnimation(AnimationState<AbstractSlimeEntity> state) {
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        // Niente danno da caduta.
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        // Nessun controllo della caduta all'atterraggio.
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12470_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12468_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12467_;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One "main" controller with a 3-tick transition. "eat" has to be registered here because
        // applyFeedResult triggers it by these names, and subclasses add their own triggers
        // through addExtraAnimations.
        AnimationController<AbstractSlimeEntity> controller =
                new AnimationController<>(this, "main", 3, this::animationPredicate)
                        .receiveTriggeredAnimations()
                        .triggerableAnim("eat", EAT_ANIMATION);
        controllers.add(addExtraAnimations(controller));
    }

    protected AnimationController<AbstractSlimeEntity> addExtraAnimations(AnimationController<AbstractSlimeEntity> controller) {
        return controller;
    }

    private PlayState animationPredicate(AnimationState<AbstractSlimeEntity> state) {
        // While a triggered clip such as "eat" is playing, the looping choice below is not
        // applied, so the clip is not cut short.
        if (state.getController().isPlayingTriggeredAnimation()) {
            return PlayState.CONTINUE;
        }

        RawAnimation animation;
        // Priority: fly first. Walk only when moving, in walking style and on ground. Everything
        // else, hopping included, uses idle.
        if (shouldUseFlyAnimation(state)) {
            animation = FLY_ANIMATION;
        } else if (state.isMoving() && isWalkingStyle() && this.m_20096_()) {
            animation = getWalkAnimation();
        } else {
            animation = getIdleAnimation();
        }

        state.getController().setAnimation(animation);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    protected static ResourceLocation modLoc(String path) {
        return new ResourceLocation("slime_rancher_recrafted", path);
    }

    /**
     * Example: "boom_slime" gives textures/entity/boom_slime_hungry.png at satiety 0,
     * boom_slime.png at 1 and boom_slime_happy.png at 2.
     */
    protected ResourceLocation getTieredTexture(String textureName) {
        String suffix = switch (getSatiety()) {
            case 0 -> "_hungry";
            case 2 -> "_happy";
            default -> "";
        };
        return modLoc("textures/entity/" + textureName + suffix + ".png");
    }

    public abstract ResourceLocation getModelResource();

    public abstract ResourceLocation getTextureResource();

    public abstract ResourceLocation getAnimationResource();

    /**
     * Vertical velocity and horizontal push for a single hop, built by getJumpProfile and used by
     * performHop.
     */
    protected record JumpProfile(double verticalStrength, double forwardBoost) {
    }
}
