/*
 * Declares three ConfigKey settings for the lite SDK retriever: adapter and version-number
 * switches, both off by default, and a long dynamite version defaulting to 232400000.
 */
package unnamed;

public abstract class LiteSdkFlags {
    public static final ConfigKey ADAPTER_ENABLED;
    public static final ConfigKey DYNAMITE_VERSION;
    public static final ConfigKey VERSION_NUMBER_ENABLED;

    static {
        ADAPTER_ENABLED = ConfigKey.ofBoolean("gads:lite_sdk_retriever:adapter:enable", false);
        DYNAMITE_VERSION = ConfigKey.ofLong("gads:lite_sdk_retriever:dynamite_version", 232400000L);
        VERSION_NUMBER_ENABLED = ConfigKey.ofBoolean("gads:lite_sdk_retriever:version_number:enable", false);
    }
}
