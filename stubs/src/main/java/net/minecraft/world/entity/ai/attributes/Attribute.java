// Stand-in for Minecraft: an attribute kind.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}
