package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener that MainActivity adds to the home pager. Nothing in the callers says it does more
 * than listen, so every callback is empty.
 */
public final class ViewPagerListener implements ViewPager.OnPageChangeListener {

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
