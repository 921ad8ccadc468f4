package unnamed;

/** Told of each item added to a set. */
public interface SetListener {
    void onItem(Item item);
}
