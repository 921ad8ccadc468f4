package unnamed;

/** Carries a payload of the ads SDK's graph; kind picks its role. */
public final class Envelope {
    public final int kind;
    public final Payload payload;

    public Envelope(int kind, Payload payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
