package unnamed;

/**
 * Holds the state of a job that completes once.
 */
public class StateHolderImpl {
    public volatile Object state;

    /**
     * Completes with the given state; false when already completed, the earlier state then stays.
     */
    public final synchronized boolean completeWith(Object proposedState) {
        if (this.state != null) {
            return false;
        }
        this.state = proposedState;
        return true;
    }
}
