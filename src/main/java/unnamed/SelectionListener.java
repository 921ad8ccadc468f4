package unnamed;

/**
 * Ties the app picker to its "Done" button: once an app is ticked or unticked, the picker row
 * restyles payload (the button) with owner's (the card adapter's) context.
 */
public final class SelectionListener {
    public final Object owner;
    public final Object payload;

    public SelectionListener(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }
}
