package hu.sellalix.temporalpouch.pouch;

/** The per-slot base that the server sent this client; unknown until it arrives and after logout. */
public final class ClientPouchBase {
    private static volatile boolean known;
    private static volatile int base;

    private ClientPouchBase() {}

    public static void set(int value) {
        base = value;
        known = true;
    }

    public static boolean isKnown() {
        return known;
    }

    public static int get() {
        return base;
    }

    public static void clear() {
        known = false;
    }
}
