package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzaup;

/** Adds the ad signals of its source to a URL. */
public final class SignalEncoder {
    public final SignalSource signalSource;

    public SignalEncoder(SignalSource signalSource) {
        this.signalSource = signalSource;
    }

    /** The URL with the signals as its "ms" parameter; empty signals leave it as it is. */
    public static Uri appendSignals(Uri uri, String signals) throws zzaup {
        if (signals == null || signals.isEmpty()) {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }
}
