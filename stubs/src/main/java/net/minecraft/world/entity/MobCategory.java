// Stand-in for Minecraft: spawn categories.
package net.minecraft.world.entity;

public enum MobCategory {
    CREATURE
}
