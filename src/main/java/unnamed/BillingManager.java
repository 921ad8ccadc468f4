package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The app's one connection to Play Billing, for the one-time in-app product "jarvis.prime.upgrade".
 * Purchase updates, purchase queries and acknowledgements go to BillingCallbacks; the premium flag
 * is AppUtils' jarvis_prime, written through setPremium.
 */
public final class BillingManager implements BillingClientStateListener {
    public static final String PRODUCT_ID = "jarvis.prime.upgrade";
    private static BillingManager instance;

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final BillingCallbacks callbacks = new BillingCallbacks(this);
    public final BillingClient client;
    public final ArrayList<BillingStateListener> listeners = new ArrayList<>();
    /** The open purchase page, told when a purchase was acknowledged. */
    public BillingStateListener taskDispatcher;
    /** A product query asked for before the connection was ready; run once it is. */
    public ProductDetailsResponseListener pendingProductQuery;

    private BillingManager(Context context) {
        this.context = context.getApplicationContext();
        this.client = BillingClient.newBuilder(this.context).setListener(callbacks).build();
        client.startConnection(this);
    }

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context);
        }
        return instance;
    }

    public void addListener(BillingStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        VariantHolder setupListener = new VariantHolder(29, this);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            setupListener.onSetupFinished();
        } else {
            setupListener.onSetupFailed(billingResult.getDebugMessage());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        new VariantHolder(29, this).onSetupFailed("Billing service disconnected");
    }

    /** Connection ready: checks the user's purchases, runs a waiting product query, tells the listeners. */
    public void handleSetupFinished() {
        Log.d("BillingManager", "Billing setup finished");
        queryActivePurchases();
        if (pendingProductQuery != null) {
            ProductDetailsResponseListener listener = pendingProductQuery;
            pendingProductQuery = null;
            queryProductDetails(listener);
        }
        mainHandler.post(new PremiumUpdateTask(this, 1));
    }

    /** Asks the store for the premium product; the answer goes to listener. */
    public void queryProductDetails(ProductDetailsResponseListener listener) {
        if (!client.isReady()) {
            pendingProductQuery = listener;
            return;
        }
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRODUCT_ID)
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(), listener);
    }

    public void queryActivePurchases() {
        if (!client.isReady()) {
            Log.e("BillingManager", "BillingClient not ready");
            return;
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), callbacks);
    }

    /** A completed premium purchase is acknowledged first; one already acknowledged sets premium at once. */
    public void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != 1 || !purchase.getProducts().contains(PRODUCT_ID)) {
            return;
        }
        if (purchase.isAcknowledged()) {
            setPremium(true);
            return;
        }
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), callbacks);
    }

    public void setPremium(boolean premium) {
        AppUtils.setJarvisPrime(context, premium);
    }
}
