package unnamed;

/** Helpers for the numbered kinds the generated messages are asked for (see GeneratedMessageLite). */
public final class MethodToInvokeKind {
    /** The 0-based position of a kind numbered from 1. */
    public static int toIndex(int kind) {
        return kind - 1;
    }

    /** The 0-based position of a kind numbered from 1. */
    public static int ordinalOf(int kind) {
        return kind - 1;
    }
}
