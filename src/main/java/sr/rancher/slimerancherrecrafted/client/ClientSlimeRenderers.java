package sr.rancher.slimerancherrecrafted.client;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sr.rancher.slimerancherrecrafted.ModEntities;
import sr.rancher.slimerancherrecrafted.client.renderer.SlimeGeoRenderer;

/**
 * Renderer registration is a mod-bus event, so this class listens on MOD and only on the client.
 */
@Mod.EventBusSubscriber(modid = "slime_rancher_recrafted", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSlimeRenderers {

    private ClientSlimeRenderers() { }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raw EntityType cast lets every slime type share the one SlimeGeoRenderer constructor
        // reference. A slime type added to ModEntities also needs its own line here, or it gets no
        // renderer from this class.
        event.registerEntityRenderer((EntityType) ModEntities.PINK_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.PHOSPHOR_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.ROCK_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.TABBY_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.HUNTER_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.LUCKY_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.BOOM_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.DERVISH_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.GOLD_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.HONEY_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.RAD_SLIME.get(), SlimeGeoRenderer::new);
    }
}
