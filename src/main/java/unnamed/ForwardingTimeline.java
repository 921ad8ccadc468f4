/*
 * Calls getPeriod and getWindow on b with the caller's arguments unchanged and returns whatever b
 * returns.
 */
package unnamed;

/**
 * A timeline that passes every lookup to the wrapped timeline b.
 */
public abstract class ForwardingTimeline extends Timeline {
    public final Timeline b;

    public ForwardingTimeline(Timeline timeline) {
        this.b = timeline;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // Period indexes are b's own, so an index is valid here exactly when b accepts it.
        return this.b.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        return this.b.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }
}
