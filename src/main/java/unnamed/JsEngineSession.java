package unnamed;

/**
 * A session on the ads JavaScript engine.
 */
public final class JsEngineSession {
    public final JsEngine engine;

    public JsEngineSession(JsEngine engine) {
        this.engine = engine;
    }
}
