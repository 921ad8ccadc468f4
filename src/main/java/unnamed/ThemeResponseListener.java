package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import zennotec.launcher.jarvis.settings.PremiumThemesActivity;
import zennotec.launcher.jarvis.themes.JarvisTheme;

/**
 * The theme store's Volley callbacks (PremiumThemesActivity). The server answers
 * {"success": bool, "msg": [...]}. Kind 0: the category names; kind 1: the categories failed, so
 * only "All" is shown; kind 2: the themes (JarvisTheme items); kind 3: the themes failed.
 */
public final class ThemeResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final PremiumThemesActivity activity;
    public final int kind;

    public ThemeResponseListener(PremiumThemesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        PremiumThemesActivity activity = this.activity;
        JSONArray msg = response.optJSONArray("msg");
        switch (kind) {
            case 0: {
                activity.categories.clear();
                activity.categories.add("All");
                if (msg != null) {
                    for (int i = 0; i < msg.length(); i++) {
                        String name = msg.optString(i, "");
                        if (!name.isEmpty() && !activity.categories.contains(name)) {
                            activity.categories.add(name);
                        }
                    }
                }
                activity.buildCategoryTabs();
                activity.fetchThemes();
                return;
            }
            default: {
                activity.progressBar.setVisibility(View.GONE);
                activity.themes.clear();
                // The built-in look comes first, so the store can always switch back to it.
                activity.themes.add(activity.createDefaultTheme());
                if (msg != null) {
                    Gson gson = new Gson();
                    for (int i = 0; i < msg.length(); i++) {
                        JSONObject item = msg.optJSONObject(i);
                        if (item != null) {
                            activity.themes.add(gson.fromJson(item.toString(), JarvisTheme.class));
                        }
                    }
                }
                activity.applyFilter();
                return;
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PremiumThemesActivity activity = this.activity;
        switch (kind) {
            case 1: {
                activity.categories.clear();
                activity.categories.add("All");
                activity.buildCategoryTabs();
                activity.fetchThemes();
                return;
            }
            default: {
                // The same fallback as a request that cannot be built: only the default theme.
                activity.progressBar.setVisibility(View.GONE);
                activity.themes.clear();
                activity.themes.add(activity.createDefaultTheme());
                activity.applyFilter();
                return;
            }
        }
    }
}
