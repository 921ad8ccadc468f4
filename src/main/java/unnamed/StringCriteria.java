package unnamed;

import java.util.List;

/**
 * How an audience filter matches a string: the match type (2 regular expression, 3 starts with, 4
 * ends with, 5 contains, 6 equals, 7 in list), the expression or the value list, and whether case
 * counts. A null match type or expression is unset.
 */
public final class StringCriteria {
    public final Integer matchType;
    public final String expression;
    public final boolean caseSensitive;
    public final List values;

    public StringCriteria(Integer matchType, String expression, boolean caseSensitive, List values) {
        this.matchType = matchType;
        this.expression = expression;
        this.caseSensitive = caseSensitive;
        this.values = values;
    }

    public final boolean hasMatchType() {
        return this.matchType != null;
    }

    public final int getMatchType() {
        return this.matchType == null ? 1 : this.matchType;
    }

    public final boolean hasExpression() {
        return this.expression != null;
    }

    public final String getExpression() {
        return this.expression == null ? "" : this.expression;
    }

    public final boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    public final int getValuesCount() {
        return this.values == null ? 0 : this.values.size();
    }

    public final List getValuesList() {
        return this.values;
    }
}
