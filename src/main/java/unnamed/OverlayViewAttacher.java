/*
 * Places ad-related views on screen. The static helper pins RelativeLayout params to one corner.
 * attachWebView adds a factory-made web view to the window manager when the policy validator is
 * on. attachCachedView moves a view held in the shared CachedValue into a given container. The
 * cached view is read while holding the holder's lock, but it is detached and added outside that
 * lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.zzcev;

import java.util.concurrent.Executor;

public final class OverlayViewAttacher {
    public static final ImageView.ScaleType scaleType;
    public final OverlaySettings settings;

    public final OverlayListener listener;
    public final AdViewFactory webViewFactory;
    public final Executor executor;
    public final Executor mainExecutor;
    public final SizeProvider sizeProvider;

    public final CachedValue viewHolder;

    public final OverlayLogger logger;
    public final AdConfig config;
    public final hE0 adRequest;



    public OverlayViewAttacher(AdConfig config, hE0 adRequest, OverlaySettings settings, CachedValue viewHolder, OverlayListener listener, AdViewFactory webViewFactory, Executor executor, ServiceKey mainExecutor, SizeProvider sizeProvider) {
        this.config = config;
        this.adRequest = adRequest;
        // adRequest must be non-null here, because its logger is read at once.
        this.logger = adRequest.logger;
        this.settings = settings;
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.webViewFactory = webViewFactory;
        this.executor = executor;
        this.mainExecutor = mainExecutor;
        this.sizeProvider = sizeProvider;
    }

    // 0: top-left, 2: bottom-right, 3: bottom-left, anything else: top-right
    public static void applyAlignment(RelativeLayout.LayoutParams params, int corner) {
        if (corner == 0) {
            // 10 is RelativeLayout.ALIGN_PARENT_TOP and 9 is ALIGN_PARENT_LEFT.
            params.addRule(10);
            params.addRule(9);
        } else if (corner != 2) {
            if (corner != 3) {
                // 11 is ALIGN_PARENT_RIGHT. Corner 1, or a value such as 7, ends up here at
                // top-right.
                params.addRule(10);
                params.addRule(11);
            } else {
                // 12 is ALIGN_PARENT_BOTTOM, paired with 9 for the left edge.
                params.addRule(12);
                params.addRule(9);
            }
        } else {
            // Bottom (12) and right (11).
            params.addRule(12);
            params.addRule(11);
        }
    }

    public final void attachWebView(cu0 adView) {
        // A null adView makes the call a no-op.
        if (adView != null) {
            Context context = adView.zzf().getContext();
            if (AdUtils.isPolicyValidatorEnabled(context, this.settings.policyConfig)) {
                // A non-Activity context only logs a warning; nothing is added to the window.
                if (!(context instanceof Activity)) {
                    AdLog.warn("Activity context is needed for policy validator.");
                } else if (this.webViewFactory != null && adView.zzh() != null) {
                    try {
                        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        View webView = this.webViewFactory.createWebView(adView.zzh(), wm);
                        WindowManager.LayoutParams layoutParams = AdUtils.createOverlayParams();
                        wm.addView(webView, layoutParams);
                    } catch (zzcev e) {
                        AdLog.error("web view can not be obtained", e);
                    }
                }

            }
        }
    }

    public final boolean attachCachedView(ViewGroup viewGroup, boolean primary) {
        View v;
        if (primary) {
            CachedValue holder = this.viewHolder;
            // The lock covers only this read; the later view moves run without it.
            synchronized (holder) {
                v = holder.primaryView;
            }
        } else {
            CachedValue holder = this.viewHolder;
            synchronized (holder) {
                v = holder.secondaryView;
            }
        }

        // With no cached view, the container is left untouched and false is returned.
        if (v == null) {
            return false;
        } else
        {
            // The container is cleared first, so afterwards it holds only this view.
            viewGroup.removeAllViews();
            // Android throws IllegalStateException when adding a view that still has a parent, so
            // the view is first detached from wherever it sits.
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup)v.getParent()).removeView(v);
            }

            FrameLayout.LayoutParams layoutParams;
            ConfigKey flag;
            // When the flag is true, the view fills the container (MATCH_PARENT, -1). Otherwise it
            // wraps its content (WRAP_CONTENT, -2). Both cases centre it.
            if (((Boolean) ConfigHolder3.instance.flags.get(flag = ConfigKeys.matchParentLayout)).booleanValue()) {
                layoutParams = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
                viewGroup.addView(v, layoutParams);
            } else {
                layoutParams = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
                viewGroup.addView(v, layoutParams);
            }

            return true;
        }
    }

    static {
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
    }
}
