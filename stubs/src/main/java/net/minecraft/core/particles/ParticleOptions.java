// Stand-in for Minecraft: a particle kind with its settings.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
