package unnamed;

/**
 * Receives callbacks for page changes, scroll offsets and page selection, each by position.
 */
public interface PageEventListener {
    void onPageChanged(int position);

    void onPageScrolled(int position, float offset);

    void onPageSelected(int position);
}
