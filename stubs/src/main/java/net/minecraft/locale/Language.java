// Stand-in for Minecraft: the en_us strings read from each mod's lang file.
package net.minecraft.locale;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    private Language() {
    }

    public static void load(Reader json) {
        STRINGS.putAll(new Gson().<Map<String, String>>fromJson(json, new TypeToken<Map<String, String>>() { }.getType()));
    }

    /** An unknown key shows as itself, as in the game. */
    public static String get(String key) {
        return STRINGS.getOrDefault(key, key);
    }
}
