package unnamed;

// Feature flags for the app set id info lookup timeout:
// whether a timeout applies, and how many milliseconds to wait.
public abstract class AppSetIdFlags
{
    /**
     * Whether a timeout applies when fetching app set id info
     */
    public static final ConfigKey appSetIdTimeoutEnabled = ConfigKey.ofBoolean("gads:timeout_for_app_set_id_info_gmscore:enabled", false);
    /**
     * Time in milliseconds to wait for app set id info before it is considered timed out
     */
    public static final ConfigKey appSetIdTimeoutMillis = ConfigKey.ofLong("gads:timeout_for_app_set_id_info_gmscore:millis", 2000L);
}
