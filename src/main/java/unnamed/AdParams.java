package unnamed;

import android.content.Context;

/** An ad unit of an app, as registered with the ads SDK. */
public final class AdParams {
    public final Context context;
    public final String appId;
    public final String adUnitId;

    public AdParams(Context context, String appId, String adUnitId) {
        this.context = context;
        this.appId = appId;
        this.adUnitId = adUnitId;
    }
}
