package unnamed;

/**
 * Where a loading stream's in-band metadata goes: the track output, and the times that date it.
 */
public final class MediaSink {
    public final LoadingPeriod mediaPeriod;
    public final SampleOutput trackOutput;
    public boolean seenMetadata;
    public long seekTimeUs;

    public MediaSink(LoadingPeriod mediaPeriod, SampleOutput trackOutput) {
        this.mediaPeriod = mediaPeriod;
        this.trackOutput = trackOutput;
    }
}
