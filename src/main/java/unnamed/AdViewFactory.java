package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzcev;

/** Creates the policy validator's web view for an ad web view. */
public interface AdViewFactory {
    View createWebView(Object adWebView, WindowManager windowManager) throws zzcev;
}
