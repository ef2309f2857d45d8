// Stand-in for Forge: picks who receives a packet sent from the server.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    private PacketDistributor() {
    }

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget((ServerPlayer) target.get());
    }

    public record PacketTarget(ServerPlayer player) {
    }
}
