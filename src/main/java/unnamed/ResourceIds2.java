/*
 * Static tables of int resource ids, grouped into named arrays, with many empty arrays among them.
 * An entry's position in its array fixes its index, so inserting or removing an id shifts every
 * later index. In every non-empty array the ids appear in ascending order. Some ids appear in more
 * than one array; for example, 2130903369 is in both popupIds and chipIds.
 */
package unnamed;

public abstract class ResourceIds2 {
    /**
     * Eleven consecutive ids, 2130903213 through 2130903223, with no gaps.
     */
    public static final int[] themeAttrIds = {2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219,
            2130903220, 2130903221, 2130903222, 2130903223};

    /**
     * Empty array of length zero, so any loop over it runs no iterations; the other noIds arrays
     * are the same.
     */
    public static final int[] noIdsFirst = {};

    /**
     * The largest table, with 115 entries: first the ids below 2130000000, then the larger ones,
     * all ascending. Gaps exist, for example 2130903771 is absent. 16842972, 2130903364,
     * 2130903717 and 2130903759 also appear in menuIds, badgeIds or progressIds.
     */
    public static final int[] largeStyleableIds = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
            16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
            16844092, 2130903147, 2130903148, 2130903149, 2130903225, 2130903264, 2130903265, 2130903266,
            2130903267, 2130903268, 2130903364, 2130903367, 2130903368, 2130903566, 2130903567, 2130903568,
            2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576,
            2130903577, 2130903578, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903615,
            2130903717, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731,
            2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739,
            2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747,
            2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755,
            2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763,
            2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903772,
            2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780,
            2130903783, 2130903784, 2130903788
    };

    /**
     * Four consecutive ids, 2130904052 through 2130904055.
     */
    public static final int[] dimensionIds = {2130904052, 2130904053, 2130904054, 2130904055};

    public static final int[] pairIds = {2130903370, 2130904021};

    public static final int[] noIdsSecond = {};

    public static final int[] noIdsThird = {};

    public static final int[] noIdsFourth = {};

    /**
     * Eleven consecutive ids, 2130903604 through 2130903614.
     */
    public static final int[] groupIds = {
            2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611,
            2130903612, 2130903613, 2130903614
    };

    public static final int[] noIdsFifth = {};

    public static final int[] noIdsSixth = {};

    public static final int[] noIdsSeventh = {};

    public static final int[] noIdsEighth = {};

    public static final int[] noIdsNinth = {};

    public static final int[] noIdsTenth = {};

    public static final int[] noIdsEleventh = {};

    /**
     * Six consecutive ids, 2130903913 through 2130903918.
     */
    public static final int[] bundleIds = {2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918};

    public static final int[] noIdsTwelfth = {};

    /**
     * Eight consecutive ids, 2130903948 through 2130903955.
     */
    public static final int[] spinnerIds = {2130903948, 2130903949, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903955};

    public static final int[] tabIds = {2130903979, 2130903982};

    public static final int[] noIdsThirteenth = {};

    /**
     * Shares 2130903717 with largeStyleableIds and 2130903959 with menuIds.
     */
    public static final int[] progressIds = {2130903101, 2130903408, 2130903717, 2130903919, 2130903959, 2130904140};

    public static final int[] toolbarIds = {2130903426, 2130903718};

    public static final int[] switchIds = {2130904242, 2130904243, 2130904244};

    public static final int[] sliderIds = {2130903275, 2130904241};

    public static final int[] noIdsFourteenth = {};

    /**
     * Mixes ids below and above 2130000000; 16842972, 2130903759 and 2130903959 also appear in
     * other tables.
     */
    public static final int[] menuIds = {16842972, 16843551, 2130903759, 2130903959, 2130904416};

    public static final int[] popupIds = {16842960, 2130903369};

    public static final int[] searchIds = {2130903430};

    public static final int[] noIdsFifteenth = {};

    public static final int[] noIdsSixteenth = {};

    /**
     * The first entry is also in popupIds; the other four are consecutive, 2130904057 through
     * 2130904060.
     */
    public static final int[] chipIds = {2130903369, 2130904057, 2130904058, 2130904059, 2130904060};

    public static final int[] noIdsSeventeenth = {};

    /**
     * Single entry, also present in largeStyleableIds.
     */
    public static final int[] badgeIds = {2130903364};
}
