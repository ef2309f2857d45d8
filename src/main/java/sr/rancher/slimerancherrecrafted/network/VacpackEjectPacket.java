package sr.rancher.slimerancherrecrafted.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sr.rancher.slimerancherrecrafted.item.VacpackItem;

/**
 * Sent by the client for each eject. It carries no data; the server shoots one item out of the
 * sender's selected slot.
 */
public final class VacpackEjectPacket {

    public static void encode(VacpackEjectPacket msg, FriendlyByteBuf buf) {
    }

    public static VacpackEjectPacket decode(FriendlyByteBuf buf) {
        return new VacpackEjectPacket();
    }

    public static void handle(VacpackEjectPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            ItemStack vacpack = VacpackItem.getHeldVacpack(sender);
            // A sender no longer holding a vacpack is ignored.
            if (!vacpack.m_41619_()) {
                VacpackItem.ejectSelected(sender.m_9236_(), sender, vacpack);
            }
        });
        context.setPacketHandled(true);
    }
}
