package unnamed;

import kotlinx.serialization.json.internal.StringOpsKt;

/**
 * JSON string quoting.
 */
public final class Quoting {
    private Quoting() {
    }

    /** Appends text to sb in double quotes, with JSON escapes. */
    public static void appendQuoted(StringBuilder sb, String text) {
        StringOpsKt.printQuoted(sb, text);
    }
}
