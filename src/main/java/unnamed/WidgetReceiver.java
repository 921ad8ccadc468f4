/*
 * One receiver class serves both widgets. Each constructor sets exactly one of infoWidget and
 * legacyWidget, and onReceive branches on which one is set and then on kind. For the info widget
 * it updates one of three things: the battery label and bolt, the percentage texts and progress,
 * or the ringer status. It can also reapply theme colours and backgrounds.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import zennotec.launcher.jarvis.R;

/**
 * Broadcasts of the top widgets. Info widget: 0 battery state (charging shows the bolt),
 * 1 ringer mode, 2 battery level, 3 "apply_theme_widget". Legacy time and weather widget: 0
 * "apply_theme_widget", 1 "restore_weather_widget_animations".
 */
public final class WidgetReceiver extends BroadcastReceiver {
    public final HomeWidgetFragment infoWidget;
    public final TimeWeatherWidgetFragment legacyWidget;
    public final int kind;

    public WidgetReceiver(HomeWidgetFragment infoWidget, int kind) {
        this.infoWidget = infoWidget;
        this.legacyWidget = null;
        this.kind = kind;
    }

    public WidgetReceiver(TimeWeatherWidgetFragment legacyWidget, int kind) {
        this.infoWidget = null;
        this.legacyWidget = legacyWidget;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A non-null legacyWidget means the second constructor was used. For it, kind 0 redraws
        // only while the fragment has a view, and any other kind calls updateClockAnimation.
        if (legacyWidget != null) {
            if (kind == 0) {
                if (legacyWidget.getView() != null) {
                    legacyWidget.refreshViews();
                }
            } else {
                TimeWeatherWidgetFragment.updateClockAnimation(context);
            }
            return;
        }
        HomeWidgetFragment widget = this.infoWidget;
        // Info-widget broadcasts of every kind are ignored until the view exists and its battery
        // percent text is bound.
        if (widget.getView() == null || widget.batteryPercentText == null) {
            return;
        }
        switch (kind) {
            case 0: {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A full battery is treated like a charging one, so the label and bolt stay in
                // charging form.
                boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                widget.batteryLabel.setText(charging ? "Charging" : context.getString(R.string.battery_str));
                // The bolt shows only while charging.
                widget.boltWaveProgress.setVisibility(charging ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                return;
            }
            case 1:
                widget.updateRingerStatus();
                return;
            case 2: {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // A missing level extra gives -1 and is skipped. A scale of 0 or less is skipped,
                // so the division below never divides by zero.
                if (level < 0 || scale <= 0) {
                    return;
                }
                // The integer percent is rounded down: level 45 with scale 50 gives 90, and level
                // 1 with scale 3 gives 33.
                int percent = level * 100 / scale;
                widget.batteryPercentText.setText(percent + "%");
                widget.batteryText.setText(percent + "%");
                widget.boltWaveProgress.setProgress(percent);
                return;
            }
            // Kind 3, and any other value, reapplies theme colours and then custom backgrounds.
            default:
                widget.applyThemeColors();
                widget.applyCustomBackgrounds();
        }
    }
}
