/*
 * Handles the reply to a Volley JSON request for the live wallpaper list on behalf of
 * LiveWallpaperFragment. When success is true, each entry of the msg array becomes a WallpaperItem
 * appended to the fragment's wallpapers list, then the spinner is hidden and buildCategoryTabs
 * runs. When success is false, or on a network error, the spinner is hidden and statusText is
 * shown. Both paths do nothing once the fragment is no longer added.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the live wallpaper list request of LiveWallpaperFragment, read like
 * LiveWallpaperActivity's (VariantHolder kind 27): the items fill the list, then the tabs and the
 * grid are built. An error shows the status text.
 */
public final class WallpaperCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final LiveWallpaperFragment fragment;

    public WallpaperCallback(LiveWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A reply that arrives after the fragment has left its activity is dropped, so no view of
        // a detached fragment is touched.
        if (!fragment.isAdded()) {
            return;
        }
        try {
            if (!response.getBoolean("success")) {
                if (fragment.progressBar != null) {
                    fragment.progressBar.setVisibility(View.GONE);
                }
                fragment.statusText.setVisibility(View.VISIBLE);
                return;
            }
            JSONArray items = response.getJSONArray("msg");
            for (int i = 0; i < items.length(); i++) {
                JSONObject entry = items.getJSONObject(i);
                // Every field but downloads is required, and downloads falls back to "0". A
                // missing field throws and stops the loop, leaving earlier items added and the
                // tabs not built.
                fragment.wallpapers.add(new WallpaperItem(entry.getString("wall_path"), entry.getString("wall_category"),
                        entry.getString("wall_thum"), entry.getString("wall_price"), entry.getString("wall_size"),
                        entry.optString("downloads", "0")));
            }
            if (fragment.progressBar != null) {
                fragment.progressBar.setVisibility(View.GONE);
            }
            fragment.buildCategoryTabs();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        fragment.statusText.setVisibility(View.VISIBLE);
    }
}
