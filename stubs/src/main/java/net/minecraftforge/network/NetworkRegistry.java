// Stand-in for Forge: makes channels, refusing a protocol version either side does not accept.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private NetworkRegistry() {
    }

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String protocol = version.get();
        // Forge tests these predicates only while negotiating a connection, not when the channel
        // is made.
        if (!clientAcceptedVersions.test(protocol) || !serverAcceptedVersions.test(protocol)) {
            throw new IllegalStateException("Channel " + name + " refuses its own protocol " + protocol);
        }
        return new SimpleChannel(name);
    }
}
