package unnamed;

/** The settings of one ad request: f is the ad unit id, logger logs its overlay views. */
public final class hE0 {
    public String f;
    public OverlayLogger logger;
}
