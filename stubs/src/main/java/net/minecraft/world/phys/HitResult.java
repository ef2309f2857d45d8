// Stand-in for Minecraft: where a ray stopped, on a block or nowhere.
package net.minecraft.world.phys;

public class HitResult {
    private final Type type;
    private final Vec3 location;

    public HitResult(Type type, Vec3 location) {
        this.type = type;
        this.location = location;
    }

    public Type m_6662_() {
        return type;
    }

    public Vec3 m_82450_() {
        return location;
    }

    public enum Type {
        MISS,
        BLOCK
    }
}
