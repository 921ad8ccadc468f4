package unnamed;

/** A signal value of the ads SDK taken from its source; kind picks which. */
public final class ConfigResult {
    public final int kind;
    public final Object source;

    public ConfigResult(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
