package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import zennotec.launcher.jarvis.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimerTask;

/**
 * The clocks of the top widgets. Info widget (posted on its handlers, reposting itself): kind 2
 * the time every second, kind 1 the date every minute. On a Timer thread: kind 2 the legacy
 * widget's time, kind 1 the new widget's clock (DispatchRunnable3's default branch).
 */
public final class ClockTask extends TimerTask {
    public final Object fragment;
    public final int kind;

    public ClockTask(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public ClockTask(int kind, Object fragment) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment instanceof HomeWidgetFragment) {
            HomeWidgetFragment widget = (HomeWidgetFragment) fragment;
            if (widget.context == null || widget.timeText == null) {
                return;
            }
            Calendar now = Calendar.getInstance();
            if (kind == 2) {
                boolean twelveHour = AppUtils.isTime12Hour(widget.context);
                // widgetVisible is the widget's 24-hour flag.
                widget.widgetVisible = !twelveHour;
                String time = new SimpleDateFormat(twelveHour ? "hh:mm" : "HH:mm", Locale.getDefault()).format(now.getTime());
                String amPm = now.get(Calendar.AM_PM) == Calendar.PM ? "PM" : "AM";
                new TaskRunnable2(this, time, amPm, 6).run();
                if (widget.pmText != null) {
                    widget.pmText.setVisibility(twelveHour ? View.VISIBLE : View.GONE);
                }
                widget.mainHandler.postDelayed(this, 1000L);
            } else {
                View root = widget.getView();
                TextView dateText = root == null ? null : (TextView) root.findViewById(R.id.text_date);
                if (dateText != null) {
                    dateText.setText(new SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(now.getTime()).toUpperCase());
                }
                if (widget.dateHandler != null) {
                    widget.dateHandler.postDelayed(this, 60000L);
                }
            }
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (fragment instanceof TimeWeatherWidgetFragment) {
            main.post(() -> TimeWeatherWidgetFragment.updateTime(((TimeWeatherWidgetFragment) fragment).context));
        } else if (fragment instanceof TimeWeatherFragment) {
            TimeWeatherFragment widget = (TimeWeatherFragment) fragment;
            if (widget.getView() != null && widget.digitalTimeText != null) {
                main.post(new DispatchRunnable3(28, this));
            }
        } else if (fragment instanceof SearchTextWatcher) {
            // The search page's typing pause is over: UiRunnable 24 runs the search.
            main.post(new UiRunnable(24, this));
        }
    }
}
