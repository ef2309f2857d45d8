/*
 * Lets this item place the mob from its RegistryObject when it is used on a block, as a spawn egg
 * does. Clicking the block matching Blocks.f_50085_ fails. Otherwise the spawn position is the
 * clicked block when its collision shape is empty, and the neighbour on the clicked face when it
 * is not. Only the server spawns the mob and takes one item from the stack.
 */
package sr.rancher.slimerancherrecrafted.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

public final class SlimeEntityItem extends Item {

	/**
	 * Resolved with get() only when the item is used, not in the constructor.
	 */
	private final RegistryObject<? extends EntityType<? extends Mob>> entityType;

	public SlimeEntityItem(RegistryObject<? extends EntityType<? extends Mob>> entityType, Properties properties) {
		super(properties);
		this.entityType = entityType;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		BlockPos clickedPos = context.m_8083_();
		BlockState clickedState = level.m_8055_(clickedPos);
		// This check comes before any spawn position is worked out, so the block matching
		// Blocks.f_50085_ never gets a mob.
		if (clickedState.m_60713_(Blocks.f_50085_)) {
			return InteractionResult.FAIL;
		}

		Direction face = context.m_43719_();
		// For example, a click on the top face of solid ground spawns one block above it, while a
		// click on an empty-shaped block such as tall grass spawns in that block itself.
		BlockPos spawnPos = clickedState.m_60812_(level, clickedPos).m_83281_() ? clickedPos : clickedPos.m_121945_(face);
		if (level instanceof ServerLevel serverLevel) {
			EntityType<? extends Mob> type = entityType.get();
			Mob spawned = type.m_20592_(
					serverLevel,
					context.m_43722_(),
					context.m_43723_(),
					spawnPos,
					MobSpawnType.SPAWN_EGG,
					true,
					face == Direction.UP);
			// A null from the spawn call means no mob was made, so nothing is consumed.
			if (spawned == null) {
				return InteractionResult.FAIL;
			}

			// One item is used up when there is no player, or when the player's f_35937_ ability
			// flag is off.
			if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
				context.m_43722_().m_41774_(1);
			}
			return InteractionResult.CONSUME;
		}

		// The client side reaches this line without spawning anything; all world changes happen in
		// the server branch above.
		return InteractionResult.m_19078_(true);
	}
}
