/*
 * Mod entry point that Forge constructs for MOD_ID. It initialises GeckoLib, attaches the four
 * deferred registers to the mod event bus, sets up ModNetwork and logs a line.
 */
package sr.rancher.slimerancherrecrafted;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

import sr.rancher.slimerancherrecrafted.network.ModNetwork;

@Mod(SlimeRancherRecrafted.MOD_ID)
public final class SlimeRancherRecrafted {
    /**
     * The namespace used by every deferred register and by the Events subscriber's modid.
     */
    public static final String MOD_ID = "slime_rancher_recrafted";
    private static final Logger LOGGER = LogUtils.getLogger();

    public SlimeRancherRecrafted() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        GeckoLib.initialize();
        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModNetwork.register();
        LOGGER.info("Slime Rancher Recrafted loaded");
    }
}
