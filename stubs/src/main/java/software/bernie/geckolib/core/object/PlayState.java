// Stand-in for GeckoLib: whether a controller keeps playing.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE,
    STOP
}
