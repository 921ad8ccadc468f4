package unnamed;

/**
 * Told when a media period is prepared and when it wants to load more.
 */
public interface MediaPeriodCallback {
    void onSourceReady(MediaPeriod period);

    void onContinueLoadingRequested(MediaPeriod period);
}
