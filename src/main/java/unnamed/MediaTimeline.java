package unnamed;

/**
 * Writes subtitle cues as samples of a track: the track's format, the buffer the encoded cues go
 * through, and the track output.
 */
public final class MediaTimeline {
    public VideoFormat currentFormat;
    public final ParcelWriter sampleBuffer = new ParcelWriter(new byte[0], 0);
    public final SampleOutput output;

    public MediaTimeline(SampleOutput output) {
        this.output = output;
    }
}
