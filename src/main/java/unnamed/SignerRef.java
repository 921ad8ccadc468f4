package unnamed;

/** The listener (a ResultListener) a signer's messages go to. */
public final class SignerRef {
    public final Object listener;

    public SignerRef(Object listener) {
        this.listener = listener;
    }
}
