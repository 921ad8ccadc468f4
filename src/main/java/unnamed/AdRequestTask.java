package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's request of one ad: the ad engine is not part of this build, so a
 * request never fills and nothing is delivered to the callback.
 */
public final class AdRequestTask {
    public final Context context;
    public final int format;
    public final Object request;
    public final Object extras;

    public AdRequestTask(Context context, int format, Object request, Object extras) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.extras = extras;
    }

    public void start(AdCallback callback) {
        AdLog.debug("Ad request not filled: no ad engine in this build.");
    }
}
