// Stand-in for Minecraft: a mob with goals, navigation and a move control; the stand-in runs no AI.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected int f_21364_;
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected MoveControl f_21342_ = new MoveControl(this);
    private final PathNavigation navigation;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = m_6037_(level);
        if (!level.f_46443_) {
            m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        // Only these three are set, while the game's builder also holds armor, knockback
        // resistance and other living attributes.
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.7)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new PathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    /** A player's right click on the mob. */
    public InteractionResult interact(Player player, InteractionHand hand) {
        // The game's leash, name tag and spawn egg handling is skipped.
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    protected SoundEvent m_7515_() {
        return null;
    }
}
