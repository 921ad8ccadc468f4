package unnamed;

import com.android.billingclient.api.BillingResult;

/** The result a billing call ends with when the store service does not answer in time. */
public final class BillingResults {
    /** SERVICE_TIMEOUT (-3). */
    public static final BillingResult RESULT = BillingResult.newBuilder()
            .setResponseCode(-3)
            .setDebugMessage("Timeout communicating with service.")
            .build();

    private BillingResults() {
    }
}
