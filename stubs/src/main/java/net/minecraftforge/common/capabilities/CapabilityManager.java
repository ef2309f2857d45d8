// Stand-in for Forge: one Capability per type name, whether asked for by token or registered by class.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    private CapabilityManager() {
    }

    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return get(token.getType());
    }

    @SuppressWarnings("unchecked")
    static <T> Capability<T> get(String type) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type, Capability::new);
    }
}
