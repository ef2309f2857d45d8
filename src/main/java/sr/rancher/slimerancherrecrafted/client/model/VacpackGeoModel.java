/*
 * Points GeckoLib at the vacpack's geometry, texture and animation files, each resolved through
 * VacpackItem.modLoc under a fixed path. Every method ignores the VacpackItem passed in, so all
 * vacpack instances share the same three resources.
 */
package sr.rancher.slimerancherrecrafted.client.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

import sr.rancher.slimerancherrecrafted.item.VacpackItem;

public final class VacpackGeoModel extends GeoModel<VacpackItem> {
    @Override
    public ResourceLocation getModelResource(VacpackItem animatable) {
        return VacpackItem.modLoc("geo/item/vacpack.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(VacpackItem animatable) {
        return VacpackItem.modLoc("textures/item/vacpack.texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(VacpackItem animatable) {
        return VacpackItem.modLoc("animations/item/vacpack.animation.json");
    }
}
