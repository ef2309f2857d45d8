package sr.rancher.slimerancherrecrafted;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import host.Host;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Boots the mod once through the stand-in's loader, keeping what it logged, and starts games.
 */
public final class Game {
    public static final String BOOT_LOG;
    /** The eleven slimes, in the mod's order. */
    public static final List<String> KINDS =
            List.of("pink", "phosphor", "rock", "tabby", "hunter", "lucky", "boom", "dervish", "gold", "honey", "rad");

    static {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Host.boot();
        } finally {
            System.setErr(err);
        }
        BOOT_LOG = log.toString();
        err.print(BOOT_LOG);
    }

    private Game() {
    }

    public static Host host() {
        Host host = new Host();
        // A joined client has ticked before its player can press a key.
        host.client.tick();
        return host;
    }

    public static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.setPos(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(SlimeRancherRecrafted.MOD_ID, path);
    }

    public static <T> List<T> all(Level level, Class<T> type) {
        return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
