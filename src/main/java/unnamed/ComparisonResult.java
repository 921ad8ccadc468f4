/*
 * Chains comparisons so the first difference decides. Each compare method returns the chain to
 * call next, and result() is read at the end. Once LESS or GREATER is returned, Settled ignores
 * every later argument, so the remaining comparisons have no effect.
 */
package unnamed;

import java.util.Comparator;

/**
 * A comparison chain (Guava's ComparisonChain): EQUAL keeps comparing (ActiveComparisonChain),
 * LESS and GREATER hold the first difference found and ignore the rest.
 */
public abstract class ComparisonResult {
    /**
     * Chains begin here, and ActiveComparisonChain does the actual comparing.
     */
    public static final ComparisonResult EQUAL = new ActiveComparisonChain();
    public static final ComparisonResult LESS = new Settled(-1);
    public static final ComparisonResult GREATER = new Settled(1);

    public abstract int result();

    public abstract ComparisonResult compareInt(int left, int right);

    public abstract ComparisonResult compareObject(Object left, Object right, Comparator comparator);

    public abstract ComparisonResult compareBoolean(boolean left, boolean right);

    public abstract ComparisonResult compareBooleanReversed(boolean left, boolean right);

    /**
     * Here the outcome is fixed: every compare method returns this. For example,
     * LESS.compareInt(5, 1) stays LESS and result() still gives -1.
     */
    private static final class Settled extends ComparisonResult {
        private final int result;

        Settled(int result) {
            this.result = result;
        }

        @Override
        public int result() {
            return this.result;
        }

        @Override
        public ComparisonResult compareInt(int left, int right) {
            return this;
        }

        @Override
        public ComparisonResult compareObject(Object left, Object right, Comparator comparator) {
            return this;
        }

        @Override
        public ComparisonResult compareBoolean(boolean left, boolean right) {
            return this;
        }

        @Override
        public ComparisonResult compareBooleanReversed(boolean left, boolean right) {
            return this;
        }
    }
}
