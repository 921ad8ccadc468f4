package unnamed;

/** Holds the JavaScript bridge (a Bridge) scripts are run through. */
public final class JsBridgeHolder {
    public final Object bridge;

    public JsBridgeHolder(Object bridge) {
        this.bridge = bridge;
    }
}
