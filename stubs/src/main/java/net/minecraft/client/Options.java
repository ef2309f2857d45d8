// Stand-in for Minecraft: the client options the mod reads.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    public final KeyMapping f_92095_ = new KeyMapping();
    public final KeyMapping f_92096_ = new KeyMapping();
}
