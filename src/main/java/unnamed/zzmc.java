package unnamed;

/**
 * protobuf-lite's UninitializedMessageException, under the name the measurement copy of the
 * runtime gives it (that class of the served measurement library is another class).
 */
public class zzmc extends RuntimeException {
    public static final String MISSING_FIELDS = "Message was missing required fields.  (Lite runtime could not determine which fields were missing).";

    public zzmc(String message) {
        super(message);
    }
}
