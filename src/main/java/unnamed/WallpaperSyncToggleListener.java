/*
 * Listens to a compound button and saves its checked state as a boolean in the preferences from
 * MyApplication.getPreferences. Type 0 writes wallpaper_color_sync, and any other type writes
 * wallpaper_blurr_sync.
 */
package unnamed;

import android.widget.CompoundButton;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;

public final class WallpaperSyncToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;

    public final WallpaperActivity activity;

    public WallpaperSyncToggleListener(WallpaperActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.type) {
            case 0:
                // apply() updates the preferences in memory at once and writes them to disk
                // asynchronously, so a read right after this sees the new value.
                MyApplication.getPreferences(this.activity.activity).edit().putBoolean("wallpaper_color_sync", isChecked).apply();
                return;
            default:
                MyApplication.getPreferences(this.activity.activity).edit().putBoolean("wallpaper_blurr_sync", isChecked).apply();
                return;
        }
    }
}
