package unnamed;

/**
 * A value stored under an int key, with the URI it came from.
 */
public final class KeyedValue {
    public final int key;
    public final Object value;
    public final String uri;

    public KeyedValue(int key, Object value, String uri) {
        this.key = key;
        this.value = value;
        this.uri = uri;
    }
}
