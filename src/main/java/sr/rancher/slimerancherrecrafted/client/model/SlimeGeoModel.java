package sr.rancher.slimerancherrecrafted.client.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

import sr.rancher.slimerancherrecrafted.entity.AbstractSlimeEntity;

/**
 * One model for every slime: each entity names its own model, its mood texture and its animation
 * file.
 */
public final class SlimeGeoModel<T extends AbstractSlimeEntity> extends GeoModel<T> {
    @Override
    public ResourceLocation getModelResource(T animatable) {
        return animatable.getModelResource();
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return animatable.getTextureResource();
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return animatable.getAnimationResource();
    }
}
