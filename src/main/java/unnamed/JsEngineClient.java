package unnamed;

/**
 * The client side of the ads JavaScript engine.
 */
public final class JsEngineClient {
    public final JsEngineCore core = new JsEngineCore();
}
