// Stand-in for Minecraft: a mob's pathing; the stand-in finds no paths, so it is always done.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    protected final Level f_26495_;
    public PathNavigation(Mob mob, Level level) {
        this.f_26495_ = level;
    }

    public boolean m_26571_() {
        return true;
    }

    public boolean m_6342_(BlockPos pos) {
        return f_26495_.m_8055_(pos.m_7495_()).getBlock().hasCollision();
    }

    public void m_26440_(boolean canFloat) {
    }
}
