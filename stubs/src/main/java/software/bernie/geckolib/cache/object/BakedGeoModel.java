// Stand-in for GeckoLib: a loaded model; the stand-in draws nothing, so it holds no bones.
package software.bernie.geckolib.cache.object;

public final class BakedGeoModel {
}
