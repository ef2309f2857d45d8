// Stand-in for Minecraft: the vanilla particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123813_ = new ParticleOptions() {
        @Override
        public String toString() {
            return "minecraft:explosion";
        }
    };

    private ParticleTypes() {
    }
}
