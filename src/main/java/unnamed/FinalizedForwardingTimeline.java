/*
 * Forwards period and window lookups to the wrapped timeline in b, then sets a flag on each result
 * (period.e, window.i) before returning it.
 */
package unnamed;

public final class FinalizedForwardingTimeline extends ForwardingTimeline {
    @Override
    public final Period getPeriod(int i, Period period, boolean z) {
        b.getPeriod(i, period, z);
        period.e = true;
        return period;
    }

    @Override
    public final Window getWindow(int i, Window window, long j) {
        b.getWindow(i, window, j);
        window.i = true;
        return window;
    }

    public FinalizedForwardingTimeline(Timeline timeline) {
        super(timeline);
    }
}
