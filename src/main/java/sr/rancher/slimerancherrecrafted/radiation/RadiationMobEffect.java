/*
 * A harmful mob effect that overrides no tick behaviour, so it does nothing by itself each tick.
 */
package sr.rancher.slimerancherrecrafted.radiation;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public final class RadiationMobEffect extends MobEffect {
    public RadiationMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x62F06B);
    }
}
