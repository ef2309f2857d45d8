// Stand-in for Minecraft: the damage sources the mod and the host deal.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public final class DamageSources {
    public static final DamageSources INSTANCE = new DamageSources();

    private DamageSources() {
    }

    public DamageSource m_269333_(LivingEntity attacker) {
        return new DamageSource("mob", attacker);
    }

    public DamageSource m_269425_() {
        return new DamageSource("magic", null);
    }

    public DamageSource fall() {
        return new DamageSource("fall", null);
    }
}
