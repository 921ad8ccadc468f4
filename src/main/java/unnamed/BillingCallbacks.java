/*
 * Routes Google Play Billing results back into BillingManager. Purchase updates and query results
 * both feed handlePurchase. An already-owned error calls queryActivePurchases, and its answer
 * arrives in onQueryPurchasesResponse, which either grants premium through handlePurchase or
 * revokes it. A successful acknowledgement marks premium and posts update tasks to the manager's
 * main handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class BillingCallbacks implements PurchasesUpdatedListener, PurchasesResponseListener, AcknowledgePurchaseResponseListener {

    public final BillingManager manager;

    public BillingCallbacks(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingManager manager = this.manager;
        int responseCode = billingResult.getResponseCode();

        // An OK code with a null list takes the else branch. There it matches neither special
        // code, so it is logged and toasted as "Purchase failed: 0".
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                manager.handlePurchase(purchase);
            }
        } else {
            Context context = (Context) manager.context;
            // A user cancellation matches neither check, so it produces no log and no toast. Every
            // other failure shows its numeric response code.
            if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                Log.d("BillingManager", "Item already owned. Triggering refresh.");
                Toast.makeText(context, "Verifying purchase...", Toast.LENGTH_SHORT).show();
                manager.queryActivePurchases();
            } else if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.e("BillingManager", "Purchase failed: " + billingResult.getDebugMessage());
                Toast.makeText(context, "Purchase failed: " + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager manager = this.manager;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d("BillingManager", "Purchase acknowledged");
            manager.setPremium(true);
            Handler handler = manager.mainHandler;
            // The tasks are posted rather than run here, so they execute on the handler's thread.
            // The second task is posted only when a task dispatcher is set.
            handler.post(new PremiumUpdateTask(manager, 1));
            if (manager.taskDispatcher != null) {
                handler.post(new PremiumUpdateTask(manager, 0));
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        BillingManager manager = this.manager;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d("BillingManager", "Purchase query OK. List size: " + (purchases != null ? purchases.size() : 0));
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    Log.d("BillingManager", "Purchase found: " + purchase.getProducts() + ", State: " + purchase.getPurchaseState());
                    // state 1 means the purchase is completed
                    if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains("jarvis.prime.upgrade")) {
                        manager.handlePurchase(purchase);
                        Log.d("BillingManager", "Premium found in active purchases.");
                        return;
                    }
                }
            }
        } else {
            Log.e("BillingManager", "Purchase query failed: " + billingResult.getDebugMessage());
        }
        // Reached when the query failed, returned no list, or held no completed upgrade, so a
        // failed query also revokes premium.
        Log.d("BillingManager", "NOT found in active purchases. Revoking premium status.");
        manager.setPremium(false);
    }
}
