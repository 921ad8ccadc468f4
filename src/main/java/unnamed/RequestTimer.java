package unnamed;

import android.os.SystemClock;

/** Times one preload request: started when made. */
public final class RequestTimer {
    public final long startedAt = SystemClock.elapsedRealtime();
}
