/*
 * Reads Play Billing purchase results and keeps the app's premium flag in step with them. A
 * purchase query scans for the premium product in the purchased state: acknowledged ones set the
 * flag directly, and the rest start an acknowledgment with a new verifier as listener. That
 * verifier's acknowledgment callback sets the flag on success and posts a UI task. A successful
 * query with no such purchase clears the flag and the stored preference, while a failed query
 * changes nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Date;
import java.util.List;

public final class PurchaseVerifier implements AcknowledgePurchaseResponseListener, PurchasesResponseListener {
    public final MainActivity activity;

    public PurchaseVerifier(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        MainActivity mainActivity = activity;
        // Response code 0 is BillingResponseCode.OK; any other code only logs the debug message
        // and leaves the flag as it was.
        if (billingResult.getResponseCode() == 0) {
            Log.d("BILLING_STATUS", "✓✓✓ PURCHASE ACKNOWLEDGED SUCCESSFULLY ✓✓✓");
            AppUtils.setJarvisPrime(mainActivity, true);
            // The flag is written before the runnable is posted, so the UI task runs after it is
            // set.
            mainActivity.runOnUiThread(new DispatchRunnable3(18, mainActivity));
        } else {
            Log.e("BILLING_STATUS", "❌ ACKNOWLEDGMENT FAILED: " + billingResult.getDebugMessage());
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        MainActivity mainActivity = activity;
        if (billingResult.getResponseCode() == 0) {
            // A null list counts as zero purchases and skips the loop, so the status is cleared
            // below.
            Log.d("BILLING_STATUS", "Query successful. Purchases found: " + (list != null ? list.size() : 0));

            // True for any matching purchase, acknowledged or not. A purchase that still awaits
            // acknowledgment therefore keeps the status from being cleared, even though the flag
            // is set only once that acknowledgment succeeds.
            boolean hasActivePurchase = false;
            
            if (list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    String productId = String.valueOf(purchase.getProducts());
                    int state = purchase.getPurchaseState();
                    boolean acknowledged = purchase.isAcknowledged();

                    // Log EVERY purchase for debugging
                    Log.d("BILLING_STATUS", "Purchase: " + productId + ", State: " + state + ", Acknowledged: " + acknowledged);
                    
                    // Log additional receipt info for debugging
                    String orderId = purchase.getOrderId();
                    Log.d("BILLING_STATUS", "  Order ID: " + (TextUtils.isEmpty(orderId) ? null : orderId));
                    Log.d("BILLING_STATUS", "  Purchase Time: " + new Date(purchase.getPurchaseTime()));
                    Log.d("BILLING_STATUS", "  Package: " + purchase.getPackageName());

                    // State 1 means purchased
                    if (purchase.getProducts().contains("jarvis.prime.upgrade") && purchase.getPurchaseState() == 1) {
                        // Reached only for the premium product in state 1,
                        // Purchase.PurchaseState.PURCHASED, so pending purchases do not count.
                        hasActivePurchase = true;

                        if (!acknowledged) {
                            Log.w("BILLING_STATUS", "⚠️ PURCHASE NOT ACKNOWLEDGED! Acknowledging now...");

                            // Acknowledge immediately
                            BillingClient billingClient = BillingManager.getInstance(mainActivity).client;
                            // With a null client the purchase still counts as active, so on this
                            // pass the flag is neither set nor cleared.
                            if (billingClient != null) {
                                String purchaseToken = purchase.getPurchaseToken();
                                // A null token throws out of the callback and ends the scan of any
                                // later purchases.
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                                // The result arrives in onAcknowledgePurchaseResponse of a new
                                // verifier bound to the same activity.
                                billingClient.acknowledgePurchase(params, new PurchaseVerifier(mainActivity));
                            } else {
                                Log.e("BILLING_STATUS", "Cannot acknowledge - BillingClient is null");
                            }
                        } else {
                            Log.d("BILLING_STATUS", "✓ Purchase already acknowledged");
                            AppUtils.setJarvisPrime(mainActivity, true);
                        }
                    }
                }
            }

            // If no active purchase found, clear the premium status
            if (!hasActivePurchase) {
                // Clears the status twice: through AppUtils, and by writing false under the
                // jarvis_prime preference key.
                Log.w("BILLING_STATUS", "⚠️ NO ACTIVE PURCHASE FOUND - Setting to normal user");
                AppUtils.setJarvisPrime(mainActivity, false);
                // Also clear the old preference directly
                MyApplication.getPreferences(mainActivity).edit()
                    .putBoolean("jarvis_prime", false)
                    .apply();
                Log.d("BILLING_STATUS", "✓ Premium status FORCE CLEARED from all sources");
            }
            
            // Verify the final status
            Log.d("BILLING_STATUS", "Final premium status: " + AppUtils.isAlwaysEnabled(mainActivity));
            // Reached only for successful queries; a failed one logs just the error below.
            Log.d("BILLING_STATUS", "=== BILLING CHECK COMPLETE ===");

        } else {
            Log.e("BILLING_STATUS", "Query failed: " + billingResult.getDebugMessage());
        }
    }
}
