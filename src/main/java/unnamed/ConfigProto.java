package unnamed;

/** A generated message held by ConfigMessage and KeysetMessage (Tink's KeyData); the files only need its default instance. */
public final class ConfigProto {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
