/*
 * Static guards that throw an unchecked exception when a condition is false or a reference is
 * null, and otherwise return without effect.
 */
package unnamed;

/**
 * Argument and state checks of the media player.
 */
public final class Assertions3 {
    private Assertions3() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns its argument, so a checked value can be assigned in the same expression.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Like checkNotNull, but a null throws IllegalStateException.
     */
    public static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
