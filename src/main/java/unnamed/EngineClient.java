package unnamed;

/** The ads SDK's script engine. This build carries none, so every listener is told it failed. */
public final class EngineClient {
    public final void addListeners(SuccessListener onReady, JsEngineListener onError) {
        onError.onJsEngineError();
    }
}
