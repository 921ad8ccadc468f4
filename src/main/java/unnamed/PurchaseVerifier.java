package unnamed;

import android.text.TextUtils;
import android.util.Log;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;

import com.android.billingclient.api.Purchase;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseVerifier implements AcknowledgeCallback, PurchaseQueryCallback {
    public final MainActivity activity;

    public PurchaseVerifier(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgeResponse(BillingResult billingResult) {
        MainActivity mainActivity = activity;
        if (billingResult.responseCode == 0) {
            Log.d("BILLING_STATUS", "✓✓✓ PURCHASE ACKNOWLEDGED SUCCESSFULLY ✓✓✓");
            AppUtils.setJarvisPrime(mainActivity, true);
            mainActivity.runOnUiThread(new ActivityRunnable(18, mainActivity));
        } else {
            Log.e("BILLING_STATUS", "❌ ACKNOWLEDGMENT FAILED: " + billingResult.debugMessage);
        }
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        MainActivity mainActivity = activity;
        if (billingResult.responseCode == 0) {
            Log.d("BILLING_STATUS", "Query successful. Purchases found: " + (list != null ? list.size() : 0));

            boolean hasActivePurchase = false;
            
            if (list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    String productId = String.valueOf(purchase.a());
                    int state = purchase.b();
                    JSONObject json = purchase.c;
                    boolean acknowledged = json.optBoolean("acknowledged", true);

                    // Log EVERY purchase for debugging
                    Log.d("BILLING_STATUS", "Purchase: " + productId + ", State: " + state + ", Acknowledged: " + acknowledged);
                    
                    // Log additional receipt info for debugging
                    String orderId = json.optString("orderId");
                    Log.d("BILLING_STATUS", "  Order ID: " + (TextUtils.isEmpty(orderId) ? null : orderId));
                    Log.d("BILLING_STATUS", "  Purchase Time: " + new Date(json.optLong("purchaseTime")));
                    Log.d("BILLING_STATUS", "  Package: " + json.optString("packageName"));

                    // State 1 means purchased
                    if (purchase.a().contains("jarvis.prime.upgrade") && purchase.b() == 1) {
                        hasActivePurchase = true;

                        if (!acknowledged) {
                            Log.w("BILLING_STATUS", "⚠️ PURCHASE NOT ACKNOWLEDGED! Acknowledging now...");

                            // Acknowledge immediately
                            BillingConnection billingClient = (BillingConnection) BillingManager.getInstance(mainActivity).client;
                            if (billingClient != null) {
                                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                AcknowledgeParams params = new AcknowledgeParams();
                                params.purchaseToken = purchaseToken;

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
            Log.d("BILLING_STATUS", "=== BILLING CHECK COMPLETE ===");

        } else {
            Log.e("BILLING_STATUS", "Query failed: " + billingResult.debugMessage);
        }
    }
}
