/*
 * Rad slime with the usual model, tiered texture and the pink slime animation. When the level's
 * f_46443_ is set, its tick draws a dust aura around it. Otherwise, every fifth tick it passes
 * each Player inside its m_20191_ box grown by 4.5 to RadiationHandler.applyRadiationExposure with
 * an amount of 20.
 */
package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import sr.rancher.slimerancherrecrafted.radiation.RadiationHandler;

public final class RadSlimeEntity extends AbstractSlimeEntity {
    private static final ResourceLocation MODEL = modLoc("geo/entity/rad_slime.geo.json");
    private static final ResourceLocation ANIMATION = modLoc("animations/entity/pink_slime.animation.json");
    /**
     * Dust colour (0.25, 1.0, 0.35) at scale 1.2, shared by both particle rings.
     */
    private static final DustParticleOptions RADIATION_AURA = new DustParticleOptions(new Vector3f(0.25F, 1.0F, 0.35F), 1.2F);

    public RadSlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ResourceLocation getModelResource() {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource() {
        return getTieredTexture("rad_slime");
    }

    @Override
    public ResourceLocation getAnimationResource() {
        return ANIMATION;
    }

    @Override
    protected void tickCustomMovement() {
        if (this.m_9236_().f_46443_) {
            spawnRadiationAura();
            return;
        }

        // Exposure runs only when f_19797_ is 0, 5, 10 and so on.
        if (this.f_19797_ % 5 != 0) {
            return;
        }

        // Each nearby Player gets one call per check, and overlapping rad slimes each add their
        // own call.
        for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(4.5D))) {
            RadiationHandler.applyRadiationExposure(player, 20);
        }
    }

    private void spawnRadiationAura() {
        // The aura is drawn only on even f_19797_ values.
        if (this.f_19797_ % 2 != 0) {
            return;
        }

        for (int i = 0; i < 7; i++) {
            // Seven particles spaced 2π/7 apart, with the ring rotating 0.14 of a step per tick;
            // at f_19797_ 0, particle 1 sits at angle 2π/7.
            double angle = (this.f_19797_ * 0.14D + i) * (Math.PI * 2.0D / 7.0D);
            // Even indices sit at radius 0.95 and odd ones at 1.27, while heights rise 0.12 per
            // particle from 0.15.
            double radius = 0.95D + (i % 2) * 0.32D;
            double x = this.m_20185_() + Math.cos(angle) * radius;
            double z = this.m_20189_() + Math.sin(angle) * radius;
            double y = this.m_20186_() + 0.15D + i * 0.12D;
            // Velocity is built from the offset back toward the slime's centre plus 0.03 upward,
            // then scaled with m_82490_(0.03).
            Vec3 inward = new Vec3(this.m_20185_() - x, 0.03D, this.m_20189_() - z).m_82541_().m_82490_(0.03D);
            this.m_9236_().m_7106_(RADIATION_AURA, x, y, z, inward.f_82479_, inward.f_82480_, inward.f_82481_);
        }

        for (int i = 0; i < 3; i++) {
            // Three outer particles 2π/3 apart on a 1.75 radius, turning 0.18 radians per tick and
            // drifting up 0.015.
            double angle = this.f_19797_ * 0.18D + i * (Math.PI * 2.0D / 3.0D);
            double radius = 1.75D;
            this.m_9236_().m_7106_(RADIATION_AURA,
                    this.m_20185_() + Math.cos(angle) * radius,
                    this.m_20186_() + 0.35D,
                    this.m_20189_() + Math.sin(angle) * radius,
                    0.0D,
                    0.015D,
                    0.0D);
        }
    }
}
