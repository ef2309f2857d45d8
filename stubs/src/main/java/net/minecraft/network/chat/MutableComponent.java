// Stand-in for Minecraft: a translatable text with its arguments and style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Keeps only the last format given; the game merges each one into the style.
        this.style = format;
        return this;
    }

    public ChatFormatting style() {
        return style;
    }

    @Override
    public String getString() {
        return String.format(Language.get(key), args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
