package unnamed;

/** A render request handed to the app's renderer; callbackRef holds the CustomRenderCallback to answer. */
public final class CustomRenderRequest {
    public final LazyRef callbackRef;
    public final Object value;
    public final String key;

    public CustomRenderRequest(LazyRef callbackRef, Object value, String key) {
        this.callbackRef = callbackRef;
        this.value = value;
        this.key = key;
    }
}
