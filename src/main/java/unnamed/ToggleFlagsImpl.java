/*
 * Declares the config keys of the ads SDK toggle, both booleans defaulting to false.
 */
package unnamed;

public final class ToggleFlagsImpl implements ToggleFlags {
    public static final ConfigKey enabled = ConfigKey.ofBoolean("gads:toggle:enabled", false);
    public static final ConfigKey loggingEnabled = ConfigKey.ofBoolean("gads:toggle:logging:enabled", false);
}
