package unnamed;

/** Static helpers shared by several parts of the app. */
public final class Utils {
    /** The 0-based position of a value numbered from 1. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
