// Stand-in for GeckoLib: what a controller's predicate sees in one frame.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final boolean moving;
    private final AnimationController<T> controller;

    /**
     * Discards animatable, which GeckoLib's state keeps and returns from getAnimatable.
     */
    public AnimationState(T animatable, boolean moving, AnimationController<T> controller) {
        this.moving = moving;
        this.controller = controller;
    }

    public boolean isMoving() {
        return moving;
    }

    public AnimationController<T> getController() {
        return controller;
    }
}
