/*
 * Lucky slime that reuses the tabby model, animation and behaviour and changes only the base name
 * used for its tiered texture.
 */
package sr.rancher.slimerancherrecrafted.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class LuckySlimeEntity extends TabbySlimeEntity {
    public LuckySlimeEntity(EntityType<? extends AbstractSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ResourceLocation getTextureResource() {
        return getTieredTexture("lucky_slime");
    }
}
