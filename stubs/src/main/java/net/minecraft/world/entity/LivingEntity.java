// Stand-in for Minecraft: health, attributes, effects and hands; aiStep runs each tick and moves the entity.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) {
            throw new IllegalStateException("No attributes registered for " + type);
        }
        this.attributes = type.attributes;
        this.health = m_21233_();
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(m_21233_(), health));
    }

    public float m_21233_() {
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) {
            setHealth(health + amount);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game, no armor, resistance or hurt cooldown applies, so two hits in one tick
        // each take their full amount.
        if (m_9236_().f_46443_ || health <= 0.0F) {
            return false;
        }
        setHealth(health - amount);
        SoundEvent sound = health > 0.0F ? m_7975_(source) : m_5592_();
        if (sound != null) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
        return true;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Jump boost is not subtracted as in the game: a 5.5-block fall with multiplier 1 gives
        // ceil(2.5) = 3 damage.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() {
        return effects;
    }

    /** A shorter instance does not replace a longer one that is running. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance running = effects.get(instance.getEffect());
        // Only duration is compared, while the game also lets a higher amplifier replace a weaker
        // running effect.
        if (running != null && running.getDuration() >= instance.getDuration()) {
            return false;
        }
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    @Override
    public void tick() {
        f_19797_++;
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            if (!instance.tick(this)) {
                effects.remove(instance.getEffect());
            }
        }
        m_8107_();
    }

    public void m_8107_() {
        travel();
    }
}
