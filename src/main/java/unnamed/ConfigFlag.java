package unnamed;

/**
 * A condition an upload job waits for.
 */
public enum ConfigFlag {
    DEVICE_IDLE
}
