package unnamed;

/** Told when the ads SDK's script engine can't be had. */
public interface JsEngineListener {
    void onJsEngineError();
}
