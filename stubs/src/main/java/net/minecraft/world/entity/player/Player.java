// Stand-in for Minecraft: a player; its tick posts the player tick events around the living tick.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    /** The action-bar messages shown to this player, oldest first. */
    public final List<Component> actionBar = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_5661_(Component message, boolean overlay) {
        if (overlay) {
            actionBar.add(message);
        }
    }

    @Override
    protected double eyeHeight() {
        return 1.62;
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
