/*
 * Maps a comparison to one of three shared ComparisonResult constants by its sign. compareInt,
 * compareObject and both boolean methods each reduce their inputs to -1, 0 or 1 and pass that to
 * fromSign; result() reports 0.
 */
package unnamed;

import java.util.Comparator;

public final class ActiveComparisonChain extends ComparisonResult {
    @Override
    public final int result() { return 0; }

    public static final ComparisonResult fromSign(int sign) {
        return sign < 0 ? ComparisonResult.LESS : (sign > 0 ? ComparisonResult.GREATER : ComparisonResult.EQUAL);
    }

    @Override
    public final ComparisonResult compareInt(int left, int right) {
        return fromSign(left < right ? -1 : (left > right ? 1 : 0));
    }

    @Override
    public final ComparisonResult compareObject(Object left, Object right, Comparator comparator) {
        return fromSign(comparator.compare(left, right));
    }

    @Override
    public final ComparisonResult compareBoolean(boolean left, boolean right) {
        // false sorts before true, so compareBoolean(false, true) computes -1 and yields LESS.
        return fromSign(left == right ? 0 : (!left ? -1 : 1));
    }

    @Override
    public final ComparisonResult compareBooleanReversed(boolean left, boolean right) {
        // Reversed order puts true first: compareBooleanReversed(true, false) finds !right true,
        // computes -1 and yields LESS.
        return fromSign(left == right ? 0 : (!right ? -1 : 1));
    }
}
