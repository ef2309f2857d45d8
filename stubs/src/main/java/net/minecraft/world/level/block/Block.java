// Stand-in for Minecraft: a block kind, solid or without collision.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final boolean collision;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean collision) {
        this.collision = collision;
    }

    public boolean hasCollision() {
        return collision;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
