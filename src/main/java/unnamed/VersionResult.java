package unnamed;

/** A signal value of the ads SDK; kind picks which. */
public final class VersionResult {
    public final int kind;

    public VersionResult(int kind) {
        this.kind = kind;
    }
}
