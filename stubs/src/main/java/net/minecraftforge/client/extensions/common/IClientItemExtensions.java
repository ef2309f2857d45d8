// Stand-in for Forge: client-side hooks an item offers, such as its custom renderer.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return new BlockEntityWithoutLevelRenderer();
    }
}
