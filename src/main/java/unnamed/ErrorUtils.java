package unnamed;

/** Error helpers of the ads SDK. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** The error reported under the given code, with the original error kept as its cause. */
    public static AdErrorParcel wrapError(int code, AdErrorParcel error) {
        return new AdErrorParcel(code, error.message, error.domain, error, null);
    }
}
