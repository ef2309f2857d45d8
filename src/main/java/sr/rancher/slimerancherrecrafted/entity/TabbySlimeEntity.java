/*
 * Tabby slime with its own model, animation and tiered "tabby_slime" texture. It is left non-final
 * so that the hunter and lucky slimes extend it, keep its model and animation, and override only
 * the texture base name.
 */
package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TabbySlimeEntity extends AbstractSlimeEntity {
    private static final ResourceLocation MODEL = modLoc("geo/entity/tabby_slime.geo.json");
    /**
     * Subclasses inherit this animation through getAnimationResource, so changing it changes the
     * hunter and lucky slimes too.
     */
    private static final ResourceLocation ANIMATION = modLoc("animations/entity/tabby_slime.animation.json");

    public TabbySlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ResourceLocation getModelResource() {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource() {
        return getTieredTexture("tabby_slime");
    }

    @Override
    public ResourceLocation getAnimationResource() {
        return ANIMATION;
    }
}
