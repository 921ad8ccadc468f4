package unnamed;

/**
 * Names a media period of the timeline.
 */
public final class MediaPeriodId {
}
