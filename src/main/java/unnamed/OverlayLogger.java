package unnamed;

/** Logs the views placed for an ad request. */
public interface OverlayLogger {
}
