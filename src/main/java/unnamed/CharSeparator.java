/*
 * Holds a single separator character and reports whether a given character equals it exactly.
 */
package unnamed;

/** Matches one separator character. */
public final class CharSeparator {
    public final char separator;

    public CharSeparator(char separator) {
        this.separator = separator;
    }

    public final boolean matches(char c) {
        return c == this.separator;
    }
}
