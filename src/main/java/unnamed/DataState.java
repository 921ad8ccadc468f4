package unnamed;

/**
 * The store's data has been read.
 */
public final class DataState extends StoreState {
    public final Object value;

    public DataState(Object value) {
        this.value = value;
    }
}
