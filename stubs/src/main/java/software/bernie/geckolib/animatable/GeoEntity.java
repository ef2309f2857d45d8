// Stand-in for GeckoLib: an animated entity; its time is its tick count.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(Object entity) {
        return ((Entity) entity).f_19797_;
    }

    /** Starts a triggerable animation on the named controller. */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0L).tryTriggerAnimation(controllerName, animName);
    }
}
