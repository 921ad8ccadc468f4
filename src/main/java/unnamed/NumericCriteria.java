package unnamed;

/**
 * How an audience filter compares a number: the comparison type (2 less than, 3 greater than, 4
 * equal, 5 between), and the value or the bounds as decimal text. A null field is unset.
 */
public final class NumericCriteria {
    public final Integer comparisonType;
    public final String comparisonValue;
    public final String min;
    public final String max;

    public NumericCriteria(Integer comparisonType, String comparisonValue, String min, String max) {
        this.comparisonType = comparisonType;
        this.comparisonValue = comparisonValue;
        this.min = min;
        this.max = max;
    }

    public final boolean hasComparisonType() {
        return this.comparisonType != null;
    }

    public final int getComparisonType() {
        return this.comparisonType == null ? 1 : this.comparisonType;
    }

    public final boolean hasComparisonValue() {
        return this.comparisonValue != null;
    }

    public final String getComparisonValue() {
        return this.comparisonValue == null ? "" : this.comparisonValue;
    }

    public final boolean hasMin() {
        return this.min != null;
    }

    public final String getMin() {
        return this.min == null ? "" : this.min;
    }

    public final boolean hasMax() {
        return this.max != null;
    }

    public final String getMax() {
        return this.max == null ? "" : this.max;
    }
}
