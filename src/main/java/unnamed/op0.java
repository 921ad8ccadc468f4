package unnamed;

import java.util.LinkedHashMap;

/** Collection helpers of the ads SDK's dependency graph. */
public final class op0 {
    private op0() {
    }

    /** A map sized to hold expectedSize entries without growing. */
    public static LinkedHashMap z(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }
}
