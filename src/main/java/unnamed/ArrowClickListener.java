package unnamed;

import android.view.View;

/** Kind 11: the settings icon of the big battery screen opens the weather settings. */
public final class ArrowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ArrowClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 11:
                AppUtils.showWeatherSettingsDialog((android.content.Context) owner);
                return;
            case 10:
                // WallpaperActivity's sort icon: the sort menu (MenuClickHandler's default kind).
                NavigationClickListener.showSortMenu(view, false, new MenuClickHandler(4, owner));
                return;
            default:
                return;
        }
    }
}
