package unnamed;

/** Static helpers shared by several parts of the app. */
public final class PrefsWriter {
    /** The 0-based position of a generated-message method kind numbered from 1. */
    public static int methodIndex(int kind) {
        return kind - 1;
    }

    /** The 0-based position of a generated-message method kind numbered from 1. */
    public static int ordinalOf(int kind) {
        return kind - 1;
    }
}
