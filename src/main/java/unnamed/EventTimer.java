package unnamed;

import android.os.SystemClock;

/** Times one render: started when made. */
public final class EventTimer {
    public final long startedAt = SystemClock.elapsedRealtime();
}
