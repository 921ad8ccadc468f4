package unnamed;

import android.os.SystemClock;

/** A cached future and the elapsed-realtime moment it expires. */
public final class CacheEntry2 {
    public final Result value;
    public final long expiresAt;
    public final ClockImpl clock;

    public CacheEntry2(Result value, long ttlMillis, ClockImpl clock) {
        this.value = value;
        this.clock = clock;
        this.expiresAt = SystemClock.elapsedRealtime() + ttlMillis;
    }
}
