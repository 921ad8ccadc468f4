/*
 * Declares the ads SDK setting keys with their defaults and loads stored values for them into
 * ConfigHolder3's shared FlagStore. ConfigKey.read answers from that store, so loaded values only
 * take effect after init has run.
 */
package unnamed;

import android.content.Context;

/** Settings of the ads SDK's request, cookie, signal and view code. */
public final class ConfigKeys {
    public static final ConfigKey FORCE_ZERO_OVERRIDE = ConfigKey.ofBoolean("gads:webview:force_dark_off:enabled", false);
    public static final ConfigKey BYPASS_SDK_CONFIG = ConfigKey.ofBoolean("gads:sdk_config:bypass:enabled", false);
    public static final ConfigKey SIGNALS_ENABLED = ConfigKey.ofBoolean("gads:signals:on_load:enabled", false);
    /**
     * The default of 1 applies whenever no stored value for this name has been loaded.
     */
    public static final ConfigKey MAX_SIGNAL_REQUESTS = ConfigKey.ofInt("gads:signals:on_load:max_requests", 1);
    public static final ConfigKey asyncLoadEnabled = ConfigKey.ofBoolean("gads:js_loader:async:enabled", false);
    public static final ConfigKey cookieUrl = ConfigKey.ofString("gads:cookie:url", "googleads.g.doubleclick.net");
    public static final ConfigKey cookieClearSuffix = ConfigKey.ofString("gads:cookie:clear_suffix", "=; Max-Age=0");
    public static final ConfigKey measurementMarker = ConfigKey.ofString("gads:measurement:url_marker", "/aclk");
    public static final ConfigKey randomParamKey = ConfigKey.ofString("gads:measurement:random_param", "rnd");
    public static final ConfigKey defaultParamKey = ConfigKey.ofString("gads:measurement:no_event_param", "nis");
    public static final ConfigKey matchParentLayout = ConfigKey.ofBoolean("gads:cached_view:match_parent:enabled", false);
    public static final ConfigKey extrasFlag = ConfigKey.ofBoolean("gads:request_parcel:extras:enabled", false);

    /**
     * Guarded by the class lock through the synchronized init; once set it is never cleared, so
     * the load happens at most once per process.
     */
    private static boolean initialized;

    private ConfigKeys() {
    }

    /** Loads the stored setting values once per process. */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        // The flag is set before the load, so if load throws, later init calls still return early
        // and do not retry.
        initialized = true;
        // The application context is used when there is one; the given context is used only when
        // getApplicationContext returns null.
        ConfigHolder3.instance.flags.load(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
