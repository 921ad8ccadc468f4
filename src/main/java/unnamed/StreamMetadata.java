package unnamed;

/**
 * Sample timing of an audio stream: numerator is the sample rate, lastIndex the total sample
 * count.
 */
public final class StreamMetadata {
    public final int numerator;
    public final long lastIndex;

    public StreamMetadata(int numerator, long lastIndex) {
        this.numerator = numerator;
        this.lastIndex = lastIndex;
    }
}
