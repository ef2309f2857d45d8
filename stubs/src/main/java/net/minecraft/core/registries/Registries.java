// Stand-in for Minecraft: keys of the registries the mod fills through them.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.IForgeRegistry;

public final class Registries {
    /**
     * Keys are typed by Forge's registry here; the game types them by its own Registry.
     */
    public static final ResourceKey<IForgeRegistry<MobEffect>> f_256929_ = new ResourceKey<>(new ResourceLocation("mob_effect"));
    public static final ResourceKey<IForgeRegistry<CreativeModeTab>> f_279569_ = new ResourceKey<>(new ResourceLocation("creative_mode_tab"));

    private Registries() {
    }
}
