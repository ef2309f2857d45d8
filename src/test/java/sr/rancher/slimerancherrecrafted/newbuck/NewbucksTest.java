/*
 * Checks the per-player newbuck balance across server, client and save data. Each server change
 * reaches the client's cached balance and the HUD, the value is floored at zero both when adding
 * and when loading, and it survives a save and load into a new player. Logout clears the client
 * caches and login sends balance and radiation again, while changes to the client's own player
 * send nothing.
 */
package sr.rancher.slimerancherrecrafted.newbuck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import sr.rancher.slimerancherrecrafted.Game;
import sr.rancher.slimerancherrecrafted.client.ClientNewbuckData;
import sr.rancher.slimerancherrecrafted.client.ClientRadiationData;

class NewbucksTest {
    private final Host host = Game.host();
    private final ServerPlayer player = host.player;

    @Test
    void everyPlayerHasABalanceFlooredAtZeroSyncedShownAndKept() {
        assertEquals(0L, Newbucks.get(player));
        Newbucks.set(player, 50L);
        assertEquals(50L, ClientNewbuckData.getBalance());
        // 50 plus -80 would be -30, but the floor keeps the balance at 0 on the server and in the
        // client cache.
        Newbucks.add(player, -80L);
        assertEquals(0L, Newbucks.get(player));
        assertEquals(0L, ClientNewbuckData.getBalance());
        Newbucks.add(player, 120L);
        assertTrue(host.drawGui().draws.stream().anyMatch(d -> d.op().equals("text") && d.value().equals("120") && d.x() == 28));

        ServerPlayer loaded = new ServerPlayer(host.level);
        // Round-trips the balance through the saved tag into a fresh player on the same level.
        loaded.load(player.save());
        assertEquals(120L, Newbucks.get(loaded));
    }

    @Test
    void logoutClearsTheClientAndLoginSendsTheBalanceAndRadiationAgain() {
        Newbucks.set(player, 75L);
        // Written straight into persistent data with no sync, so the 30 seen after login can only
        // come from the login resend.
        player.getPersistentData().m_128350_("sr_radiation_percent", 30.0F);
        host.logout();
        assertEquals(0L, ClientNewbuckData.getBalance());
        assertEquals(0.0F, ClientRadiationData.getRadiationPercent());
        host.login();
        assertEquals(75L, ClientNewbuckData.getBalance());
        assertEquals(30.0F, ClientRadiationData.getRadiationPercent());
    }

    @Test
    void aSavedNegativeBalanceLoadsAsZeroAndTheClientsPlayerSyncsNothing() {
        CompoundTag saved = new CompoundTag();
        saved.m_128356_("Balance", -40L);
        NewbuckCapabilityProvider provider = new NewbuckCapabilityProvider();
        provider.deserializeNBT(saved);
        assertEquals(0L, provider.serializeNBT().m_128454_("Balance"));

        Newbucks.set(player, 10L);
        // Changing the client's own player stores 99 but sends no packet, so the cache keeps the
        // 10 from the server player.
        Newbucks.set(host.client.f_91074_, 99L);
        assertEquals(99L, Newbucks.get(host.client.f_91074_));
        assertEquals(10L, ClientNewbuckData.getBalance());
    }
}
