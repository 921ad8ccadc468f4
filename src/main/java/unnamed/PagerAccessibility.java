package unnamed;

/**
 * The accessibility actions of a ViewPager2; pager is the ViewPager2.
 */
public final class PagerAccessibility {
    public final Object pager;

    public PagerAccessibility(Object pager) {
        this.pager = pager;
    }
}
