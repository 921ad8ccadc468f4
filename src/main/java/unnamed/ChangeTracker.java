package unnamed;

/** Hands preference changes to its callback. */
public final class ChangeTracker {
    public final ChangeCallback callback;

    public ChangeTracker(ChangeCallback callback) {
        this.callback = callback;
    }
}
