// Stand-in for Minecraft: the server's copy of the player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level) {
        super(level);
        this.level = level;
    }

    public ServerLevel m_284548_() {
        return level;
    }
}
