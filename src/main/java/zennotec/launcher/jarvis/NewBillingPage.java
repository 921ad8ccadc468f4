package zennotec.launcher.jarvis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.BillingStateListener;
import unnamed.DialogCallback;
import unnamed.DispatchRunnable3;
import unnamed.WindowHost;
import unnamed.MultiTask;
import unnamed.PromptDialog;

/**
 * The Prime purchase page. It asks BillingManager for the product (MultiTask then UiTask 3 show
 * it with its price, UiTask 4 / WindowHost.showError show a failure), and the buy button
 * runs DispatchRunnable3 21, which launches the purchase flow. When a purchase is acknowledged
 * while the page is open, a PromptDialog tells the user and leads back to the home screen.
 */
public class NewBillingPage extends BaseActivity implements BillingStateListener {
    public static int state;
    /** The page on screen, or null. */
    public static NewBillingPage instance;

    public View contentView;
    public View loadingView;
    public View errorView;
    public TextView purchaseButton;
    public TextView disclaimerView;
    /** The loaded products; UiTask 3 keeps only the latest one. */
    public final ArrayList<ProductDetails> products = new ArrayList<>();
    public BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_billing_page);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        contentView = findViewById(R.id.billing_content);
        loadingView = findViewById(R.id.billing_loading);
        errorView = findViewById(R.id.billing_error);
        purchaseButton = findViewById(R.id.billing_buy);
        disclaimerView = findViewById(R.id.billing_disclaimer);
        purchaseButton.setEnabled(false);
        purchaseButton.setOnClickListener(v -> new DispatchRunnable3(21, this).run());
        errorView.setOnClickListener(v -> loadProducts());
        findViewById(R.id.billing_close).setOnClickListener(v -> finishPurchase());

        billingManager = BillingManager.getInstance(this);
        billingManager.taskDispatcher = this;
        loadProducts();
    }

    public final void loadProducts() {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        billingManager.queryProductDetails(new MultiTask(billingManager, 30, new WindowHost(3, this)));
    }

    /** Leaves the purchase page. */
    public final void finishPurchase() {
        finish();
    }

    /** A purchase was acknowledged: once premium is recorded, the page says so. */
    @Override
    public void onBillingStateChanged() {
        if (AppUtils.isAlwaysEnabled(this) && !isFinishing() && !isDestroyed()) {
            new PromptDialog(this, new DialogCallback(this)).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingManager != null && billingManager.taskDispatcher == this) {
            billingManager.taskDispatcher = null;
        }
        if (instance == this) {
            instance = null;
        }
    }
}
