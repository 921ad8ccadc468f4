/*
 * Describes a view as a JSON object holding its on-screen position and size.
 */
package unnamed;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/** The state of one view: its place and size on screen. */
public final class ViewStateProcessor {
    public final JSONObject createState(View view) {
        JSONObject state = new JSONObject();
        // A null view gives an empty object rather than a failure.
        if (view == null) {
            return state;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        try {
            state.put("x", location[0]);
            state.put("y", location[1]);
            state.put("width", view.getWidth());
            state.put("height", view.getHeight());
        } catch (JSONException e) {
            // Keys put before the failure stay in the returned object.
            SdkLog.error("Error with creating view state", e);
        }
        return state;
    }
}
