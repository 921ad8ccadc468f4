package unnamed;

/** A loaded script engine of the ads SDK. */
public interface EngineWrapper {
}
