package unnamed;

/** What the ads SDK's script engine was loaded for. */
public interface EngineContext {
}
