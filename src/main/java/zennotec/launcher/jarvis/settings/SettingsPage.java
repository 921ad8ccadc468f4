/*
 * Holds the settings screen's shared state: the activity itself, its typeface, the analytics
 * instance, a handler with the ad-free countdown runnable, and the native ad views. onCreate fills
 * the first three. onDestroy stops the countdown and frees the ad, so neither outlives the screen.
 * The two static helpers give a row press feedback and bind a NativeAd to its NativeAdView.
 */
package zennotec.launcher.jarvis.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import zennotec.launcher.jarvis.R;

import unnamed.ActionRunnable2;
import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * The older settings page. Its rows click through SettingsClickListener; the ad-free countdown is
 * ActionRunnable2 kind 22 and the native ad arrives through TaskDispatcher.
 */
public class SettingsPage extends BaseActivity {
    public static final int ZERO_CONSTANT = 0;
    public static final int pageFlag = 0;

    public SettingsPage activity;
    public Typeface typeface;
    public FirebaseAnalytics analytics;
    /**
     * Created on the thread that builds the activity, so timerRunnable runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Must be posted on handler, because onDestroy removes it only from there.
     */
    public final ActionRunnable2 timerRunnable = new ActionRunnable2(22, this);
    public TextView adFreeText;
    /**
     * Owned by this page: destroyed and cleared in onDestroy.
     */
    public NativeAd nativeAd;
    public ViewGroup adFrame;
    public View adPlaceholder;

    /** Press feedback of a row: it shrinks a little and springs back. */
    public static void onSettingClicked(View view) {
        if (view != null) {
            AppUtils.animateScaleDown(view);
        }
    }

    /** Fills the ad layout's views from the ad and registers them with the ad view. */
    public static void populateNativeAdView(NativeAd ad, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        if (headline != null) {
            headline.setText(ad.getHeadline());
            adView.setHeadlineView(headline);
        }
        TextView body = adView.findViewById(R.id.ad_body);
        if (body != null) {
            body.setText(ad.getBody());
            // A null body hides the view instead of leaving an empty gap.
            body.setVisibility(ad.getBody() != null ? View.VISIBLE : View.GONE);
            adView.setBodyView(body);
        }
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        if (icon != null) {
            NativeAd.Image image = ad.getIcon();
            // An ad without an icon hides the icon view.
            icon.setImageDrawable(image != null ? image.getDrawable() : null);
            icon.setVisibility(image != null ? View.VISIBLE : View.GONE);
            adView.setIconView(icon);
        }
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (callToAction != null) {
            callToAction.setText(ad.getCallToAction());
            adView.setCallToActionView(callToAction);
        }
        // Set last, so every asset view is already registered when the ad is attached.
        adView.setNativeAd(ad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        typeface = AppUtils.getAppTypeface(this);
        analytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onDestroy() {
        // Removing the callback keeps a pending countdown tick from running after the activity is
        // gone.
        handler.removeCallbacks(timerRunnable);
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }
}
