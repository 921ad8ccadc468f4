package unnamed;

import android.content.Context;

/** Makes ad objects locally, without the remote ad service. */
public final class AdLoaderHolder {
    /** The ad object for the size and query; kind 3 is a search ad. */
    public final Object createAd(Context context, AdSizeParcel size, String query, Object listener, int kind) {
        return new SearchAd();
    }
}
