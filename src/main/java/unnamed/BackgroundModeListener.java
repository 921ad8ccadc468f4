/*
 * Reacts to the background-mode radio group. Each checked button maps to a stored mode number:
 * motion 0, still 1, wallpaper 2. The listener then shows or hides a panel, saves the mode under
 * "key_background_mode" in the "orbit_background_prefs" store, and asks the activity to redraw its
 * background. The wallpaper choice fades the panel in, and the other two hide it.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;

public final class BackgroundModeListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int defaultMode;
    public final LinearLayout panel;

    public BackgroundModeListener(
            MainActivity mainActivity,
            int defaultBackgroundMode,
            LinearLayout bannerCandidatePanel
    ) {
        this.activity = mainActivity;
        this.defaultMode = defaultBackgroundMode;
        this.panel = bannerCandidatePanel;
    }

    /** The DIY background sheet, shown inside MainActivity; an unknown id keeps the stored mode. */
    public BackgroundModeListener(BackgroundPickerSheet sheet, LinearLayout panel, android.content.SharedPreferences prefs) {
        // The fallback mode is read once from the given preferences when the listener is built,
        // and is 0 when the key is absent.
        this((MainActivity) sheet.getActivity(), prefs.getInt("key_background_mode", 0), panel);
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int mode;
        ConstraintLayout constraintLayout = MainActivity.mainLayout;
        if (checkedId == R.id.rbMotionBackground) {
            // 8 is View.GONE, so the hidden panel takes no layout space; the 0 used for wallpaper
            // is View.VISIBLE.
            this.panel.setVisibility(8);
            mode = 0;
        } else if (checkedId == R.id.rbStillBackground) {
            this.panel.setVisibility(8);
            mode = 1;
        } else if (checkedId == R.id.rbWallpaper) {
            this.panel.setVisibility(0);
            // Alpha is reset to 0 first, so the 300 ms fade always starts from transparent, even
            // when the panel was already showing.
            this.panel.setAlpha(0.0f);
            this.panel.animate().alpha(1.0f).setDuration(300L).start();
            mode = 2;
        } else {
            mode = this.defaultMode;
        }
        this.activity.getSharedPreferences("orbit_background_prefs", 0)
                .edit().putInt("key_background_mode", mode).apply();
        // The mode is read back after the save. Any mode other than 2 clears the wallpaper flag
        // before the redraw.
        if (MainActivity.getBackgroundMode(this.activity.context) != 2) {
            AppUtils.setWallpaperOrBackFlag(this.activity.context, false);
        }
        this.activity.refreshBackground("");
    }
}
