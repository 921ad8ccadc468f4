package unnamed;

/** The touch listener a ListenerProvider of any type but 0 hands out. */
public final class TouchRecyclable implements Recyclable {
    public final ListenerProvider provider;

    public TouchRecyclable(ListenerProvider provider) {
        this.provider = provider;
    }
}
