package unnamed;

/** Asks its providers in order for a message's info (protobuf-lite's CompositeMessageInfoFactory). */
public final class CompositeInfoProvider implements MessageInfoProvider {
    public final int kind;
    public MessageInfoProvider[] providers;

    public CompositeInfoProvider() {
        this.kind = 0;
    }

    public CompositeInfoProvider(int kind, MessageInfoProvider[] providers) {
        this.kind = kind;
        this.providers = providers;
    }
}
