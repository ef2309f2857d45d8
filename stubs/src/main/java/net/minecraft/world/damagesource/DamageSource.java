// Stand-in for Minecraft: the kind of a hit and who dealt it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity attacker) {
}
