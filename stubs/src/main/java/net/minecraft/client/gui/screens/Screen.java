// Stand-in for Minecraft: an open screen such as a menu.
package net.minecraft.client.gui.screens;

public class Screen {
}
