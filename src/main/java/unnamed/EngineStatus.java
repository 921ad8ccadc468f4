package unnamed;

/**
 * Status of the ads JavaScript engine: 0 until its core has loaded, then 1.
 */
public final class EngineStatus {
    public int state;
}
