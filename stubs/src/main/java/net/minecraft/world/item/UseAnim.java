// Stand-in for Minecraft: the arm pose while an item is in use.
package net.minecraft.world.item;

public enum UseAnim {
    NONE
}
