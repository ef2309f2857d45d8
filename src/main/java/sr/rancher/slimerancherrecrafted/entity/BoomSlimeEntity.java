/*
 * Boom slime variant: the base slime behaviour plus a periodic blast run from the
 * tickCustomMovement hook. The blast counter starts at 180 and only counts while the level's
 * f_46443_ flag is unset. When it reaches zero it is reset to 160 plus a random draw with bound
 * 120. It then fires the "boom" trigger on the "main" controller, spawns particles when the level
 * is a ServerLevel, and deals 4 damage to each Player inside a box around the slime. The texture
 * follows satiety through getTieredTexture.
 */
package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public final class BoomSlimeEntity extends AbstractSlimeEntity {
    private static final ResourceLocation MODEL = modLoc("geo/entity/boom_slime.geo.json");
    private static final ResourceLocation ANIMATION = modLoc("animations/entity/boom_slime.animation.json");
    private static final RawAnimation BOOM_ANIMATION = RawAnimation.begin().thenPlay("boom");

    private int boomCooldown = 180;

    public BoomSlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ResourceLocation getModelResource() {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource() {
        return getTieredTexture("boom_slime");
    }

    @Override
    public ResourceLocation getAnimationResource() {
        return ANIMATION;
    }

    @Override
    protected AnimationController<AbstractSlimeEntity> addExtraAnimations(AnimationController<AbstractSlimeEntity> controller) {
        return super.addExtraAnimations(controller)
                .triggerableAnim("boom", BOOM_ANIMATION);
    }

    @Override
    protected void tickCustomMovement() {
        if (this.m_9236_().f_46443_) {
            return;
        }

        // Pre-decrement: the first blast comes on the 180th call after spawning, and later ones
        // after the newly drawn delay.
        if (--this.boomCooldown > 0) {
            return;
        }

        this.boomCooldown = 160 + this.f_19796_.m_188503_(120);
        triggerAnim("main", "boom");

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123813_,
                    this.m_20185_(),
                    this.m_20186_() + 0.6,
                    this.m_20189_(),
                    8,
                    0.35,
                    0.2,
                    0.35,
                    0.03
            );
        }

        // Every player inside the box is hit with a damage source built from this slime. Nothing
        // checks line of sight or the slime's mood.
        for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(2.6))) {
            player.m_6469_(this.m_269291_().m_269333_(this), 4.0F);
        }
    }
}
