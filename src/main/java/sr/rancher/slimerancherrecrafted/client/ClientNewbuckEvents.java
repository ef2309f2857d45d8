/*
 * Resets both static client holders, the Newbuck balance and the radiation percentage, to zero
 * when the client logs out of a server.
 */
package sr.rancher.slimerancherrecrafted.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limpa dados voláteis de HUD quando o jogador desconecta do servidor.
 */
@Mod.EventBusSubscriber(
    modid = "slime_rancher_recrafted",
    bus   = Mod.EventBusSubscriber.Bus.FORGE,
    value = Dist.CLIENT
)
public final class ClientNewbuckEvents {

    private ClientNewbuckEvents() { }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // These holders are static, so they outlive the connection; without this call the next
        // server would show the previous session's numbers until new ones are set.
        ClientNewbuckData.clear();
        ClientRadiationData.clear();
    }
}
