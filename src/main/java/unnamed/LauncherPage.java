package unnamed;

import android.view.ViewGroup;

/**
 * The layout of the launcher page that plays the home's return animations along with the home
 * itself. Null while no such page is showing.
 */
public final class LauncherPage {
    public static ViewGroup pageLayout;

    private LauncherPage() {
    }
}
