package unnamed;

/** Told of a click the user made on the ad view itself. */
public interface AdCallback {
    void onPhysicalClick();
}
