package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the player's events to its analytics listeners, each stamped with an event time.
 */
public final class AnalyticsCollector {
    public final PeriodQueueTracker queue = new PeriodQueueTracker();
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public long positionMs;

    /** The event time now, for the given period (null when none is being read). */
    public final PlayerHandle createEventTime(MediaPeriodId period) {
        return new PlayerHandle(SystemClock.elapsedRealtime(), this.positionMs);
    }

    public final void sendEvent(PlayerHandle eventTime, int eventId, ListenerEvent event) {
        for (Object listener : this.listeners) {
            event.invoke(listener);
        }
    }
}
