// Stand-in for Forge: what a packet handler is given.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public final class NetworkEvent {
    private NetworkEvent() {
    }

    public static final class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The server player on the way to the server; null on the way to the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the work on the main thread; the stand-in has only that one. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** Nothing else would handle a packet in the stand-in. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
