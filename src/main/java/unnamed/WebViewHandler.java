package unnamed;

/** Provides one value of the ads SDK's graph on each get(). */
public interface WebViewHandler {
    Object get();
}
