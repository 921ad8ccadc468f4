/*
 * Declares the ads SDK's boolean settings, each a key name with a default; FlagStore returns a
 * stored preference value of the same type in place of that default.
 */
package unnamed;

/** Settings of the ads SDK's click, clearcut, measurement and reporting code. */
public final class ExperimentFlags {
    public static final ConfigKey USE_CLICK_HELPER = ConfigKey.ofBoolean("gads:click_signals:helper:enabled", false);
    public static final ConfigKey CLEARCUT_ENABLED = ConfigKey.ofBoolean("gads:clearcut_logging:enabled", false);
    /**
     * Disabled and enabled are two separate keys, with defaults false and true.
     */
    public static final ConfigKey MEASUREMENT_DISABLED = ConfigKey.ofBoolean("gads:measurement:disabled", false);
    public static final ConfigKey MEASUREMENT_ENABLED = ConfigKey.ofBoolean("gads:measurement:enabled", true);
    public static final ConfigKey DENY_STORAGE = ConfigKey.ofBoolean("gads:measurement:deny_storage", false);
    public static final ConfigKey REPORT_METADATA = ConfigKey.ofBoolean("gads:video:report_metadata:enabled", false);
    public static final ConfigKey pecrEnabled = ConfigKey.ofBoolean("gads:pecr:enabled", false);

    private ExperimentFlags() {
    }
}
