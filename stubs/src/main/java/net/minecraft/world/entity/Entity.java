// Stand-in for Minecraft (with Forge's capabilities and persistent data): position, motion, box, ticks and plain physics.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static final double GRAVITY = 0.08;
    private final EntityType<?> type;
    private final Level level;
    public int f_19797_;
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19812_;
    public boolean f_19864_;
    public float f_19789_;
    private Vec3 position = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private Vec3 motion = Vec3.f_82478_;
    private boolean onGround;
    private boolean noGravity;
    private boolean removed;
    private boolean shiftKeyDown;
    private CompoundTag persistentData = new CompoundTag();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level, so a run repeats its rolls; the game gives each entity an
        // unseeded source.
        this.f_19796_ = RandomSource.create(level.nextSeed());
        m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
    }

    protected void m_8097_() {
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setRot(yRot, xRot);
    }

    public float m_146908_() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(m_20185_(), m_20186_(), m_20189_());
    }

    public AABB m_20191_() {
        double half = type.width() / 2.0;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height(), m_20189_() + half);
    }

    protected double eyeHeight() {
        return type.height() * 0.85;
    }

    public Vec3 m_146892_() {
        return position.m_82520_(0.0, eyeHeight(), 0.0);
    }

    /** The look vector from yaw and pitch, as the game computes it. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20238_(Vec3 point) {
        return position.m_82546_(point).m_82556_();
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** Nothing rides anything in the stand-in. */
    public boolean m_20159_() {
        return false;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public DamageSources m_269291_() {
        return DamageSources.INSTANCE;
    }

    public void m_146850_(GameEvent event) {
        // Recorded in a list on the level instead of being sent to listeners as in the game.
        level.gameEvents.add(event);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** A ray from the eyes along the look, stopped by the first non-air block. */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        // Steps 0.05 blocks at a time and treats any non-air block as solid; the tick fraction and
        // fluid flag are ignored, unlike the game's exact ray test.
        Vec3 eye = m_146892_();
        Vec3 look = m_20154_();
        for (double travelled = 0.0; travelled <= distance; travelled += 0.05) {
            Vec3 point = eye.m_82549_(look.m_82490_(travelled));
            if (!level.m_8055_(BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_)).m_60795_()) {
                return new HitResult(HitResult.Type.BLOCK, point);
            }
        }
        return new HitResult(HitResult.Type.MISS, eye.m_82549_(look.m_82490_(distance)));
    }

    public void tick() {
        f_19797_++;
        travel();
    }

    /**
     * Moves by the motion, landing on top of a block with collision, then applies gravity (unless
     * no-gravity) and drag.
     */
    protected void travel() {
        double newY = m_20186_() + motion.f_82480_;
        BlockPos floor = null;
        // Looks only down the column under the centre and treats any block with collision as a
        // full cube; the game collides the whole box on all sides.
        for (int y = (int) Math.floor(m_20186_()) - 1; motion.f_82480_ <= 0 && y >= (int) Math.ceil(newY) - 1 && floor == null; y--) {
            BlockPos below = new BlockPos((int) Math.floor(m_20185_()), y, (int) Math.floor(m_20189_()));
            floor = level.m_8055_(below).getBlock().hasCollision() ? below : null;
        }
        onGround = floor != null;
        setPos(m_20185_() + motion.f_82479_, onGround ? floor.m_123342_() + 1 : newY, m_20189_() + motion.f_82481_);
        BlockPos landed = onGround ? floor : m_20183_().m_7495_();
        m_7840_(motion.f_82480_, onGround, level.m_8055_(landed), landed);
        double vertical = onGround ? 0.0 : (motion.f_82480_ - (noGravity ? 0.0 : GRAVITY)) * 0.98;
        double drag = onGround ? 0.546 : 0.91;
        motion = new Vec3(motion.f_82479_ * drag, vertical, motion.f_82481_ * drag);
    }

    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (f_19789_ > 0.0F) {
                m_142535_(f_19789_, 1.0F, m_269291_().fall());
            }
            f_19789_ = 0.0F;
        } else if (y < 0.0) {
            f_19789_ -= (float) y;
        }
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    /** Saves the attached capabilities and the persistent data, as Forge adds them to the entity's tag. */
    public CompoundTag save() {
        // Holds only the Forge parts; the game also writes position, motion, rotation and other
        // entity fields.
        CompoundTag tag = new CompoundTag();
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                caps.m_128365_(key.toString(), serializable.serializeNBT());
            }
        });
        tag.m_128365_("ForgeCaps", caps);
        tag.m_128365_("ForgeData", persistentData.copy());
        return tag;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void load(CompoundTag tag) {
        // Reads back only those two parts; position and motion keep their current values, unlike
        // the game's load.
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            Tag saved = caps.get(key.toString());
            if (provider instanceof INBTSerializable serializable && saved != null) {
                serializable.deserializeNBT(saved);
            }
        });
        persistentData = tag.m_128469_("ForgeData").copy();
    }
}
