package unnamed;

/**
 * The core of the ads JavaScript engine, which loads its script once.
 */
public final class JsEngineCore {
    public volatile boolean loaded;

    public boolean isLoaded() {
        return this.loaded;
    }
}
