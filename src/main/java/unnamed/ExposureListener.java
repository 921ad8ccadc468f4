package unnamed;

/** Told when the ad's exposure (on screen or not) changes. */
public interface ExposureListener {
    void onEvent(AdEvent event);
}
