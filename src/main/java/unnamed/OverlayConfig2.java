package unnamed;

/** How an ad overlay is to be shown. */
public interface OverlayConfig2 {
}
