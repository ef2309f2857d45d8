// Stand-in for Minecraft: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Sounds here are bare ids, unlike Minecraft, which registers each.
 */
public final class SoundEvents {
    public static final SoundEvent f_12467_ = sound("entity.slime.death");
    public static final SoundEvent f_12468_ = sound("entity.slime.hurt");
    public static final SoundEvent f_12470_ = sound("entity.slime.squish");
    public static final SoundEvent f_184215_ = sound("item.bundle.insert");

    private SoundEvents() {
    }

    private static SoundEvent sound(String id) {
        return new SoundEvent(new ResourceLocation(id));
    }
}
