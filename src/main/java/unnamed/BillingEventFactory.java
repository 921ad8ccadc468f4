package unnamed;

import com.android.billingclient.api.BillingResult;

/** Makes the log entry of a billing call that failed: why, which operation, and its result. */
public final class BillingEventFactory {
    private BillingEventFactory() {
    }

    public static String create(int reason, int operation, BillingResult result) {
        return "billing failure: reason=" + reason + " operation=" + operation
                + " response=" + result.getResponseCode() + " (" + result.getDebugMessage() + ")";
    }
}
