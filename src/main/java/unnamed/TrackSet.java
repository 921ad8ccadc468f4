package unnamed;

/**
 * A group of tracks offering the same content in different formats.
 */
public final class TrackSet {
    public final int length;

    public TrackSet(int length) {
        this.length = length;
    }
}
