package unnamed;

import android.content.Context;

/** Told when an ad overlay is ready to be shown in the given context. */
public interface OverlayReadyListener {
    void onOverlayReady(boolean shown, Context context, OverlayConfig2 config);
}
