package unnamed;

import android.view.View;

import org.json.JSONObject;

/** The state of the screen: the root node, and the measured ad views found in a pass. */
public final class RootStateProcessor {
    public final ViewStateProcessor viewProcessor;

    public RootStateProcessor(ViewStateProcessor viewProcessor) {
        this.viewProcessor = viewProcessor;
    }

    public final JSONObject createState(View view) {
        return this.viewProcessor.createState(view);
    }

    /** Adds the state of every visible ad view of the walker's pass under root. */
    public final void collect(View view, JSONObject root, ViewabilityWalker walker, boolean isRoot, boolean deep) {
        for (Object adView : walker.viewCache.adViews.keySet()) {
            StateJson.addChild(root, this.viewProcessor.createState((View) adView));
        }
    }
}
