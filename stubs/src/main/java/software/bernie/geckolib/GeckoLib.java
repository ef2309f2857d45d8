// Stand-in for GeckoLib: its entry point.
package software.bernie.geckolib;

public final class GeckoLib {
    private static boolean initialized;

    private GeckoLib() {
    }

    /**
     * Here this only records the call, unlike GeckoLib's real setup.
     */
    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
