// Stand-in for Minecraft: records every GUI draw call where a caller can read or print it; a missing texture of a mod fails.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<Draw> draws = new ArrayList<>();
    private String color = "1.0,1.0,1.0,1.0";

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (!texture.getNamespace().equals("minecraft")) {
            texture.asset();
        }
        draws.add(new Draw("blit", texture + "@" + (int) u + "," + (int) v, x, y, 0, color));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        draws.add(new Draw("text", text, x, y, color, this.color));
        return x + text.length() * Font.CHAR_WIDTH;
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280246_(float red, float green, float blue, float alpha) {
        color = red + "," + green + "," + blue + "," + alpha;
        draws.add(new Draw("color", color, 0, 0, 0, color));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        draws.add(new Draw("fill", (x2 - x1) + "x" + (y2 - y1), x1, y1, color, this.color));
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        draws.add(new Draw("item", String.valueOf(stack.m_41720_()), x, y, 0, color));
    }

    /** The count is drawn only when it is not 1, as in the game. */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() != 1) {
            draws.add(new Draw("count", String.valueOf(stack.m_41613_()), x, y, 0, color));
        }
    }

    /** One draw call: blit value is texture@u,v; fill value is the size; tint is the colour set at the time. */
    public record Draw(String op, String value, int x, int y, int color, String tint) {
        @Override
        public String toString() {
            return String.format("%s %s at (%d, %d) colour %08X tint %s", op, value, x, y, color, tint);
        }
    }
}
