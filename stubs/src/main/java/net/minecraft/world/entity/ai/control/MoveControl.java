// Stand-in for Minecraft: steers a mob toward its wanted position; the stand-in runs no AI.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    public MoveControl(Mob mob) {
    }
}
