/*
 * Holds one fixed array of fifteen consecutive int resource ids, built once in the static
 * initializer; the class is abstract and has no other members.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] ATTR_IDS;

    static {
        ATTR_IDS = new int[]{
                2130904436,
                2130904437,
                2130904438,
                2130904439,
                2130904440,
                2130904441,
                2130904442,
                2130904443,
                2130904444,
                2130904445,
                2130904446,
                2130904447,
                2130904448,
                2130904449,
                2130904450
        };
    }
}
