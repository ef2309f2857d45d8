package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class PinkSlimeEntity extends AbstractSlimeEntity {
    private static final ResourceLocation MODEL = modLoc("geo/entity/pink_slime.geo.json");
    /**
     * Gold, honey and rad slimes load this same animation file, so any change to it alters all
     * four slimes at once.
     */
    private static final ResourceLocation ANIMATION = modLoc("animations/entity/pink_slime.animation.json");

    public PinkSlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ResourceLocation getModelResource() {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource() {
        return getTieredTexture("pink_slime");
    }

    @Override
    public ResourceLocation getAnimationResource() {
        return ANIMATION;
    }
}
