package unnamed;

/**
 * Takes a new engine session.
 */
public interface SessionReceiver {
    void accept(JsEngineSession session);
}
