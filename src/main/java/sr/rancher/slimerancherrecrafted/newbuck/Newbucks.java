/*
 * Static helpers for reading and changing a player's balance through the NEWBUCK capability; after
 * each server-side change the balance is resent to the client.
 */
package sr.rancher.slimerancherrecrafted.newbuck;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import sr.rancher.slimerancherrecrafted.network.ModNetwork;

public final class Newbucks {

    private Newbucks() {
    }

    /**
     * Returns 0 when the capability is absent.
     */
    public static long get(Player player) {
        return player.getCapability(ModCapabilities.NEWBUCK)
                .map(INewbuckData::getBalance)
                .orElse(0L);
    }

    public static void set(Player player, long value) {
        player.getCapability(ModCapabilities.NEWBUCK).ifPresent(data -> {
            data.setBalance(value);
            // On a non-server Player the value changes locally and nothing is sent.
            if (player instanceof ServerPlayer serverPlayer) {
                ModNetwork.syncToClient(serverPlayer);
            }
        });
    }

    public static void add(Player player, long delta) {
        player.getCapability(ModCapabilities.NEWBUCK).ifPresent(data -> {
            // Goes through INewbuckData.add, so e.g. a balance of 10 with delta -25 ends at 0.
            data.add(delta);
            if (player instanceof ServerPlayer serverPlayer) {
                ModNetwork.syncToClient(serverPlayer);
            }
        });
    }
}
