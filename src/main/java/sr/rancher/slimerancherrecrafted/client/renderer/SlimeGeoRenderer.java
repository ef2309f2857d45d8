/*
 * Draws any AbstractSlimeEntity subtype through GeckoLib with a SlimeGeoModel. It sets the
 * inherited f_114477_ field to 0.45 at construction and returns zero from getDeathMaxRotation, so
 * GeckoLib applies no death rotation.
 */
package sr.rancher.slimerancherrecrafted.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

import sr.rancher.slimerancherrecrafted.client.model.SlimeGeoModel;
import sr.rancher.slimerancherrecrafted.entity.AbstractSlimeEntity;

public final class SlimeGeoRenderer<T extends AbstractSlimeEntity> extends GeoEntityRenderer<T> {
    public SlimeGeoRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeGeoModel<>());
        this.f_114477_ = 0.45F;
    }

    /**
     * A maximum of zero degrees keeps a dying slime upright instead of letting it tip over.
     */
    @Override
    protected float getDeathMaxRotation(T animatable) {
        return 0.0F;
    }
}
