/*
 * Runs a per-player radiation meter on the server, stored in the player's persistent data. While
 * the RADIATION effect is present the meter rises each tick; after a quiet delay without it, the
 * meter falls. A full meter turns into CRITICAL_RADIATION, and each stored change is sent to the
 * client.
 */
package sr.rancher.slimerancherrecrafted.radiation;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sr.rancher.slimerancherrecrafted.ModEffects;
import sr.rancher.slimerancherrecrafted.network.ModNetwork;

@Mod.EventBusSubscriber(modid = "slime_rancher_recrafted", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RadiationHandler {
    private static final String RADIATION_TAG = "sr_radiation_percent";
    private static final String RADIATION_DECAY_START_TAG = "sr_radiation_decay_start";
    private static final float MAX_RADIATION = 100.0F;
    private static final int DECAY_DELAY_TICKS = 200;
    private static final int CRITICAL_RADIATION_DURATION = 200; // 10 Sekunden (Minecraft Ticks)

    private RadiationHandler() {
    }

    /**
     * Client-side players are ignored; the effect gets amplifier 0, is not ambient, and shows
     * particles and icon.
     */
    public static void applyRadiationExposure(Player player, int durationTicks) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_7292_(new MobEffectInstance(ModEffects.RADIATION.get(), durationTicks, 0, false, true, true));
        }
    }

    public static float getRadiation(Player player) {
        return player.getPersistentData().m_128457_(RADIATION_TAG);
    }

    private static void setRadiation(ServerPlayer player, float amount) {
        // Clamps to 0..100 before storing, e.g. 104.2 is stored as 100, and sends one packet per
        // call.
        player.getPersistentData().m_128350_(RADIATION_TAG, Math.max(0.0F, Math.min(MAX_RADIATION, amount)));
        ModNetwork.syncRadiation(player);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        float current = getRadiation(player);
        boolean hasRadiationEffect = player.m_21023_(ModEffects.RADIATION.get());
        boolean hasCriticalEffect = player.m_21023_(ModEffects.CRITICAL_RADIATION.get());

        // At 100 with RADIATION active, RADIATION is swapped for a 200-tick CRITICAL_RADIATION and
        // the meter resets to 0.
        if (current >= MAX_RADIATION && hasRadiationEffect && !hasCriticalEffect) {
            player.m_21195_(ModEffects.RADIATION.get());
            player.m_7292_(new MobEffectInstance(ModEffects.CRITICAL_RADIATION.get(), CRITICAL_RADIATION_DURATION, 0, false, false, true));
            setRadiation(player, 0.0F);
            return;
        }

        // While critical radiation lasts, the meter neither rises nor decays.
        if (hasCriticalEffect) {
            return;
        }

        long decayStart = player.getPersistentData().m_128454_(RADIATION_DECAY_START_TAG);
        // A decayStart of 0 means no timer. Decay needs a recorded start and a gap of at least 200
        // between the game time and it; the game time, unlike f_19797_, does not restart at login.
        boolean shouldDecay = !hasRadiationEffect && decayStart > 0L && (player.m_9236_().m_46467_() - decayStart) >= DECAY_DELAY_TICKS;

        float updated = current;
        if (hasRadiationEffect) {
            // At 0.85 per tick an empty meter is full after 118 ticks; removing the decay start
            // makes decay wait a full delay after the effect ends.
            updated = Math.min(MAX_RADIATION, current + 0.85F);
            player.getPersistentData().m_128473_(RADIATION_DECAY_START_TAG);
        } else if (shouldDecay) {
            // At 0.18 per tick a full meter empties in 556 ticks once decay runs.
            updated = Math.max(0.0F, current - 0.18F);
        } else if (decayStart == 0L && current > 0.0F) {
            // The first tick without the effect and with a positive meter records the current time
            // as the decay start.
            player.getPersistentData().m_128356_(RADIATION_DECAY_START_TAG, player.m_9236_().m_46467_());
        }

        // Changes of 0.001 or less are not stored, so no packet goes out on ticks where the meter
        // holds still.
        if (Math.abs(updated - current) > 0.001F) {
            setRadiation(player, updated);
        }

        // Clearing the start at 0 makes a later decay wait a fresh delay.
        if (updated <= 0.0F) {
            player.getPersistentData().m_128473_(RADIATION_DECAY_START_TAG);
        }
    }
}
