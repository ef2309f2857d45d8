/*
 * Dervish slime variant that only supplies resources: fixed model and animation paths, and a
 * satiety-tiered texture named dervish_slime. All behaviour comes unchanged from
 * AbstractSlimeEntity, including the base diet, the hop tuning and the absence of a fly animation.
 */
package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class DervishSlimeEntity extends AbstractSlimeEntity {
    private static final ResourceLocation MODEL = modLoc("geo/entity/dervish_slime.geo.json");
    private static final ResourceLocation ANIMATION = modLoc("animations/entity/dervish_slime.animation.json");

    public DervishSlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ResourceLocation getModelResource() {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource() {
        return getTieredTexture("dervish_slime");
    }

    @Override
    public ResourceLocation getAnimationResource() {
        return ANIMATION;
    }
}
