// Stand-in for Minecraft: vibrations that entities emit.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    public static final GameEvent f_157806_ = new GameEvent("eat");
}
