package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;

import zennotec.launcher.jarvis.MainActivity;

/**
 * Taps on the legacy time and weather widget: 0 the day strip zooms into the calendar, 1 the
 * weather opens its settings, 2 the battery fades the widget out and opens the battery screen, 3
 * the time opens the clock app.
 */
public final class WidgetClickListener2 implements View.OnClickListener {
    public final TimeWeatherWidgetFragment fragment;
    public final int kind;

    public WidgetClickListener2(TimeWeatherWidgetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.applySound(fragment.context);
        switch (kind) {
            case 0:
                MainActivity.zoomInCalendar(fragment.context);
                return;
            case 1:
                AppUtils.showWeatherSettingsDialog(fragment.context);
                return;
            case 2:
                // The battery screen opens at the end of the fade (EndActionListener 3).
                TimeWeatherWidgetFragment.toggleViews(fragment.context, true);
                return;
            default:
                try {
                    fragment.startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
                } catch (ActivityNotFoundException e) {
                    // No clock app.
                }
        }
    }
}
