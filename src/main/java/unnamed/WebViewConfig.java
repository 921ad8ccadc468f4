package unnamed;

/** How an ad web view is set up. */
public interface WebViewConfig {
}
