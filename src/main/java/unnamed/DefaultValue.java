package unnamed;

/** Enum verifiers that the generated messages name in their field tables; nothing calls them here. */
public final class DefaultValue {
    public static final DefaultValue verifier = new DefaultValue();
    public static final DefaultValue firstVerifier = new DefaultValue();
    public static final DefaultValue secondVerifier = new DefaultValue();
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
