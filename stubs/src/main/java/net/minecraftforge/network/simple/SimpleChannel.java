// Stand-in for Forge: a channel of indexed messages; each one sent is encoded, decoded on the other side and handled there.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public final class SimpleChannel {
    private final ResourceLocation name;
    private final List<Codec<?>> codecs = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public List<Class<?>> messageTypes() {
        return codecs.stream().<Class<?>>map(Codec::type).toList();
    }

    /** Every message sent so far, in order, as its handler received it. */
    public List<Object> sent() {
        return sent;
    }

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        // Demands indices 0, 1, 2 and so on in order, where Forge takes any unused index.
        if (index != codecs.size()) {
            throw new IllegalStateException("Message " + type + " registered with index " + index + ", expected " + codecs.size());
        }
        codecs.add(new Codec<>(type, encoder, decoder, handler));
    }

    public <MSG> void sendToServer(MSG message) {
        deliver(message, Minecraft.m_91087_().f_91074_.server());
    }

    /** Reaches the client only when the target is the player that client plays. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        if (Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91074_.server() == target.player()) {
            deliver(message, null);
        }
    }

    /**
     * Both send paths end here, so the handler runs before the send call returns, unlike Forge,
     * where the packet crosses the connection and is handled later on the receiving side.
     */
    private <MSG> void deliver(MSG message, ServerPlayer sender) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        int index = messageTypes().indexOf(message.getClass());
        buffer.writeByte(index);
        codecs.get(index).encode(message, buffer);
        codecs.get(buffer.readByte()).handle(buffer, new NetworkEvent.Context(sender), sent);
    }

    private record Codec<MSG>(Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        void encode(Object message, FriendlyByteBuf buffer) {
            encoder.accept(type.cast(message), buffer);
        }

        void handle(FriendlyByteBuf buffer, NetworkEvent.Context context, List<Object> sent) {
            MSG message = decoder.apply(buffer);
            if (buffer.readableBytes() != 0) {
                throw new IllegalStateException(type + " left " + buffer.readableBytes() + " bytes unread");
            }
            sent.add(message);
            handler.accept(message, () -> context);
        }
    }
}
