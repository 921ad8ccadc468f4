/*
 * One receiver class serves two registrations, told apart by kind, and does nothing once the
 * fragment has no view, so a late broadcast touches no widgets.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Broadcasts of the "time and weather (new)" widget: 0 "apply_theme_widget" restyles it, 1 the
 * battery broadcast sets the level scale and the temperature arc (tenths of a degree, 0 to 50 C).
 */
public final class TimeWeatherReceiver extends BroadcastReceiver {
    public final TimeWeatherFragment fragment;
    public final int kind;

    public TimeWeatherReceiver(TimeWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        TimeWeatherFragment widget = this.fragment;
        if (widget.getView() == null) {
            return;
        }
        if (kind == 0) {
            widget.applyTypefaces();
            widget.applyThemeColors();
            widget.applyThemeAssets();
            return;
        }
        // Level defaults to -1 so a missing extra skips the bar; scale defaults to 100, and the
        // scale > 0 test keeps the division below from dividing by zero.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level >= 0 && scale > 0) {
            // Integer division truncates: level 37 of scale 50 gives 3700 / 50 = 74, and level 1
            // of scale 3 gives 33.
            int percent = level * 100 / scale;
            if (widget.batteryProgressBar != null) {
                widget.batteryProgressBar.setValue(percent);
            }
            if (widget.batteryLabel != null) {
                widget.batteryLabel.setText(percent + "%");
            }
        }
        // A missing extra reads as -1 and is skipped; the raw value goes to the arc unconverted,
        // so 312 sets it to 31.2 degrees.
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        if (temperature >= 0 && widget.curvedSeekBar != null) {
            widget.curvedSeekBar.setValue(temperature);
        }
    }
}
