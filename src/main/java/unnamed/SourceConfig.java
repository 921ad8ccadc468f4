package unnamed;

/** The settings a source is built with: whether it is enabled. */
public final class SourceConfig {
    public boolean enabled;
}
