package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;

import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;

/**
 * Answer of the parallax list request of ParallaxWallpaperActivity: the array is parsed into the
 * grid; an error or an unreadable answer shows the error text.
 */
public final class ParallaxRequestCallbacks implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final ParallaxWallpaperActivity activity;

    public ParallaxRequestCallbacks(ParallaxWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            activity.parseWallpapers(response);
        } catch (JSONException e) {
            Log.e("ParallaxWallpaper", "Bad parallax list", e);
            activity.showErrorState();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ParallaxWallpaper", "Parallax list failed: " + error);
        activity.showErrorState();
    }
}
