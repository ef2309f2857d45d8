/*
 * Carries a radiation percentage as a single float, written with writeFloat and read back with
 * readFloat, so encode and decode must stay in step.
 */
package sr.rancher.slimerancherrecrafted.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import sr.rancher.slimerancherrecrafted.client.ClientRadiationData;

public final class SyncRadiationPacket {
    private final float radiationPercent;

    public SyncRadiationPacket(float radiationPercent) {
        this.radiationPercent = radiationPercent;
    }

    public static void encode(SyncRadiationPacket packet, FriendlyByteBuf buffer) {
        buffer.writeFloat(packet.radiationPercent);
    }

    public static SyncRadiationPacket decode(FriendlyByteBuf buffer) {
        return new SyncRadiationPacket(buffer.readFloat());
    }

    public static void handle(SyncRadiationPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The client value is set through enqueueWork on the main thread rather than on the
        // network thread the handler runs on; setPacketHandled(true) follows.
        context.enqueueWork(() -> ClientRadiationData.setRadiationPercent(packet.radiationPercent));
        context.setPacketHandled(true);
    }
}
