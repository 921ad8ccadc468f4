package unnamed;

/** Helpers for enum values kept as numbers from 1. */
public final class EnumSupport {
    private EnumSupport() {
    }

    /** The 0-based position of a value numbered from 1. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
