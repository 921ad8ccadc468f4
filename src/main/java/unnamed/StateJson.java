package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds the view-state trees the Open Measurement SDK publishes. */
public final class StateJson {
    private StateJson() {
    }

    public static void addChild(JSONObject parent, JSONObject child) {
        try {
            JSONArray children = parent.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                parent.put("childViews", children);
            }
            children.put(child);
        } catch (JSONException e) {
            SdkLog.error("Error with adding child view state", e);
        }
    }

    /** Gives a node with no children an empty child list, so every node has the same shape. */
    public static void normalize(JSONObject state) {
        if (state.optJSONArray("childViews") == null) {
            try {
                state.put("childViews", new JSONArray());
            } catch (JSONException e) {
                SdkLog.error("Error with normalizing view state", e);
            }
        }
    }
}
