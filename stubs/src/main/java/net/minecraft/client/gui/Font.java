// Stand-in for Minecraft: the GUI font; GuiGraphics records text rather than drawing it.
package net.minecraft.client.gui;

public class Font {
    public static final int CHAR_WIDTH = 6;
}
