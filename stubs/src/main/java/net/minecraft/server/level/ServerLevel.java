// Stand-in for Minecraft: the server's world.
package net.minecraft.server.level;

import java.util.HashMap;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false, new HashMap<>());
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, new Vec3(x, y, z), new Vec3(dx, dy, dz), count));
        // Returns the count asked for; the game returns how many players received particles.
        return count;
    }
}
