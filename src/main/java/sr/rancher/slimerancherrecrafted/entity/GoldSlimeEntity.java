/*
 * Gold slime variant that supplies a fixed model, a tiered texture under the base name
 * "gold_slime", and an animation file, and takes all other behaviour from AbstractSlimeEntity.
 */
package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class GoldSlimeEntity extends AbstractSlimeEntity {
    private static final ResourceLocation MODEL = modLoc("geo/entity/gold_slime.geo.json");
    /**
     * Points at the pink slime animation file, so edits to that file also change how this slime
     * animates.
     */
    private static final ResourceLocation ANIMATION = modLoc("animations/entity/pink_slime.animation.json");

    public GoldSlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ResourceLocation getModelResource() {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource() {
        // The texture depends on the tier logic in getTieredTexture, so each tier needs its own
        // texture under this base name.
        return getTieredTexture("gold_slime");
    }

    @Override
    public ResourceLocation getAnimationResource() {
        return ANIMATION;
    }
}
