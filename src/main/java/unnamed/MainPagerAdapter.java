package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * MainActivity's home pager: page 0 the app-widget page, page 1 the Jarvis home, page 2 the
 * categories. {@link #getItem(int)} returns the page the pager shows, so MainActivity can forward
 * results to page 0.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final BaseFragment[] pages = new BaseFragment[3];

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public BaseFragment getItem(int position) {
        if (pages[position] == null) {
            switch (position) {
                case 0:
                    pages[position] = new WidgetPageFragment();
                    break;
                case 1:
                    pages[position] = new JarvisHomeFragment();
                    break;
                default:
                    pages[position] = new CategoryFragment();
                    break;
            }
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page restored by the fragment manager is kept as the page getItem returns.
        BaseFragment page = (BaseFragment) super.instantiateItem(container, position);
        pages[position] = page;
        return page;
    }
}
