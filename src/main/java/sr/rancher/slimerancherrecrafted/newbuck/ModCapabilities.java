/*
 * Defines the NEWBUCK capability and wires up its life cycle. The MOD-bus handler registers
 * INewbuckData, and the FORGE-bus Events class attaches a NewbuckCapabilityProvider to each Player
 * entity. At login the server sends the player's balance and radiation value to their client.
 */
package sr.rancher.slimerancherrecrafted.newbuck;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sr.rancher.slimerancherrecrafted.network.ModNetwork;

@Mod.EventBusSubscriber(modid = "slime_rancher_recrafted", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModCapabilities {

    /**
     * The anonymous CapabilityToken subclass carries the INewbuckData type that
     * CapabilityManager.get resolves.
     */
    public static final Capability<INewbuckData> NEWBUCK = CapabilityManager.get(new CapabilityToken<>() {
    });

    private ModCapabilities() {
    }

    @SubscribeEvent
    public static void register(RegisterCapabilitiesEvent event) {
        // Registers INewbuckData so that providers can serve the NEWBUCK capability.
        event.register(INewbuckData.class);
    }

    /**
     * Attaching and logging in are game-bus events, so this subscriber names FORGE.
     */
    @Mod.EventBusSubscriber(modid = "slime_rancher_recrafted", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class Events {
        private Events() {
        }

        /**
         * Every player gets its own balance, saved with the player under NewbuckCapabilityProvider.ID.
         */
        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Other entity kinds get no provider, so looking up NEWBUCK on them yields an empty
            // optional.
            if (event.getObject() instanceof Player) {
                event.addCapability(NewbuckCapabilityProvider.ID, new NewbuckCapabilityProvider());
            }
        }

        /**
         * The client caches are cleared at logout, so a joining player gets both values again.
         */
        @SubscribeEvent
        public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
            // syncToClient does its own ServerPlayer check, while syncRadiation takes a
            // ServerPlayer, hence the pattern match before the second call.
            ModNetwork.syncToClient(event.getEntity());
            if (event.getEntity() instanceof ServerPlayer player) {
                ModNetwork.syncRadiation(player);
            }
        }
    }
}
