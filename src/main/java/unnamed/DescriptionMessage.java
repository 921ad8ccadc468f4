package unnamed;

/** A generated message held by EncodedMessage; the files only need its default instance. */
public final class DescriptionMessage {
    private static final DescriptionMessage DEFAULT_INSTANCE = new DescriptionMessage();

    public static DescriptionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
