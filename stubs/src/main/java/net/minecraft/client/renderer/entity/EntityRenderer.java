// Stand-in for Minecraft: an entity renderer with its shadow.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public float shadowRadius() {
        return f_114477_;
    }
}
