package unnamed;

public abstract class LiteSdkFlags {
    public static final SubscriptionUpdateParams ADAPTER_ENABLED;
    public static final SubscriptionUpdateParams DYNAMITE_VERSION;
    public static final SubscriptionUpdateParams VERSION_NUMBER_ENABLED;

    static {
        ADAPTER_ENABLED = SubscriptionUpdateParams.booleanFlag("gads:lite_sdk_retriever:adapter:enable", false);
        DYNAMITE_VERSION = SubscriptionUpdateParams.longFlag("gads:lite_sdk_retriever:dynamite_version", 232400000L);
        VERSION_NUMBER_ENABLED = SubscriptionUpdateParams.booleanFlag("gads:lite_sdk_retriever:version_number:enable", false);
    }
}
