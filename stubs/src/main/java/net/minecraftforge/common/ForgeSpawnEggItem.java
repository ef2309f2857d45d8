// Stand-in for Forge: a spawn egg whose entity type is looked up only when it is used.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Properties properties) {
        super(properties);
        this.type = type;
    }

    /** Spawns the type one step out from the clicked face and uses the egg up unless creative. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43725_() instanceof ServerLevel level) {
            type.get().m_20592_(level, context.m_43722_(), context.m_43723_(), context.m_8083_().m_121945_(context.m_43719_()),
                    MobSpawnType.SPAWN_EGG, true, false);
            if (!context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }
}
