/*
 * Supplies a ViewPager2 with three fragment pages, each made new when the pager asks. Position 1
 * is live and 2 is parallax; 0, or any other position, is static.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;

/**
 * The three pages of the wallpaper hub: 0 static, 1 live, 2 parallax (3D).
 */
public final class WallpaperPagerAdapter extends FragmentStateAdapter {

    public WallpaperPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new LiveWallpaperFragment();
            case 2:
                return new ParallaxWallpaperFragment();
            default:
                return new StaticWallpaperFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment; a larger count would only add more static pages.
        return 3;
    }
}
