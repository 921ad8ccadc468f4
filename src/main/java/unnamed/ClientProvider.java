package unnamed;

/** Provides the client of the ads SDK's script engine. */
public interface ClientProvider {
    EngineClient get();
}
