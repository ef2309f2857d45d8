package sr.rancher.slimerancherrecrafted.client;

/**
 * Cliente: guarda o saldo recebido do servidor
 * para renderizar a HUD imediatamente.
 */
public final class ClientNewbuckData {

    private static long balance;

    private ClientNewbuckData() { }

    public static long getBalance() { return balance; }

    public static void setBalance(long value) {
        // Negative values from the server are clamped to zero, so the HUD never shows a negative
        // balance.
        balance = Math.max(0L, value);
    }

    public static void clear() {
        balance = 0L;
    }
}
