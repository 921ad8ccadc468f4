package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/**
 * Names for debug output.
 */
public final class DebugNames {
    private DebugNames() {
    }

    /** The identity hash code of value in hex. */
    public static String hexAddress(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}
