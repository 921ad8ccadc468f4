package unnamed;

/** The stages of an ad load, as reported to the task graph. */
public enum AdStage {
    SIGNALS,
    REQUEST_PARCEL,
    ADAPTER_LOAD_AD_SYN,
    ADAPTER_LOAD_AD_ACK,
    ADAPTER_WRAP_ADAPTER,
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}
