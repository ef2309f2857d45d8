// Stand-in for Minecraft: the client's world; it sees the server's blocks, as sync would show them.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) {
        super(true, server.blocks());
    }
}
