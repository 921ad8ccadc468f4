package unnamed;

/**
 * Carries a single throwable, passed to fw.k before it is stored.
 */
public final class WrappedThrowable extends qS {
    public final Throwable exception;

    public WrappedThrowable(Throwable throwable) {
        super();
        fw.k(throwable, "finalException");
        this.exception = throwable;
    }
}
