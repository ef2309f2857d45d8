/*
 * Rock slime with its own model and animation and a tiered "rock_slime" texture, tuned to hop with
 * 0.34 strength and 0.09 forward boost instead of the inherited values.
 */
package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class RockSlimeEntity extends AbstractSlimeEntity {
    private static final ResourceLocation MODEL = modLoc("geo/entity/rock_slime.geo.json");
    private static final ResourceLocation ANIMATION = modLoc("animations/entity/rock_slime.animation.json");

    public RockSlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected double getHopStrength() {
        // The phosphor slime uses 0.32 and 0.06, so the rock slime hops higher and farther than
        // that one.
        return 0.34;
    }

    @Override
    protected double getHopForwardBoost() {
        return 0.09;
    }

    @Override
    public ResourceLocation getModelResource() {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource() {
        return getTieredTexture("rock_slime");
    }

    @Override
    public ResourceLocation getAnimationResource() {
        return ANIMATION;
    }
}
