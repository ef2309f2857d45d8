// Stand-in for Forge: a registry mapping ids to values both ways.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Forge declares this an interface; getValue here gives null for unknown ids, where Forge's item
 * registry gives air.
 */
public final class IForgeRegistry<T> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    IForgeRegistry(String name) {
        this.name = new ResourceLocation(name);
    }

    public ResourceLocation name() {
        return name;
    }

    public void register(ResourceLocation id, T value) {
        if (values.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate id " + id + " in " + name);
        }
        keys.put(value, id);
    }

    public T getValue(ResourceLocation id) {
        return values.get(id);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public Collection<T> getValues() {
        return values.values();
    }
}
