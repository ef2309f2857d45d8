package sr.rancher.slimerancherrecrafted.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sr.rancher.slimerancherrecrafted.item.VacpackItem;

/**
 * Sent by the client every tick while the use key is held with a vacpack. It carries no data; the
 * server runs one suction tick for the sender.
 */
public final class VacpackUsePacket {

    public static void encode(VacpackUsePacket msg, FriendlyByteBuf buf) {
    }

    public static VacpackUsePacket decode(FriendlyByteBuf buf) {
        return new VacpackUsePacket();
    }

    public static void handle(VacpackUsePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            ItemStack vacpack = VacpackItem.getHeldVacpack(sender);
            // A sender no longer holding a vacpack is ignored.
            if (!vacpack.m_41619_()) {
                VacpackItem.vacuumTick(sender, vacpack);
            }
        });
        context.setPacketHandled(true);
    }
}
