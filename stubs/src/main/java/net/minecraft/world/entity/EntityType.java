// Stand-in for Minecraft: an entity kind with its factory, size and (for living ones) attributes.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F, "minecraft:player");
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25F, 0.25F, "minecraft:item");

    static {
        PLAYER.attributes = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22265_();
    }

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final String id;
    /** Set by the host from EntityAttributeCreationEvent. */
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    /** Creates the entity at the block position, adds it to the level and returns it. */
    public T m_20592_(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType reason,
            boolean alignToBottom, boolean invertY) {
        T entity = m_20615_(level);
        // Unlike the game, the stack, player, spawn reason and both flags are ignored, yaw is
        // always zero and no mob spawn setup runs.
        entity.m_7678_(pos.getX() + 0.5, pos.m_123342_(), pos.getZ() + 0.5, 0.0F, 0.0F);
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public String toString() {
        return id;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped, as is the range given to m_20702_, where the game's builder
         * keeps both.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height, id);
        }
    }
}
