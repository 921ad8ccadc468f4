package unnamed;

import android.content.Context;

/** Turns the app's ad requests into request parcels for the ad service; kind picks its role. */
public final class AdRequestFactory {
    public final int kind;

    public AdRequestFactory(int kind) {
        this.kind = kind;
    }

    public static AdRequestParcel build(Context context, AdRequestData request) {
        return new AdRequestParcel(new android.os.Bundle(request.networkExtras));
    }
}
