package unnamed;

/**
 * The ads JavaScript engine.
 */
public final class JsEngine {
    public final JsEngineClient client;

    public JsEngine(JsEngineClient client) {
        this.client = client;
    }
}
