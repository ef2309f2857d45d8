// Stand-in for Minecraft: a seeded random source.
package net.minecraft.util;

import java.util.Random;

/**
 * A final class here, unlike Minecraft's RandomSource interface.
 */
public final class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }

    public long nextLong() {
        return random.nextLong();
    }
}
