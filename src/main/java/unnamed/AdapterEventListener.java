package unnamed;

import com.google.android.gms.internal.ads.zzehv;

/** Completes the load future of one mediation adapter: with the adapter once it loaded, or with its error. */
public final class AdapterEventListener {
    public final AdapterWrapper adapter;
    public final OverlayHolder loaded;

    public AdapterEventListener(AdapterWrapper adapter, OverlayHolder loaded) {
        this.adapter = adapter;
        this.loaded = loaded;
    }

    public final void onLoaded() {
        this.loaded.setResult(this.adapter);
    }

    public final void onFailed(AdErrorParcel error) {
        this.loaded.setException(new zzehv(error.code, error.message));
    }
}
