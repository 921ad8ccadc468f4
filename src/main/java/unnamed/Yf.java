package unnamed;

/**
 * String building helpers.
 */
public final class Yf {
    private Yf() {
    }

    /** A builder holding the three parts in order. */
    public static StringBuilder beginDescription(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** The 0-based position of a generated-message method kind numbered from 1. */
    public static int w(int kind) {
        return kind - 1;
    }
}
