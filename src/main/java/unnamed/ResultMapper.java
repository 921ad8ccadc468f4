package unnamed;

/** Maps a finished step onto the outcome of target: the next step waits for target. */
public final class ResultMapper implements ValueSupplier2 {
    public final OverlayHolder target;
    public final int kind;

    public ResultMapper(OverlayHolder target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        return this.target;
    }
}
