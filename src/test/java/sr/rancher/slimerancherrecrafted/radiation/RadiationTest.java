/*
 * Drives the radiation system tick by tick and checks server state, the client cache, sync packets
 * and HUD draws. A rad slime exposes players near it every five ticks and shows an aura on the
 * client. Exposure raises the meter until, at 100, it turns into critical radiation, which hurts
 * on an interval. After exposure the meter waits 200 ticks before falling, sends nothing while
 * idle and keeps that wait across a relogin, and the HUD shows the percent or a critical label and
 * tints the hearts.
 */
package sr.rancher.slimerancherrecrafted.radiation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

import sr.rancher.slimerancherrecrafted.Game;
import sr.rancher.slimerancherrecrafted.ModEffects;
import sr.rancher.slimerancherrecrafted.ModEntities;
import sr.rancher.slimerancherrecrafted.client.ClientRadiationData;
import sr.rancher.slimerancherrecrafted.entity.RadSlimeEntity;
import sr.rancher.slimerancherrecrafted.network.ModNetwork;
import sr.rancher.slimerancherrecrafted.network.SyncRadiationPacket;

class RadiationTest {
    private final Host host = Game.host();
    private final ServerPlayer player = host.player;

    private boolean irradiated(ServerPlayer target) {
        return target.m_21023_(ModEffects.RADIATION.get());
    }

    /**
     * Counts radiation sync packets among everything sent on the channel so far; tests compare two
     * counts to see whether any went out in between.
     */
    private long syncs() {
        return ModNetwork.CHANNEL.sent().stream().filter(SyncRadiationPacket.class::isInstance).count();
    }

    @Test
    void aRadSlimeExposesNearbyPlayersEveryFiveTicksAndShowsItsAuraOnTheClient() {
        Game.spawn(host.level, ModEntities.RAD_SLIME.get(), 3.5, 64.0, 0.5);
        ServerPlayer far = new ServerPlayer(host.level);
        // At x 11.5 this player is 8 blocks from the slime at x 3.5, while the host's player at x
        // 0.5 is 3 blocks away, so only the near one should be exposed.
        far.setPos(11.5, 64.0, 0.5);
        host.level.m_7967_(far);
        // Four ticks leave the near player clean and the fifth exposes it.
        host.tick(4);
        assertFalse(irradiated(player));
        host.tick(1);
        assertTrue(irradiated(player));
        assertFalse(irradiated(far));

        RadSlimeEntity aura = Game.spawn(host.client.f_91073_, ModEntities.RAD_SLIME.get(), 3.5, 64.0, 0.5);
        host.client.f_91073_.particles.clear();
        aura.tick();
        assertEquals(0, host.client.f_91073_.particles.size());
        aura.tick();
        assertEquals(10, host.client.f_91073_.particles.size());
    }

    @Test
    void theMeterRisesUnderExposureAndTurnsCriticalAt100() {
        RadiationHandler.applyRadiationExposure(player, 400);
        host.tick(10);
        // 8.5 after 10 ticks fits 0.85 per tick; 108 more ticks make 118, which at that rate is
        // 100.3, and the meter reads exactly 100.
        assertEquals(8.5F, RadiationHandler.getRadiation(player), 1.0E-3F);
        assertEquals(8.5F, ClientRadiationData.getRadiationPercent(), 1.0E-3F);
        host.tick(108);
        assertEquals(100.0F, RadiationHandler.getRadiation(player));
        // The tick after reaching 100 swaps the radiation effect for 200 ticks of critical
        // radiation and the client's meter drops to 0.
        host.tick(1);
        assertFalse(irradiated(player));
        assertEquals(200, player.getEffect(ModEffects.CRITICAL_RADIATION.get()).getDuration());
        assertEquals(0.0F, ClientRadiationData.getRadiationPercent());

        // Exposure during critical radiation leaves the meter at 0; instead health drops by 1 on
        // the first tick and again 10 ticks later.
        RadiationHandler.applyRadiationExposure(player, 400);
        host.tick(1);
        assertEquals(19.0F, player.m_21223_());
        host.tick(9);
        assertEquals(19.0F, player.m_21223_());
        host.tick(1);
        assertEquals(18.0F, player.m_21223_());
        assertEquals(0.0F, RadiationHandler.getRadiation(player));
        // At 1 health, twenty more ticks do no damage, so critical radiation does not take the
        // last point here.
        player.setHealth(1.0F);
        host.tick(20);
        assertEquals(1.0F, player.m_21223_());
    }

