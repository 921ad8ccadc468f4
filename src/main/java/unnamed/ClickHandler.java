package unnamed;

import android.view.View;

/**
 * Header buttons of ParallaxWallpaperFragment: kind 0 the sort icon (MenuClickHandler kind 2),
 * kind 1 the back button, which closes the hosting screen.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ParallaxWallpaperFragment fragment;
    public final int kind;

    public ClickHandler(ParallaxWallpaperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            NavigationClickListener.showSortMenu(view, true, new MenuClickHandler(2, fragment));
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
