package unnamed;

import java.util.List;

/**
 * Checks used by the measurement script runtime.
 */
public final class nz {
    private nz() {
    }

    public static <T> T p(T reference) {
        return Checks.checkNotNull(reference);
    }

    /** The function needs at least count arguments. */
    public static void q0(String name, int count, List args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " operation requires at least " + count + " parameters found " + args.size());
        }
    }

    /** The number as an int, rounded toward zero; NaN gives 0. */
    public static int p0(Double value) {
        if (value.isNaN()) {
            return 0;
        }
        return (int) value.doubleValue();
    }
}
