package unnamed;

/** Told of the ad views an OverlayViewAttacher places. */
public interface OverlayListener {
}
