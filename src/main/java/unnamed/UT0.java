package unnamed;

/**
 * Holds the log sink of the script runtime in d.
 */
public final class UT0 {
    public final ZN0 d;

    public UT0(ZN0 sink) {
        this.d = sink;
    }
}
