/*
 * Receives the wallpaper list from a Volley request and fills the activity's grid with it, or
 * shows a status message on failure. A successful response turns each msg entry into a
 * WallpaperItem and copies the list for filtering. It then attaches an adapter on a three-column
 * grid, builds the category tabs and fades the content in.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Handles the wallpaper list response and its errors for WallpaperActivity
public final class WallpaperLoadCallback implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final WallpaperActivity activity;

    public WallpaperLoadCallback(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        // The response must be a JSONObject; any other type throws ClassCastException, which the
        // JSONException handler does not catch.
        JSONObject response = (JSONObject) obj;
        WallpaperActivity act = activity;
        try {
            // A false "success" hides the progress bar and shows the status text.
            if (!response.getBoolean("success")) {
                act.progressBar.setVisibility(View.GONE);
                act.statusText.setVisibility(View.VISIBLE);
                return;
            }
            JSONArray msg = response.getJSONArray("msg");
            for (int i = 0; i < msg.length(); i++) {
                // A missing required key throws JSONException, which ends the loop and only hides
                // the progress bar; items added before it stay in the list. Only downloads has a
                // default, "0".
                JSONObject item = msg.getJSONObject(i);
                String path = item.getString("wall_path");
                String category = item.getString("wall_category");
                String thumb = item.getString("wall_thum");
                String size = item.getString("wall_size");
                String price = item.getString("wall_price");
                String downloads = item.optString("downloads", "0");
                // Premium users see every price as "free".
                act.wallpapers.add(new WallpaperItem(
                        path, category, thumb,
                        AppUtils.isPremium(act.context) ? "free" : price,
                        size, downloads));
            }
            // The filtered list is a separate copy, while the adapter gets the full list itself.
            act.filteredWallpapers = new ArrayList<>(act.wallpapers);
            act.adapter = new WallpaperAdapter(act, act.wallpapers);
            GridLayoutManager gm = new GridLayoutManager(act.context, 3);
            gm.setSpanSizeLookup(new LayoutCallback(act, 0));
            act.wallpaperGrid.setLayoutManager(gm);
            act.wallpaperGrid.setAdapter(act.adapter);
            act.buildCategoryTabs(act.wallpapers);
            act.progressBar.setVisibility(View.GONE);
            act.containerBox.setAlpha(0.0f);
            act.containerBox.setVisibility(View.VISIBLE);
            act.containerBox.animate().alpha(1.0f).setDuration(300).start();
        } catch (JSONException e) {
            e.printStackTrace();
            act.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WallpaperActivity act = activity;
        // Any error shows the status text; only one with a network response is logged.
        act.statusText.setVisibility(View.VISIBLE);
        act.progressBar.setVisibility(View.GONE);
        if (error != null && error.networkResponse != null) {
            // The response body bytes are decoded with the platform default charset.
            Log.e("server_error", new String((byte[]) error.networkResponse.data));
        }
    }
}
