// Stand-in for Forge: the in-game GUI handed to overlays.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.Font;

public class ForgeGui {
    private final Font font = new Font();

    public Font m_93082_() {
        return font;
    }
}
