package unnamed;

/**
 * Switch maps from criteria type slots to AudienceFilter's cases. String match types 2 to 7 give
 * cases 1 to 6; numeric comparison types 2 to 5 give cases 1 to 4; the unknown type 1 gives 0.
 */
public final class FilterSwitchMaps {
    public static final int[] stringMatchTypes = {0, 1, 2, 3, 4, 5, 6};
    public static final int[] numericComparisonTypes = {0, 1, 2, 3, 4};

    private FilterSwitchMaps() {
    }
}
