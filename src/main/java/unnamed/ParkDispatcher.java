/*
 * Implements parking for two kinds of threads: PARKER blocks the caller through LockSupport, while
 * NON_PARKER refuses to block at all. Both unpark the given thread the same way, so only parkNanos
 * differs between them.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ParkDispatcher implements ParkDelay {
    public final int variant;
    public static final ParkDispatcher PARKER = new ParkDispatcher(0);
    public static final ParkDispatcher NON_PARKER = new ParkDispatcher(1);

    public ParkDispatcher(int i) {
        this.variant = i;
    }

    @Override // unnamed.ParkDelay
    public final void parkNanos(long nanos) {
        switch (this.variant) {
            case 0:
                // A zero delay passes the check, while negative values throw
                // IllegalArgumentException.
                if (nanos < 0L) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                LockSupport.parkNanos(nanos);
                return;
            default:
                // This variant is used on threads where blocking is not allowed.
                throw new UnsupportedOperationException("Parking is prohibited on this thread. Most likely you are using blocking operation on the wrong thread/dispatcher that doesn't allow blocking. Consider wrapping you blocking code withContext(Dispatchers.IO) {...}.");
        }
    }

    @Override // unnamed.ParkDelay
    public final void unpark(Thread token) {
        switch (this.variant) {
            case 0:
                // The token is checked for null before unparking. An unpark that arrives before a
                // park lets that later park return at once.
                NullChecks.requireParameter(token, "token");
                LockSupport.unpark(token);
                return;
            default:
                NullChecks.requireParameter(token, "token");
                LockSupport.unpark(token);
                return;
        }
    }
}
