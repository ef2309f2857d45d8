// Stand-in for Minecraft: an NBT value.
package net.minecraft.nbt;

public interface Tag {
    /** Type id: 9 for a list, 10 for a compound. */
    byte getId();

    Tag copy();
}
