package unnamed;

/** The configuration of an ad request: the request parcel and the ad format. */
public final class AdRequestConfig {
    public final AdRequestParcel requestParcel;
    public final Format formatInfo;

    public AdRequestConfig(AdRequestParcel requestParcel, Format formatInfo) {
        this.requestParcel = requestParcel;
        this.formatInfo = formatInfo;
    }

    /** The ad format requested; code 3 is a rewarded interstitial. */
    public static final class Format {
        public final int code;

        public Format(int code) {
            this.code = code;
        }
    }
}
