package unnamed;

/** What the app is asked to render: the render payload and the key it registered for. */
public final class CustomRenderSpec {
    public final Object value;
    public final String key;

    public CustomRenderSpec(Object value, String key) {
        this.value = value;
        this.key = key;
    }
}
