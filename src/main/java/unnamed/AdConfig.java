package unnamed;

/** The ad an OverlayViewAttacher places views for. */
public interface AdConfig {
}
