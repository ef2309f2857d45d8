// Stand-in for GeckoLib: renders an animated entity through its GeoModel.
package software.bernie.geckolib.renderer;

import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    protected float getDeathMaxRotation(T animatable) {
        return 90.0F;
    }

    /** Renders one frame; the entity counts as moving while it has horizontal motion. */
    public Map<String, String> render(T entity) {
        return model.animate(entity, entity.m_20184_().m_165925_() > 1.0E-6);
    }
}
