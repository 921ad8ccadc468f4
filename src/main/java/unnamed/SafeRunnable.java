/*
 * A Runnable that calls the subclass's execute and passes any thrown Exception to an optional
 * FailureListener; with no listener the exception is silently dropped. Throwables that are not
 * Exceptions still propagate out of run.
 */
package unnamed;

public abstract class SafeRunnable implements Runnable {
    public final FailureListener errorListener;

    public SafeRunnable() {
        this.errorListener = null;
    }

    public SafeRunnable(FailureListener listener) {
        this.errorListener = listener;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            FailureListener listener = this.errorListener;
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }
}
