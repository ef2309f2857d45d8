/*
 * Phosphor slime that hops like the others and can hover low for a short time after a hop. onHop
 * may start a hover window and a cooldown together. tickCustomMovement counts both down. While not
 * m_20096_ inside a hover window, it clears gravity with m_20242_ and calls applyLowHoverMotion,
 * which uses findSurfaceY to hold the slime just above the blocks below it. When the level's
 * f_46443_ is set, the tick only mirrors the gravity flag from hoverTicks and m_20096_. A
 * FlyingMoveControl and a FlyingPathNavigation replace the inherited movement objects.
 */
package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimationState;

public final class PhosphorSlimeEntity extends AbstractSlimeEntity {
    private static final ResourceLocation MODEL = modLoc("geo/entity/phosphor_slime.geo.json");
    private static final ResourceLocation ANIMATION = modLoc("animations/entity/phosphor_slime.animation.json");

    /**
     * Hover ticks left; set by onHop, counted down only in the airborne branch, and capped at 8
     * when m_20096_ holds.
     */
    private int hoverTicks;
    /**
     * Ticks until onHop may start another hover; zero allows one.
     */
    private int hoverCooldownTicks;

    public PhosphorSlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
        // Swaps the inherited move control for a FlyingMoveControl built with 20 and true, as
        // given.
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Extends the base slime attribute set with Attributes.f_22280_ at 0.24.
        return AbstractSlimeEntity.createAttributes()
                .m_22268_(Attributes.f_22280_, 0.24);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // A target is accepted only if the block under it is not air, so paths end above solid
        // ground.
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level) {
            @Override
            public boolean m_6342_(BlockPos pos) {
                return !this.f_26495_.m_8055_(pos.m_7495_()).m_60795_();
            }
        };
        navigation.m_7008_(true);
        navigation.m_26440_(false);
        return navigation;
    }

    @Override
    protected float getWalkingStyleChance() {
        return 0.18F;
    }

    @Override
    protected double getHopStrength() {
        return 0.32;
    }

    @Override
    protected double getHopForwardBoost() {
        return 0.06;
    }

    @Override
    protected void onHop() {
        // A hover starts only once the cooldown is spent and the m_188501_ roll is below 0.7; a
        // roll of 0.5 starts one, and 0.7 or more does not.
        if (this.hoverCooldownTicks > 0 || this.f_19796_.m_188501_() >= 0.7F) {
            return;
        }

        this.hoverTicks = 18 + this.f_19796_.m_188503_(18);
        // The cooldown starts at the same moment as the hover, so it runs down during the hover
        // too.
        this.hoverCooldownTicks = 35 + this.f_19796_.m_188503_(30);
    }

    @Override
    protected void tickCustomMovement() {
        // Ages the cooldown before the side check, so both branches count it down.
        if (this.hoverCooldownTicks > 0) {
            this.hoverCooldownTicks--;
        }

        // This branch changes no timer and no motion; it only sets the gravity flag from the
        // current state.
        if (this.m_9236_().f_46443_) {
            this.m_20242_(this.hoverTicks > 0 || !this.m_20096_());
            return;
        }

        // On m_20096_, gravity returns and any leftover hover is cut to 8 ticks (20 becomes 8), so
        // leaving the ground soon after gives only a short hover.
        if (this.m_20096_()) {
            this.m_20242_(false);
            if (this.hoverTicks > 0) {
                this.hoverTicks = Math.min(this.hoverTicks, 8);
            }
            return;
        }

        // While the hover lasts, f_19789_ is reset every tick; once hoverTicks reaches 0, gravity
        // returns.
        if (this.hoverTicks > 0) {
            this.hoverTicks--;
            this.m_20242_(true);
            this.f_19789_ = 0.0F;
            this.applyLowHoverMotion();
        } else {
            this.m_20242_(false);
        }
    }

    /**
     * Clamps vertical motion so the hovering slime stays between a low minimum and maximum height above the surface below it.
     */
    private void applyLowHoverMotion() {
        // Example: a surface at 64 gives a band from 64.45 to 65.2 for m_20186_.
        double surfaceY = this.findSurfaceY();
        double maxHoverY = surfaceY + 1.2;
        double minHoverY = surfaceY + 0.45;
        Vec3 motion = this.m_20184_();
        double vertical = motion.f_82480_;

        // Below the band, vertical motion becomes at least 0.045; above it, at most -0.04; inside
        // it, motion is damped by 0.7 and clamped to ±0.03 (0.05 becomes 0.035, then 0.03).
        if (this.m_20186_() < minHoverY) {
            vertical = Math.max(vertical, 0.045);
        } else if (this.m_20186_() > maxHoverY) {
            vertical = Math.min(vertical, -0.04);
        } else {
            vertical = Math.max(-0.03, Math.min(0.03, vertical * 0.7));
        }

        this.m_20334_(motion.f_82479_, vertical, motion.f_82481_);
        this.f_19812_ = true;
    }

    /**
     * Top of the first non-air block within six blocks below the slime, or half a block under it if none is found.
     */
    private double findSurfaceY() {
        // Depth 0 is the slime's own block, so a non-air block there returns the top of that
        // block.
        BlockPos.MutableBlockPos cursor = this.m_20183_().m_122032_();
        for (int depth = 0; depth < 6; depth++) {
            if (!this.m_9236_().m_8055_(cursor).m_60795_()) {
                return cursor.m_123342_() + 1.0D;
            }
            cursor.m_122184_(0, -1, 0);
        }

        // With this fallback, m_20186_ sits 0.05 above the minimum and 0.7 below the maximum, so
        // over a deep drop the hover only damps vertical motion.
        return this.m_20186_() - 0.5D;
    }

    @Override
    protected boolean shouldUseFlyAnimation(AnimationState<AbstractSlimeEntity> state) {
        // Picks the fly animation whenever m_20096_ is false, hover or not.
        return !this.m_20096_();
    }

    @Override
    public ResourceLocation getModelResource() {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource() {
        return getTieredTexture("phosphor_slime");
    }

    @Override
    public ResourceLocation getAnimationResource() {
        return ANIMATION;
    }
}
