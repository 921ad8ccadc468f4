package unnamed;

/** A shared lock object; kind picks which. */
public final class SharedToken {
    public final int kind;

    public SharedToken(int kind) {
        this.kind = kind;
    }
}
