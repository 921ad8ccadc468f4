package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Kind 12: after the info widget's stopwatch is reset, its text goes back to the date it shows
 * while idle ("MMM dd").
 */
public final class RecreateRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;
    public final boolean flag;

    public RecreateRunnable(Object target, Object value, int kind, boolean flag) {
        this.target = target;
        this.value = value;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        HomeWidgetFragment widget = (HomeWidgetFragment) target;
        // A start in between wins over the reset.
        if (widget.stopWatchText != null && !widget.updatePending) {
            widget.stopWatchText.setText(new SimpleDateFormat("MMM dd", Locale.getDefault()).format(((Calendar) value).getTime()));
        }
    }
}
