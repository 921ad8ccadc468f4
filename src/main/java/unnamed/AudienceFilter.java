/*
 * Evaluates audience-filter criteria against a value and returns true, false or null, where null
 * means the criteria are incomplete or can't be applied. matchString tests a string by match type:
 * a type-2 regular expression, prefix, suffix, substring, equality, or membership in the type-7
 * value list. For case-insensitive types it uppercases both sides first. matchDecimal compares a
 * BigDecimal with one value or with a min/max range, and matchLong feeds it a long with zero
 * tolerance. invertResult applies optional negation and keeps null as null. The instance methods
 * read the wrapped filter message through the class that the type field selects.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class AudienceFilter {
    public final int type;
    public Boolean cachedInverse;
    public final FilterMessage filter;
    public Long minValue;
    public Long maxValue;
    public Boolean cachedResult;

    /**
     * Only type and filter are kept, and getCount, isEnabled and isCompound depend on both of
     * them.
     */
    public AudienceFilter(ConfigContext context, String name, int index, FilterMessage filter, int type) {
        this.type = type;
        this.filter = filter;
    }

    /**
     * new BigDecimal(long) is exact, and a tolerance of 0.0 makes the equality comparison exact,
     * so 7 matches only a comparison value numerically equal to 7.
     */
    public static Boolean matchLong(long value, NumericCriteria criteria) {
        try {
            return AudienceFilter.matchDecimal(new BigDecimal(value), criteria, 0.0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A null result stays null so that "unknown" is never turned into a decision; otherwise the
     * result is XORed with invert, so true with invert=true gives false.
     */
    public static Boolean invertResult(Boolean result, boolean invert) {
        if (result == null) {
            return null;
        }
        return result.booleanValue() != invert;
    }

    /**
     * Returns null for a null value and for every incomplete criterion, so callers can tell
     * "cannot evaluate" apart from "no match".
     */
    public static Boolean matchString(String value, StringCriteria criteria, MeasurementLogger logger) {
        Checks.checkNotNull(criteria);
        Boolean result = null;
        if (value == null) {
            return null;
        }

        if (!criteria.hasMatchType()) {
            return null;
        }

        // Match type 1 never yields a result, even when an expression is set.
        if (criteria.getMatchType() == 1) {
            return null;
        }

        // Type 7 is judged by its value list and needs at least one value; every other type needs
        // an expression.
        if (criteria.getMatchType() == 7) {
            if (criteria.getValuesCount() == 0) {
                return null;
            }
        } else if (!criteria.hasExpression()) {
            return null;
        }

        int matchType = criteria.getMatchType();
        boolean caseSensitive = criteria.isCaseSensitive();
        // The expression is uppercased in the English locale only for case-insensitive non-regex,
        // non-list types. The regex keeps its text because case is handled by pattern flags, and
        // type 7 uses the values instead. For example, prefix "abc" with caseSensitive=false
        // becomes "ABC".
        String expression = caseSensitive || matchType == 2 || matchType == 7
                ? criteria.getExpression()
                : criteria.getExpression().toUpperCase(Locale.ENGLISH);
        List values;
        if (criteria.getValuesCount() == 0) {
            values = null;
        } else {
            values = criteria.getValuesList();
            // Each list value is uppercased so that contains() can compare against the uppercased
            // input, and the copy is wrapped as unmodifiable.
            if (!caseSensitive) {
                ArrayList upperValues = new ArrayList<>(values.size());
                for (String item : (List<String>) values) {
                    upperValues.add(item.toUpperCase(Locale.ENGLISH));
                }
                values = Collections.unmodifiableList(upperValues);
            }
        }

        String regex = matchType == 2 ? expression : null;
        // Value lists are used by type 7, every other type needs an expression
        if (matchType == 7 ? values == null || values.isEmpty() : expression == null) {
            return null;
        }

        // The input is uppercased to line up with the uppercased expression or values; a regex
        // input is left as is because the flags handle case.
        if (!caseSensitive && matchType != 2) {
            value = value.toUpperCase(Locale.ENGLISH);
        }

        // The raw match type is mapped through a lookup table to the case labels below, so case 1
        // here is not match type 1.
        switch (FilterSwitchMaps.stringMatchTypes[EnumOrdinals.indexOf(matchType)]) {
            case 1: {
                if (regex == null) {
                    break;
                }

                // 66 = CASE_INSENSITIVE | UNICODE_CASE
                int flags = caseSensitive ? 0 : 66;
                try {
                    // matches() needs the whole value to match, not a substring. A pattern that
                    // fails to compile is logged and leaves result null.
                    result = Pattern.compile(regex, flags).matcher(value).matches();
                } catch (PatternSyntaxException e) {
                    logger.warnings.log(regex, "Invalid regular expression in REGEXP audience filter. expression");
                }

                break;
            }
            case 2: {
                result = value.startsWith(expression);
                break;
            }
            case 3: {
                result = value.endsWith(expression);
                break;
            }
            case 4: {
                result = value.contains(expression);
                break;
            }
            case 5: {
                result = value.equals(expression);
                break;
            }
            case 6: {
                if (values == null) {
                    break;
                }

                // Membership uses String.equals, so after uppercasing "abc" matches a listed "ABC"
                // only when the criteria are case-insensitive.
                result = values.contains(value);
                break;
            }
            default: {
                break;
            }
        }

        // This is still null when the regex failed to compile or the type mapped to the default
        // case.
        return result;
    }

    /**
     * Returns null when the comparison type is missing or equals 1, when type 5 lacks min or max,
     * when the other types lack a comparison value, or when any bound is not numeric.
     */
    public static Boolean matchDecimal(BigDecimal value, NumericCriteria criteria, double tolerance) {
        Checks.checkNotNull(criteria);
        if (!criteria.hasComparisonType()) {
            return null;
        }

        if (criteria.getComparisonType() == 1) {
            return null;
        }

        if (criteria.getComparisonType() == 5) {
            if (!criteria.hasMin()) {
                return null;
            }

            if (!criteria.hasMax()) {
                return null;
            }
        } else if (!criteria.hasComparisonValue()) {
            return null;
        }

        int comparisonType = criteria.getComparisonType();
        BigDecimal max;
        BigDecimal min;
        BigDecimal comparisonValue;
        if (criteria.getComparisonType() == 5) {
            // isNumeric screens the strings first, and a parse that still throws
            // NumberFormatException also yields null.
            if (!NumberUtils.isNumeric(criteria.getMin()) || !NumberUtils.isNumeric(criteria.getMax())) {
                return null;
            }

            try {
                min = new BigDecimal(criteria.getMin());
                max = new BigDecimal(criteria.getMax());
                comparisonValue = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!NumberUtils.isNumeric(criteria.getComparisonValue())) {
                return null;
            }

            try {
                comparisonValue = new BigDecimal(criteria.getComparisonValue());
                min = null;
                max = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        // Re-checks that the fields the chosen comparison type needs were parsed before the switch
        // uses them.
        if (comparisonType == 5) {
            if (min == null) {
                return null;
            }
        } else if (comparisonValue == null) {
            return null;
        }

        // The comparison type goes through a lookup table, so these case labels are not the raw
        // type values.
        switch (FilterSwitchMaps.numericComparisonTypes[EnumOrdinals.indexOf(comparisonType)]) {
            case 1: {
                if (comparisonValue != null) {
                    // Strictly less; a value equal to the comparison value does not match.
                    return value.compareTo(comparisonValue) < 0;
                }

                break;
            }
            case 2: {
                if (comparisonValue != null) {
                    return value.compareTo(comparisonValue) > 0;
                }

                break;
            }
            case 3: {
                if (comparisonValue != null) {
                    // With comparison value 10 and tolerance 0.5, the range is (9, 11), so 9 and
                    // 11 themselves are excluded. new BigDecimal(double) takes the exact binary
                    // value of the tolerance.
                    if (tolerance != 0.0) {
                        // Matches inside the open range of twice the tolerance around the value
                        return value.compareTo(comparisonValue.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) > 0
                                && value.compareTo(comparisonValue.add(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) < 0;
                    }

                    // compareTo ignores scale, so 1.0 equals 1.00 here where equals() would not.
                    return value.compareTo(comparisonValue) == 0;
                }

                break;
            }
            case 4: {
                if (min == null) {
                    return null;
                }

                // Both bounds are inclusive: with min 1 and max 5, the value 5 matches and 5.01
                // does not.
                return value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
            }
            default: {
                break;
            }
        }

        // Reached when the mapped case does not apply or falls to the default.
        return null;
    }

    /**
     * The filter must be a FlaggedFilter when type is 0 and a BasicFilter for every other type, or
     * the cast fails.
     */
    public final int getCount() {
        switch (this.type) {
            case 0: {
                return ((FlaggedFilter) this.filter).getCount();
            }
            default: {
                return ((BasicFilter) this.filter).getCount();
            }
        }
    }

    /**
     * Only type 0 reads the enabled flag; every other type reports false.
     */
    public final boolean isEnabled() {
        switch (this.type) {
            case 0: {
                return ((FlaggedFilter) this.filter).isEnabled();
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Type 0 is the only non-compound type.
     */
    public final boolean isCompound() {
        switch (this.type) {
            case 0: {
                return false;
            }
            default: {
                return true;
            }
        }
    }
}
