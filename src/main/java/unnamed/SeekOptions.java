package unnamed;

/**
 * How far a seek may move from the requested position to reach a sync point.
 */
public final class SeekOptions {
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekOptions(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
