package unnamed;

/**
 * The structure of the media being played: its windows and periods, filled into holders passed
 * in.
 */
public abstract class Timeline {
    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);
}
