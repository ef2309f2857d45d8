/*
 * Binds each slime entity type from ModEntities to SlimeGeoRenderer when Forge asks the client for
 * entity renderers.
 */
package sr.rancher.slimerancherrecrafted.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sr.rancher.slimerancherrecrafted.ModEntities;
import sr.rancher.slimerancherrecrafted.client.renderer.SlimeGeoRenderer;

/**
 * RegisterRenderers is fired on the mod event bus, so Bus.MOD is required here; with Bus.FORGE the
 * handler would never run. Dist.CLIENT keeps the class from being registered on a dedicated
 * server.
 */
@Mod.EventBusSubscriber(modid = "slime_rancher_recrafted", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSlimeRenderers {

    private ClientSlimeRenderers() { }

    /**
     * Runs once, during renderer registration, and only registers constructor references;
     * SlimeGeoRenderer instances are created later by Forge.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Every slime type shares the one SlimeGeoRenderer constructor reference. A slime type added
        // to ModEntities also needs its own line here, or it gets no renderer from this class.
        event.registerEntityRenderer(ModEntities.PINK_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.PHOSPHOR_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.ROCK_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.TABBY_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.HUNTER_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.LUCKY_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.BOOM_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.DERVISH_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.GOLD_SLIME.get(), SlimeGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.HONEY_SLIME.get(), SlimeGeoRenderer::new);
        // Eleven slime types are bound in total, all to the same renderer, so any per-type look
        // must come from inside SlimeGeoRenderer or its data, not from this list.
        event.registerEntityRenderer(ModEntities.RAD_SLIME.get(), SlimeGeoRenderer::new);
    }
}
