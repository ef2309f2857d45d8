// Stand-in for Minecraft: render buffers; the stand-in draws nothing.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
