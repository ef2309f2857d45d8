/*
 * Draws the vacpack item with GeckoLib, and before each model render shifts, turns and scales the
 * pose stack according to the display context GeckoLib has stored in renderPerspective. preRender
 * pushes the context transform first and then hands over to the superclass, so the model is drawn
 * inside that adjusted pose. Offsets are written in model pixels and divided by 16 before use.
 * Rotations are in degrees and applied in x, y, z order.
 */
package sr.rancher.slimerancherrecrafted.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

import sr.rancher.slimerancherrecrafted.client.model.VacpackGeoModel;
import sr.rancher.slimerancherrecrafted.item.VacpackItem;

public final class VacpackItemRenderer extends GeoItemRenderer<VacpackItem> {
    public VacpackItemRenderer() {
        super(new VacpackGeoModel());
    }

    @Override
    public void preRender(
            PoseStack poseStack,
            VacpackItem animatable,
            BakedGeoModel model,
            MultiBufferSource bufferSource,
            VertexConsumer buffer,
            boolean isReRender,
            float partialTick,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        // This must come before super.preRender, so the display offset is already on the pose
        // stack when the model is drawn.
        applyDisplayTransform(poseStack);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight,
                packedOverlay, red, green, blue, alpha);
    }

    /**
     * A null perspective leaves the pose untouched. Contexts without a case fall into the empty
     * default and get no extra transform.
     */
    private void applyDisplayTransform(PoseStack poseStack) {
        ItemDisplayContext context = this.renderPerspective;
        if (context == null) {
            return;
        }

        switch (context) {
            case GUI -> {
                applyTranslation(poseStack, -0.25, -5.2, 0.0);
                applyRotation(poseStack, 16.5F, -38.25F, 0.0F);
                poseStack.m_85841_(0.99F, 0.98F, 1.0F);
            }
            case FIRST_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND -> {
                applyTranslation(poseStack, -3.0, 0.5, 2.25);
                applyRotation(poseStack, 0.0F, 10.75F, 0.0F);
            }
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND ->
                applyTranslation(poseStack, 0.0, -2.5, -1.5);
            case GROUND -> {
                applyTranslation(poseStack, 0.0, -3.75, 0.0);
                poseStack.m_85841_(0.8F, 0.8F, 0.8F);
            }
            case FIXED -> {
                applyTranslation(poseStack, 0.0, -4.0, 0.0);
                applyRotation(poseStack, 0.0F, 90.0F, 0.0F);
            }
            default -> {
            }
        }
    }

    /**
     * Converts pixels to block units, so y = -5.2 becomes -0.325.
     */
    private static void applyTranslation(PoseStack poseStack, double x, double y, double z) {
        poseStack.m_85837_(x / 16.0, y / 16.0, z / 16.0);
    }

    /**
     * Zero angles are skipped, so a call with only a y angle adds a single rotation. The fixed x,
     * then y, then z order matters because rotations applied in a different order give a different
     * pose.
     */
    private static void applyRotation(PoseStack poseStack, float x, float y, float z) {
        if (x != 0.0F) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(x));
        }
        if (y != 0.0F) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(y));
        }
        if (z != 0.0F) {
            poseStack.m_252781_(Axis.f_252403_.m_252977_(z));
        }
    }
}
