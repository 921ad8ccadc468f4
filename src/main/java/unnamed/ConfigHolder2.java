package unnamed;

// Base class holding a ConfigState
public abstract class ConfigHolder2 {
    /**
     * Subclasses read and replace this field directly. It is null until assigned.
     */
    public ConfigState config;
}
