package unnamed;

/** A listener-set event that hands one item to each SetListener. */
public final class ItemEvent implements ListenerEvent {
    public final int kind;
    public final Item item;

    public ItemEvent(int kind, Item item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void invoke(Object listener) {
        ((SetListener) listener).onItem(this.item);
    }
}
