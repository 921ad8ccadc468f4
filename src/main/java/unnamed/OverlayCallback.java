/*
 * Connects overlay and JavaScript engine events to an OverlayHolder. When the overlay is ready, it
 * is launched with the parcel the holder provides. When no engine is available, the holder is
 * failed with a zzbnd error.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbnd;

public final class OverlayCallback implements OverlayReadyListener, JsEngineListener {
    public final OverlayHolder overlayFuture;

    public OverlayCallback(OverlayHolder holder) {
        this.overlayFuture = holder;
    }

    @Override // unnamed.OverlayReadyListener
    public void onOverlayReady(boolean z, Context context, OverlayConfig2 overlayConfig2) {
        OverlayHolder holder = this.overlayFuture;
        try {
            OverlayLauncher overlayLauncher = ComponentRegistry.INSTANCE.arrayPool;
            // The launch passes true regardless of the z argument.
            OverlayLauncher.launch(context, (AdOverlayInfoParcel) holder.parcelFuture.get(), true);
        } catch (Exception ignored) {
            // Failures while showing the overlay are ignored.
        }
    }

    @Override // unnamed.JsEngineListener
    public void onJsEngineError() {
        zzbnd error = new zzbnd("Cannot get Javascript Engine");
        overlayFuture.fail(error);
    }
}
