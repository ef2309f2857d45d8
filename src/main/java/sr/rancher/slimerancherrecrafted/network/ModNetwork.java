/*
 * Sets up one Forge SimpleChannel for the mod and registers its four packet types. It also offers
 * two helpers that push a player's Newbuck balance or radiation value from the server to that
 * player's client.
 */
package sr.rancher.slimerancherrecrafted.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import sr.rancher.slimerancherrecrafted.newbuck.ModCapabilities;

public final class ModNetwork {

    private static final String PROTOCOL = "1";
    private static int packetId = 0;
    /**
     * Both sides must report the protocol string "1"; a peer that reports any other string fails
     * both acceptance checks.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("slime_rancher_recrafted", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    private ModNetwork() {
    }

    /**
     * Ids come from call order, 0 to 3 here, so client and server must register the same packets
     * in the same order; moving these lines changes which id each type gets.
     */
    public static void register() {
        CHANNEL.registerMessage(nextId(), SyncNewbucksPacket.class, SyncNewbucksPacket::encode, SyncNewbucksPacket::decode, SyncNewbucksPacket::handle);
        CHANNEL.registerMessage(nextId(), VacpackEjectPacket.class, VacpackEjectPacket::encode, VacpackEjectPacket::decode, VacpackEjectPacket::handle);
        CHANNEL.registerMessage(nextId(), VacpackUsePacket.class, VacpackUsePacket::encode, VacpackUsePacket::decode, VacpackUsePacket::handle);
        CHANNEL.registerMessage(nextId(), SyncRadiationPacket.class, SyncRadiationPacket::encode, SyncRadiationPacket::decode, SyncRadiationPacket::handle);
    }

    private static int nextId() {
        return packetId++;
    }

    public static void syncToClient(Player player) {
        // Only a ServerPlayer can be a send target, and the call also returns early when f_46443_
        // of m_9236_() is true.
        if (player.m_9236_().f_46443_ || !(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        player.getCapability(ModCapabilities.NEWBUCK).ifPresent(data ->
                CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncNewbucksPacket(data.getBalance())));
    }

    public static void syncRadiation(ServerPlayer player) {
        // Reads the same sr_radiation_percent key that RadiationHandler writes, so the packet
        // carries the stored value.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncRadiationPacket(player.getPersistentData().m_128457_("sr_radiation_percent")));
    }
}
