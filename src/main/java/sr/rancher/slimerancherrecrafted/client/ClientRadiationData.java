package sr.rancher.slimerancherrecrafted.client;

/**
 * Cliente: armazena o percentual de rad do jogador,
 * sincronizado pelo servidor.
 */
public final class ClientRadiationData {

    private static float radiationPercent;

    private ClientRadiationData() { }

    public static float getRadiationPercent() {
        return radiationPercent;
    }

    public static void setRadiationPercent(float percent) {
        // Clamps into 0..100. For example, 130 becomes 100 and -5 becomes 0.
        radiationPercent = Math.max(0f, Math.min(100f, percent));
    }

    public static void clear() {
        radiationPercent = 0f;
    }
}
