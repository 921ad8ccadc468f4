package unnamed;

/**
 * StringBuilder shortcuts.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** Appends text and then end, and returns the whole string. */
    public static String appendAndBuild(StringBuilder sb, String text, char end) {
        sb.append(text);
        sb.append(end);
        return sb.toString();
    }
}
