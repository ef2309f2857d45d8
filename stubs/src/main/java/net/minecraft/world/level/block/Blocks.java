// Stand-in for Minecraft: the vanilla blocks the mod and the host use, registered under minecraft:.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block AIR = register("air", false);
    public static final Block STONE = register("stone", true);
    /** Short grass: no collision, so things are placed inside it. */
    public static final Block GRASS = register("grass", false);
    public static final Block f_50085_ = register("spawner", true);

    private Blocks() {
    }

    private static Block register(String id, boolean collision) {
        Block block = new Block(collision);
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
