// Stand-in for Minecraft: a world side with its game time, blocks (air where none is set), entities, and the particles, sounds and game events it was asked for.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks;
    private final List<Entity> entities = new ArrayList<>();
    private final Random seeds = new Random(0L);
    private long gameTime;
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();

    protected Level(boolean clientSide, Map<BlockPos, BlockState> blocks) {
        this.f_46443_ = clientSide;
        this.blocks = blocks;
    }

    public long nextSeed() {
        return seeds.nextLong();
    }

    public long m_46467_() {
        return gameTime;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(new BlockPos(pos.getX(), pos.m_123342_(), pos.getZ()), block.defaultBlockState());
    }

    public Map<BlockPos, BlockState> blocks() {
        return blocks;
    }

    public List<Entity> entities() {
        return entities;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        // Dead entities not yet removed are skipped, whereas the game's queries still return them
        // unless the filter rejects them.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_6084_() && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    public boolean m_7967_(Entity entity) {
        // The same entity can be added twice here, while the game refuses one whose UUID is
        // already present.
        return entities.add(entity);
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        // Recorded on both sides, whereas the game's server level ignores addParticle.
        particles.add(new Particle(type, new Vec3(x, y, z), new Vec3(dx, dy, dz), 1));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.getX() + 0.5, pos.m_123342_() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The player argument is ignored, while a game server leaves that player out.
        sounds.add(new Sound(sound, new Vec3(x, y, z), volume, pitch));
    }

    /** Advances the game time, ticks every entity, then drops the discarded ones. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    public record Particle(ParticleOptions type, Vec3 pos, Vec3 speed, int count) {
    }

    public record Sound(SoundEvent sound, Vec3 pos, float volume, float pitch) {
    }
}
