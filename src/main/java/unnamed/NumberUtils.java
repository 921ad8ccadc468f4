package unnamed;

/**
 * Number checks for audience filters.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** A signed decimal number of at most 310 characters, such as "-12" or "3.5". */
    public static boolean isNumeric(String text) {
        return text != null && text.length() <= 310 && text.matches("[+-]?[0-9]+(\\.[0-9]+)?");
    }
}
