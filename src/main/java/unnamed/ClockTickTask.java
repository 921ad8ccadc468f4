/*
 * Fires on a Timer thread and posts each update to the main thread, since views may only be
 * changed there. Every tick sets the analog clock from the current time and refreshes the
 * fragment's time text.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.leondzn.simpleanalogclock.SimpleAnalogClock;

import java.util.Calendar;
import java.util.TimerTask;

/** Each second of the zoomed-in calendar: the analog clock and the time line move on. */
public final class ClockTickTask extends TimerTask {
    public final ClockCalendarFragment fragment;
    public final SimpleAnalogClock clock;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ClockTickTask(ClockCalendarFragment fragment, SimpleAnalogClock clock) {
        this.fragment = fragment;
        this.clock = clock;
    }

    @Override
    public final void run() {
        main.post(() -> {
            Calendar now = Calendar.getInstance();
            // HOUR_OF_DAY is 0 to 23, so 15:07:42 passes 15, 7, 42.
            clock.setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
            ClockCalendarFragment.updateTimeText(fragment.mContext);
        });
    }
}
