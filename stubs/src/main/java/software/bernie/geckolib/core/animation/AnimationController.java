// Stand-in for GeckoLib: picks the animation to play through its predicate; a triggered one plays to its end first.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    /** How long a triggered animation plays, in ticks: one fixed length for all. */
    public static final int TRIGGERED_LENGTH = 20;
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerables = new HashMap<>();
    private RawAnimation current;
    private RawAnimation triggered;
    private double triggeredAt;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> receiveTriggeredAnimations() {
        return this;
    }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerables.put(animName, animation);
        return this;
    }

    public void tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerables.get(animName);
        if (animation != null) {
            triggered = animation;
            triggeredAt = animatable.getTick(animatable);
        }
    }

    public boolean isPlayingTriggeredAnimation() {
        return triggered != null;
    }

    public void setAnimation(RawAnimation animation) {
        current = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return triggered != null ? triggered : current;
    }

    /** One frame: ends a triggered animation whose time is up, asks the predicate, and returns the name playing. */
    public String process(AnimationState<T> state, double tick) {
        if (triggered != null && tick - triggeredAt >= TRIGGERED_LENGTH) {
            triggered = null;
        }
        if (handler.handle(state) == PlayState.STOP) {
            current = null;
        }
        RawAnimation playing = getCurrentRawAnimation();
        return playing == null ? null : playing.getAnimationStages().get(0).animationName();
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
