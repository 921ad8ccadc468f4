package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import zennotec.launcher.jarvis.R;

/**
 * BATTERY_CHANGED receiver. Kind 1 (MainActivity) keeps the legacy time and weather widget's
 * battery wave and label on the current level; that widget reads the level only once when it
 * builds its views.
 */
public final class BatteryReceiver extends BroadcastReceiver {
    public final int kind;

    public BatteryReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return;
        }
        int percent = level * 100 / scale;
        if (TimeWeatherWidgetFragment.waveLoadingView != null) {
            TimeWeatherWidgetFragment.waveLoadingView.setProgressValue(percent);
        }
        if (TimeWeatherWidgetFragment.batteryPercentText != null) {
            TimeWeatherWidgetFragment.batteryPercentText.setText(context.getString(R.string.battery_str) + " " + percent + "%");
        }
    }
}
