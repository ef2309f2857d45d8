// Stand-in for Minecraft: a namespaced id such as "slime_rancher_recrafted:pink_slime".
package net.minecraft.resources;

import java.net.URL;

public final class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    /** The file under assets/ on the classpath; a missing one fails, as a missing resource would. */
    public URL asset() {
        URL url = Thread.currentThread().getContextClassLoader().getResource("assets/" + namespace + "/" + path);
        if (url == null) {
            throw new IllegalStateException("Missing resource " + this);
        }
        return url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation id && id.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
