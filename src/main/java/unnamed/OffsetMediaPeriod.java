/*
 * Wraps a source MediaPeriod whose timeline is shifted by offsetUs. Positions passed inward are
 * reduced by the offset before they reach the source, and positions it returns are increased by
 * it, except Long.MIN_VALUE, which passes through unchanged. The wrapper also sits between the
 * source and the outer callback: prepare stores the caller's callback and registers this wrapper
 * with the source, so readiness and load requests from the source are reported again with this
 * wrapper as the period. Sample streams handed out by selectTracks are wrapped in
 * OffsetSampleStream carrying the same offset.
 */
package unnamed;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public final long offsetUs;
    public final MediaPeriod source;
    public MediaPeriodCallback callback;

    public OffsetMediaPeriod(MediaPeriod source, long offsetUs) {
        this.source = source;
        this.offsetUs = offsetUs;
    }

    @Override
    public final long toLocalTime(long time) {
        // The time is moved into the source's frame, resolved there, and moved back; with offsetUs
        // 1000, an outer 5000 reaches the source as 4000, and a source answer of 3900 returns as
        // 4900.
        return source.toLocalTime(time - offsetUs) + offsetUs;
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPos = source.getBufferedPositionUs();
        // Sentinel values are passed through without the offset
        return bufferedPos == Long.MIN_VALUE ? Long.MIN_VALUE : bufferedPos + offsetUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPos = source.getNextLoadPositionUs();
        // Sentinel values are passed through without the offset
        return nextLoadPos == Long.MIN_VALUE ? Long.MIN_VALUE : nextLoadPos + offsetUs;
    }

    @Override
    public final void onSourceReady(MediaPeriod source) {
        // callback is set only by prepare, and the source learns of this wrapper only through
        // prepare, so this runs after prepare has stored the caller's callback.
        this.callback.onSourceReady(this);
    }

    @Override
    public final void discardBuffer(long time) {
        source.discardBuffer(time - offsetUs);
    }

    @Override
    public final void maybeThrowError() {
        source.maybeThrowError();
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        // This wrapper, not the caller's callback, is registered with the source, so the source's
        // onSourceReady and onContinueLoadingRequested come back here and are passed on with this
        // wrapper as the period.
        source.prepare(this, positionUs - offsetUs);
    }

    @Override
    public final long seekToUs(long positionUs, SeekOptions seekParams) {
        return source.seekToUs(positionUs - offsetUs, seekParams) + offsetUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        source.reevaluateBuffer(positionUs - offsetUs);
    }

    @Override
    public final boolean isLoading() {
        return source.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(MediaPeriod source) {
        this.callback.onContinueLoadingRequested(this);
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        // A new LoadingInfo is built in which only playbackPositionUs is moved into the source
        // frame; loadFlags and loadTimeUs are copied unchanged.
        LoadingInfoBuilder loadingInfoBuilder = new LoadingInfoBuilder();
        loadingInfoBuilder.loadFlags = loadingInfo.loadFlags;
        loadingInfoBuilder.loadTimeUs = loadingInfo.loadTimeUs;
        loadingInfoBuilder.playbackPositionUs = loadingInfo.playbackPositionUs - this.offsetUs;
        LoadingInfo updatedLoadingInfo = new LoadingInfo(loadingInfoBuilder);
        return source.continueLoading(updatedLoadingInfo);
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Unwraps each OffsetSampleStream to the child stream the source made, keeping null slots
        // null; every non-null entry must be an OffsetSampleStream or the cast throws.
        SampleStream[] childStreams = new SampleStream[streams.length];
        int i = 0;
        while (true) {
            int length2 = streams.length;
            if (i >= length2) {
                break;
            }
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[i];
            childStreams[i] = (offsetSampleStream != null) ? offsetSampleStream.stream : null;
            i++;
        }
        long enablePositionUs = this.source.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs - this.offsetUs);
        // Once the source has kept, replaced or cleared child streams, each slot is mapped back: a
        // cleared slot becomes null, a child still held by its existing wrapper keeps that
        // wrapper, and a new child gets a fresh wrapper with this offset.
        for (int i2 = 0; i2 < streams.length; i2++) {
            SampleStream childStream = childStreams[i2];
            if (childStream == null) {
                streams[i2] = null;
            } else {
                OffsetSampleStream offsetSampleStream2 = (OffsetSampleStream) streams[i2];
                if (offsetSampleStream2 == null || offsetSampleStream2.stream != childStream) {
                    streams[i2] = new OffsetSampleStream(childStream, this.offsetUs);
                }
            }
        }
        // The enable position comes back in the source's frame, so the offset is added again.
        return enablePositionUs + this.offsetUs;
    }

    @Override
    public final long getAdjustedPositionUs() {
        long adjPos = source.getAdjustedPositionUs();
        // Sentinel values are passed through without the offset
        return adjPos == Long.MIN_VALUE ? Long.MIN_VALUE : adjPos + offsetUs;
    }

    @Override
    public final TrackGroups getTrackGroups() {
        return this.source.getTrackGroups();
    }
}
