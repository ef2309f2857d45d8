// Stand-in for Forge: the game's registries, in the order the host fills them.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds only five registries, where Forge has many; byKey searches ORDER alone, which lacks
 * BLOCKS, so the block registry's key throws NoSuchElementException.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>("block");
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>("mob_effect");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>("entity_type");
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new IForgeRegistry<>("creative_mode_tab");
    /** The order of the registry events. */
    public static final List<IForgeRegistry<?>> ORDER = List.of(ITEMS, MOB_EFFECTS, ENTITY_TYPES, CREATIVE_MODE_TABS);

    private ForgeRegistries() {
    }

    @SuppressWarnings("unchecked")
    static <T> IForgeRegistry<T> byKey(ResourceKey<? extends IForgeRegistry<T>> key) {
        return (IForgeRegistry<T>) ORDER.stream().filter(r -> r.name().equals(key.location())).findFirst().orElseThrow();
    }
}
