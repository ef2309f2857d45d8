// Stand-in for GeckoLib: renders an animated item through its GeoModel in a display context.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer {
    private final GeoModel<T> model;
    protected ItemDisplayContext renderPerspective;
    protected T animatable;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack) {
        this.animatable = (T) stack.m_41720_();
        this.renderPerspective = context;
        model.animate(animatable, false);
        // Passes null buffers, partialTick 0 and fixed light and overlay, where GeckoLib's
        // renderByItem receives and passes on the caller's buffer source, light and overlay.
        preRender(poseStack, animatable, new BakedGeoModel(), null, null, false, 0.0F, 0xF000F0, 0, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
    }
}
