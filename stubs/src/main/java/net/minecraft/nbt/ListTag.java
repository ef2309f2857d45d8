// Stand-in for Minecraft: an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts elements of mixed types, unlike the game's list, which refuses them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}
