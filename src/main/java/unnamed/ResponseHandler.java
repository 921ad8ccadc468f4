package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Answer of the parallax list request of ParallaxWallpaperFragment: the array is parsed into the
 * grid; an error or an unreadable answer shows the error text. A page no longer shown is left.
 */
public final class ResponseHandler implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final ParallaxWallpaperFragment fragment;

    public ResponseHandler(ParallaxWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        if (!fragment.isAdded()) {
            return;
        }
        try {
            fragment.parseWallpapers(response);
        } catch (JSONException e) {
            Log.e("ParallaxWallpaper", "Bad parallax list", e);
            fragment.showError();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.isAdded()) {
            fragment.showError();
        }
    }
}
