package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;

/**
 * Header buttons of ParallaxWallpaperActivity: kind 0 the sort icon (MenuClickHandler kind 1),
 * kind 1 the back button. Also builds the sort menu of every wallpaper list.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final ParallaxWallpaperActivity activity;
    public final int kind;

    public NavigationClickListener(ParallaxWallpaperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The sort menu of the wallpaper lists, ids as MenuClickHandler reads them: 1 most downloaded,
     * 2 the server's order, 3 reversed, and 4 unlocked only where a list has locked items.
     */
    public static void showSortMenu(View anchor, boolean withUnlocked, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(0, 1, 0, R.string.sort_most_downloaded);
        menu.getMenu().add(0, 2, 1, R.string.sort_default_order);
        menu.getMenu().add(0, 3, 2, R.string.sort_reversed);
        if (withUnlocked) {
            menu.getMenu().add(0, 4, 3, R.string.sort_unlocked_only);
        }
        menu.setOnMenuItemClickListener(listener);
        menu.show();
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            showSortMenu(view, true, new MenuClickHandler(1, activity));
        } else {
            activity.finish();
        }
    }
}
