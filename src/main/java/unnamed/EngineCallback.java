package unnamed;

/** Told once a script engine is loaded and ready. */
public interface EngineCallback {
    void onEngineLoaded(EngineWrapper engine);
}
