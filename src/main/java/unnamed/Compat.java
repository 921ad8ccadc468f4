package unnamed;

/**
 * Small string helpers.
 */
public final class Compat {
    private Compat() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }

    /** The 0-based position of a generated-message method kind numbered from 1. */
    public static int ordinalOf(int kind) {
        return kind - 1;
    }
}
