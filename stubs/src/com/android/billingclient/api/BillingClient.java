// Stand-in for the not-served Play Billing library: only the members this project calls.
// No store service is rebuilt here: the client answers "unpaid". Every in-app product it is asked for
// exists with the stand-in's own price, a purchase flow ends without a purchase (USER_CANCELED), and the
// user owns nothing, unless a test has recorded a purchase with recordPurchaseForTest.
// Results reach the listeners on the main thread, as the real client delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    /** The price the stand-in's catalogue gives every in-app product. */
    static final String STAND_IN_PRICE = "$2.99";

    /** Purchases recorded by tests (recordPurchaseForTest); nothing else adds to this list. */
    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * TEST ONLY: records that the user owns productId, as if bought in the store (not yet acknowledged).
     * The app never calls this; only a test's own call can make a purchase exist.
     */
    public static void recordPurchaseForTest(String productId) {
        synchronized (ownedPurchases) {
            int n = ownedPurchases.size() + 1;
            ownedPurchases.add(new Purchase(productId, "test-purchase-token-" + n, "TEST.ORDER-" + n, System.currentTimeMillis()));
        }
    }

    /** TEST ONLY: forgets the purchases recorded by recordPurchaseForTest. */
    public static void clearPurchasesForTest() {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (ProductType.INAPP.equals(product.productType)) {
                details.add(new ProductDetails(product.productId, product.productType, STAND_IN_PRICE));
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.INAPP.equals(params.productType)) {
            synchronized (ownedPurchases) {
                purchases.addAll(ownedPurchases);
            }
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * Opens no store screen: the flow ends at once without a purchase (USER_CANCELED), or with
     * ITEM_ALREADY_OWNED when a test has recorded the product as owned.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            BillingResult result = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
            mainHandler.post(() -> listener.onPurchasesUpdated(result, null));
            return result;
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        boolean owned = false;
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                owned |= purchase.getProducts().contains(productId);
            }
        }
        BillingResult result = owned
                ? new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.")
                : new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase flow ended without a purchase.");
        mainHandler.post(() -> listener.onPurchasesUpdated(result, null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.")));
            return;
        }
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Purchase not found.");
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    result = new BillingResult(BillingResponseCode.OK, "");
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }
}
