package unnamed;

import android.view.View;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * One Open Measurement session: the ad view it measures, the views that may cover it, whether it
 * has started or finished, and the last view state published for it.
 */
public final class TrackedSession {
    public final String id = UUID.randomUUID().toString();
    public WeakReference viewRef = new WeakReference(null);
    public final ObservableItemList obstructions = new ObservableItemList();
    public boolean started;
    public boolean finished;
    public JSONObject lastState;

    public TrackedSession(View adView) {
        this.viewRef = new WeakReference(adView);
    }
}
