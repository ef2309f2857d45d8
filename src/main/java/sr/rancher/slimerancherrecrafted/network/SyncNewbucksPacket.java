/*
 * Carries a Newbuck balance from server to client as one 8-byte long and hands it to
 * ClientNewbuckData when it arrives.
 */
package sr.rancher.slimerancherrecrafted.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import sr.rancher.slimerancherrecrafted.client.ClientNewbuckData;

public final class SyncNewbucksPacket {

    private final long balance;

    public SyncNewbucksPacket(long balance) {
        this.balance = balance;
    }

    public static void encode(SyncNewbucksPacket msg, FriendlyByteBuf buf) {
        buf.writeLong(msg.balance);
    }

    public static SyncNewbucksPacket decode(FriendlyByteBuf buf) {
        return new SyncNewbucksPacket(buf.readLong());
    }

    public static void handle(SyncNewbucksPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork moves the update onto the receiving side's main thread, and marking the
        // packet handled tells Forge it was consumed.
        context.enqueueWork(() -> ClientNewbuckData.setBalance(msg.balance));
        context.setPacketHandled(true);
    }
}
