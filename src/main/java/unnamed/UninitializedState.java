package unnamed;

/**
 * The store's data has not been read yet.
 */
public final class UninitializedState extends StoreState {
    public static final UninitializedState INSTANCE = new UninitializedState();

    private UninitializedState() {
    }
}
