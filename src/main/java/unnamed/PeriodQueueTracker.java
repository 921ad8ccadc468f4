package unnamed;

/**
 * Which media period is being read now.
 */
public final class PeriodQueueTracker {
    public MediaPeriodId readingPeriod;
}
