package sr.rancher.slimerancherrecrafted.newbuck;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slime_rancher_recrafted", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModCapabilities {

    /**
     * The token's type argument ties this handle to INewbuckData.
     */
    public static final Capability<INewbuckData> NEWBUCK = CapabilityManager.get(new CapabilityToken<>() {
    });

    private ModCapabilities() {
    }

    /**
     * This runs on the mod event bus. Without this registration, lookups of NEWBUCK on players
     * cannot resolve.
     */
    @SubscribeEvent
    public static void register(RegisterCapabilitiesEvent event) {
        event.register(INewbuckData.class);
    }
}
