package unnamed;

/** The click listener a ListenerProvider of type 0 hands out. */
public final class ClickRecyclable implements Recyclable {
    public final ListenerProvider provider;

    public ClickRecyclable(ListenerProvider provider) {
        this.provider = provider;
    }
}
