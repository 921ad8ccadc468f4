package unnamed;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import zennotec.launcher.jarvis.activities.WallpaperContainerActivity;

/**
 * Page-change callback with a kind. Kind 2: the wallpaper hub keeps its bottom navigation on the
 * page shown and remembers the page as "wallpaper_last_page", which the hub opens on next time.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        WallpaperContainerActivity activity = (WallpaperContainerActivity) target;
        activity.selectTab(position);
        activity.getSharedPreferences("JarvisPrefs", Context.MODE_PRIVATE).edit().putInt("wallpaper_last_page", position).apply();
    }
}
