// Stand-in for Minecraft: the client's copy of the player, kept as the game's sync would keep it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final ServerPlayer server;

    public LocalPlayer(ClientLevel level, ServerPlayer server) {
        super(level);
        this.server = server;
        sync();
    }

    /** The player on the server this client plays. */
    public ServerPlayer server() {
        return server;
    }

    /** Takes the server player's position, look, hands, effects and health. */
    public void sync() {
        m_7678_(server.m_20185_(), server.m_20186_(), server.m_20189_(), server.m_146908_(), server.getXRot());
        setShiftKeyDown(server.m_6144_());
        for (InteractionHand hand : InteractionHand.values()) {
            m_21008_(hand, server.m_21120_(hand));
        }
        getActiveEffects().clear();
        server.getActiveEffects().values().forEach(effect -> m_7292_(new MobEffectInstance(effect)));
        setHealth(server.m_21223_());
    }
}