    @Test
    void afterExposureTheMeterWaits200TicksThenFallsAndIdleTicksSendNothing() {
        RadiationHandler.applyRadiationExposure(player, 20);
        while (irradiated(player)) {
            host.tick(1);
        }
        float level = RadiationHandler.getRadiation(player);
        long syncs = syncs();
        // For 199 ticks the meter holds and no sync packet goes out; the 200th tick takes the
        // first 0.18 step and syncs the client.
        host.tick(199);
        assertEquals(level, RadiationHandler.getRadiation(player));
        assertEquals(syncs, syncs());
        host.tick(1);
        assertEquals(level - 0.18F, RadiationHandler.getRadiation(player), 1.0E-4F);
        assertEquals(RadiationHandler.getRadiation(player), ClientRadiationData.getRadiationPercent());
        host.tick(200);
        assertEquals(0.0F, RadiationHandler.getRadiation(player));
    }

    @Test
    void theDecayDelayIsKeptAcrossALoginLateInALongGame() {
        host.tick(1000);
        RadiationHandler.applyRadiationExposure(player, 20);
        while (irradiated(player)) {
            host.tick(1);
        }
        float level = RadiationHandler.getRadiation(player);
        host.logout();
        // The player entity of a new login counts its ticks from zero; its saved data keeps the timer.
        player.f_19797_ = 0;
        host.login();
        host.tick(200);
        // The first 0.18 step lands 200 ticks after login, the same wait as without a relogin.
        assertEquals(level - 0.18F, RadiationHandler.getRadiation(player), 1.0E-4F);
    }

    /**
     * Keeps only draws from the vanilla icons sheet and reduces each to its texture offset after
     * the '@' plus its tint, for example "52,0 0.45,1.0,0.45,0.85".
     */
    private List<String> hearts(List<Draw> draws) {
        return draws.stream().filter(d -> d.value().startsWith("minecraft:textures/gui/icons.png"))
                .map(d -> d.value().substring(d.value().indexOf('@') + 1) + " " + d.tint()).toList();
    }

    private boolean shows(List<Draw> draws, String op, String value) {
        return draws.stream().anyMatch(d -> d.op().equals(op) && d.value().equals(value));
    }

    @Test
    void theHudShowsThePercentOrCriticalAndTintsTheHearts() {
        player.getPersistentData().m_128350_("sr_radiation_percent", 42.6F);
        ModNetwork.syncRadiation(player);
        List<Draw> draws = host.drawGui().draws;
        assertTrue(shows(draws, "blit", "slime_rancher_recrafted:textures/ui/radiation.png@0,0"));
        assertTrue(shows(draws, "text", "43%"));
        assertEquals(List.of(), hearts(draws));

        player.setHealth(7.0F);
        RadiationHandler.applyRadiationExposure(player, 100);
        draws = host.drawGui().draws;
        String green = "0.45,1.0,0.45,0.85";
        // Health 7 is three and a half hearts: three icons at 52,0 and one at 61,0, the full and
        // half heart of the vanilla icons sheet, all tinted green.
        assertEquals(List.of("52,0 " + green, "52,0 " + green, "52,0 " + green, "61,0 " + green), hearts(draws));
        // The final draw sets the tint back to plain white after the hearts.
        assertEquals("1.0,1.0,1.0,1.0", draws.get(draws.size() - 1).value());

        player.m_7292_(new MobEffectInstance(ModEffects.CRITICAL_RADIATION.get(), 200, 0, false, false, true));
        draws = host.drawGui().draws;
        assertTrue(shows(draws, "blit", "slime_rancher_recrafted:textures/ui/critical_radiation.png@0,0"));
        assertTrue(shows(draws, "text", "CR\u00cdTICO"));
        assertTrue(hearts(draws).stream().allMatch(heart -> heart.endsWith("1.0,0.3,0.3,0.85")));
    }
}
