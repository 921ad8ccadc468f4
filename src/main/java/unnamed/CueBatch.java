/*
 * An immutable group of cues, with the start time and duration over which they are shown together,
 * both in microseconds.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * The cues shown together from startTimeUs for durationUs.
 */
public final class CueBatch {
    public final ImmutableList cues;
    public final long startTimeUs;
    public final long durationUs;

    public CueBatch(ImmutableList cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
