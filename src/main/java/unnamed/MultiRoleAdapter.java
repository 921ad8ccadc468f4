package unnamed;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.nativead.NativeAdView;

import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.settings.SettingsPage2;

/**
 * One callback object for several callers; kind picks the role and what target holds.
 * Kind 3: the purchase page's product-query callback (UiTask 3 shows the product, UiTask 4 calls
 * showError). The same merged roles also stand in WindowHost.kt, which the build does not compile.
 */
public final class MultiRoleAdapter implements NativeAdListener {
    public final int kind;
    public final Object target;

    public MultiRoleAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void showError(String message) {
        NewBillingPage activity = (NewBillingPage) target;
        // UI updates are skipped once the activity is finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.loadingView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.VISIBLE);
            activity.purchaseButton.setEnabled(false);
            Toast.makeText(activity.context, "Error: " + message, Toast.LENGTH_LONG).show();
        }
    }

    /** Kind 10, the settings page's native ad: a spinner for a second, then UiTask 22 shows the ad. */
    @Override
    public void onAdLoaded(NativeAdView nativeAdView) {
        SettingsPage2 activity = (SettingsPage2) target;
        if (activity.nativeAdContainer != null) {
            activity.nativeAdContainer.removeAllViews();
            ProgressBar progressBar = new ProgressBar(activity.context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(params);
            activity.nativeAdContainer.addView(progressBar);
            activity.nativeAdContainer.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new UiTask(this, 22, nativeAdView), 1000L);
        }
    }

    /** Kind 10: no ad, so the settings page's ad space is hidden. */
    @Override
    public void release() {
        SettingsPage2 activity = (SettingsPage2) target;
        if (activity.nativeAdContainer != null) {
            activity.nativeAdContainer.setVisibility(View.GONE);
        }
    }
}
