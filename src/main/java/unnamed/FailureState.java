package unnamed;

/**
 * The store's data could not be read.
 */
public final class FailureState extends StoreState {
    public final Throwable error;

    public FailureState(Throwable error) {
        this.error = error;
    }
}
