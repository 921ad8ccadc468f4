package unnamed;

/**
 * A child period's sample stream seen with its times shifted by offsetUs.
 */
public final class OffsetSampleStream implements SampleStream {
    public final SampleStream stream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream stream, long offsetUs) {
        this.stream = stream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isReady() {
        return this.stream.isReady();
    }

    @Override
    public final void maybeThrowError() {
        this.stream.maybeThrowError();
    }

    @Override
    public final int readData(JobDispatcher formatHolder, InputBuffer buffer, int readFlags) {
        int result = this.stream.readData(formatHolder, buffer, readFlags);
        // -4 reports a sample read into the buffer; its time moves to the outer timeline.
        if (result == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        return this.stream.skipData(positionUs - this.offsetUs);
    }
}
