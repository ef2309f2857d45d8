// Stand-in for Forge: posted on the mod bus once for each registry, so deferred registers fill it.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public final class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public IForgeRegistry<?> getRegistry() {
        return registry;
    }
}
