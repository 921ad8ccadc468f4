package unnamed;

/**
 * String comparisons.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** True when text is exactly literal. */
    public static boolean matches(String text, String literal) {
        return literal.equals(text);
    }
}
