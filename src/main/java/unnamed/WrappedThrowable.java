package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries a single throwable, checked to be non-null before it is stored.
 */
public final class WrappedThrowable extends StoreState {
    public final Throwable exception;

    public WrappedThrowable(Throwable throwable) {
        super();
        Intrinsics.checkNotNullParameter(throwable, "finalException");
        this.exception = throwable;
    }
}
