/*
 * A harmful effect that takes 1.0 health from a player at each scheduled application, using the
 * damage source from m_269291_().m_269425_().
 */
package sr.rancher.slimerancherrecrafted.radiation;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class CriticalRadiationMobEffect extends MobEffect {
    public CriticalRadiationMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF0000);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Skips non-players, skips when m_9236_().f_46443_ is true, and never hits when m_21223_()
        // is 1.0 or lower.
        if (entity instanceof Player player && !player.m_9236_().f_46443_ && player.m_21223_() > 1.0F) {
            player.m_6469_(player.m_269291_().m_269425_(), 1.0F);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 10 == 0; // ~every 0.5 seconds
    }
}
