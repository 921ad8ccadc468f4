/*
 * Memoizes the delegate's execute result for ttlMillis and keeps the latest CacheEntry2 in an
 * AtomicReference. A call returns the cached value while its expiresAt is at or after
 * SystemClock.elapsedRealtime. Otherwise it calls the delegate again and stores a fresh entry.
 * getCode always passes straight through to the delegate.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

public final class ExpiringCache implements Supplier2 {
    public final AtomicReference cache = new AtomicReference(null);
    public final ClockImpl clock;
    public final Supplier2 delegate;
    public final long ttlMillis;

    public ExpiringCache(Supplier2 delegate, long ttlMillis, ClockImpl clock) {
        this.clock = clock;
        this.delegate = delegate;
        this.ttlMillis = ttlMillis;
    }

    @Override // unnamed.Supplier2
    public final int getCode() {
        return this.delegate.getCode();
    }

    @Override // unnamed.Supplier2
    public final Result execute() {
        AtomicReference atomicReference = this.cache;
        CacheEntry2 cacheEntry = (CacheEntry2) atomicReference.get();
        if (cacheEntry != null) {
            ((TimeSource) cacheEntry.clock).getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The >= test means an entry whose expiry equals the current time is still served.
            if (cacheEntry.expiresAt >= elapsedRealtime) {
                return cacheEntry.value;
            }
        }
        // No lock is held here. Concurrent misses each call the delegate, and the last set
        // replaces the stored entry.
        cacheEntry = new CacheEntry2(this.delegate.execute(), this.ttlMillis, this.clock);
        atomicReference.set(cacheEntry);
        return cacheEntry.value;
    }
}
