package unnamed;

/**
 * Page scroll-state, scroll and selection callbacks of a pager.
 */
public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(float offset, int position);

    void onPageSelected(int position);
}
