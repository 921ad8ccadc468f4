/*
 * Shows live wallpapers in a two-column grid with a row of category tabs. onCreateView inflates
 * the layout, caches the context, screen width and typeface, wires the header buttons and insets,
 * and then, if the device is online, posts a JSON request whose WallpaperCallback handlers receive
 * the response. Offline, it hides the spinner and shows the status text. buildCategoryTabs builds
 * the tabs from the loaded wallpapers and starts on "#all", and filterByCategory builds a fresh
 * adapter for each selection. An item counts as unlocked when AppUtils.isAlwaysEnabled is true or
 * its path is in the "unlocked_live_walls" preference set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class LiveWallpaperFragment extends BaseFragment {
    public TextView statusText;
    public RecyclerView recyclerView;
    /**
     * Master list of WallpaperItem entries. filterByCategory filters or shuffles copies and never
     * changes it, although "#all" hands this same list to the adapter.
     */
    public final ArrayList wallpapers;
    public BoltWaveProgressView waveProgress;
    public final String liveWallUrl;
    public ItemAdapter adapter;
    public Typeface typeface;
    public LinearLayout categoryLayout;
    /**
     * The tab currently drawn with the selected style; buildCategoryTabs resets it and then sets
     * it to the first tab.
     */
    public TextView selectedTab;
    public Context context;
    /**
     * Width in pixels, read in onCreateView and used to size tab margins and padding at 3 percent
     * each.
     */
    public int screenWidth;
    public ProgressBar progressBar;

    public LiveWallpaperFragment() {
        super();
        boolean debug = AppUtils.DEBUG;
        this.liveWallUrl = ServerHosts.url("https://wallpapers.example/api/get/livewall");
        this.wallpapers = new ArrayList();
        new ArrayList();
        this.selectedTab = null;
    }

    /**
     * Tints the tab with the selected background color and a large corner radius, and sets the
     * text color to -1, which is white.
     */
    public static void applySelectedStyle(TextView view) {
        GradientDrawable drawable = new GradientDrawable();
        boolean debug = AppUtils.DEBUG;
        drawable.setColor(Color.parseColor("#503f97ab"));
        drawable.setCornerRadius(100f);
        drawable.setStroke(0, 0);
        view.setBackground(drawable);
        view.setTextColor(-1);
    }

    /**
     * Same shape and text color as the selected style; only the background color differs.
     */
    public static void applyUnselectedStyle(TextView view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#33ffffff"));
        drawable.setCornerRadius(100f);
        drawable.setStroke(0, 0);
        view.setBackground(drawable);
        view.setTextColor(-1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Mode 0 is MODE_PRIVATE. The flag is cleared before showing the toast so that the message
        // and background-mode change happen once per set.
        SharedPreferences preferences = this.context.getSharedPreferences("wallpaper_prefs", 0);
        if (preferences.getBoolean("gotoLiveWall", false)) {
            preferences.edit().putBoolean("gotoLiveWall", false).apply();
            Toast.makeText(this.context, this.getString(R.string.wallpaper_set), 0).show();
            MainActivity.setBackgroundMode(this.context, 2);
        }
    }

    /**
     * Without always-enabled access, the item's path must be in the stored string set; a missing
     * set defaults to an empty one, which gives false.
     */
    public final boolean isWallpaperUnlocked(WallpaperItem item) {
        boolean alwaysEnabled = AppUtils.isAlwaysEnabled(this.context);
        boolean unlocked = true;
        if (alwaysEnabled) {
            return true;
        }

        Set<String> unlockedIds = MyApplication.getPrefs(this.context).getStringSet("unlocked_live_walls", new HashSet<>());
        if ((unlockedIds == null) || !unlockedIds.contains(item.path)) {
            unlocked = false;
        }

        return unlocked;
    }

    public final void populateGrid(ArrayList items) {
        // A new adapter is created on every call, so the grid always shows exactly the list passed
        // in.
        ItemAdapter adapter = this.adapter = new ItemAdapter(this, items);
        this.recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
        // Two spans per row, with SpanLookup deciding how many spans each position takes.
        layoutManager.setSpanSizeLookup(new SpanLookup(2, this));
        this.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Tabs are ordered "#all", then "#unlocked" only when access is not always enabled and at
     * least one item is unlocked, then "#shuffle all", then the distinct categories.
     */
    public final void buildCategoryTabs() {
        this.categoryLayout.removeAllViews();
        this.selectedTab = null;
        ArrayList categories = new ArrayList();
        ArrayList wallpapers = this.wallpapers;
        for (WallpaperItem item : (ArrayList<WallpaperItem>) wallpapers) {
            categories.add(item.category);
        }

        // The LinkedHashSet removes duplicates before sorting. For example, [Nature, City, Nature]
        // becomes [City, Nature].
        ArrayList sortedCategories = new ArrayList(new LinkedHashSet(categories));
        Collections.sort(sortedCategories);
        ArrayList tabs = new ArrayList();
        tabs.add("#all");
        if (!AppUtils.isAlwaysEnabled(this.context) && !AppUtils.isAlwaysEnabled(this.context)) {
            for (WallpaperItem item : (ArrayList<WallpaperItem>) wallpapers) {
                if (this.isWallpaperUnlocked(item)) {
                    tabs.add("#unlocked");
                    // Stops at the first unlocked item so the "#unlocked" tab is added only once.
                    break;
                }
            }
        }

        tabs.add("#shuffle all");
        tabs.addAll(sortedCategories);
        for (int i = 0; i < tabs.size(); ++i) {
            String label = (String) tabs.get(i);
            TextView tab = new TextView(this.context);
            // -2 is WRAP_CONTENT for both width and height.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            // Integer 3 percent of the width: 1080 px gives 3240 / 100 = 32 px.
            int margin = this.screenWidth * 3 / 100;
            params.setMargins(margin, margin, margin, margin);
            tab.setLayoutParams(params);
            tab.setText(label);
            int padding = this.screenWidth * 3 / 100;
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextColor(-1);
            // Unit 2 is scaled pixels, so the 15 sp text follows the user's font size.
            tab.setTextSize(2, 15f);
            tab.setTypeface(this.typeface);
            this.categoryLayout.addView(tab);
            // The first tab is always "#all", styled as selected to match the
            // filterByCategory("#all") call at the end.
            if (i == 0) {
                this.selectedTab = tab;
                LiveWallpaperFragment.applySelectedStyle(tab);
            } else {
                LiveWallpaperFragment.applyUnselectedStyle(tab);
            }

            // Each click listener gets both the TextView and its label, so it can restyle the tab
            // and filter by the label.
            tab.setOnClickListener(new ActionClickListener2(this, tab, label, 5));
        }

        this.filterByCategory("#all");
    }

    /**
     * Labels are compared ignoring case, and a real category whose name matches a special label is
     * handled as that label. "#shuffle all" shuffles a copy, so the master order is kept.
     * "#unlocked" is empty when access is always enabled.
     */
    public final void filterByCategory(String category) {
        ArrayList items = this.wallpapers;
        if (!category.equalsIgnoreCase("#all")) {
            if (category.equalsIgnoreCase("#shuffle all")) {
                ArrayList shuffled = new ArrayList(items);
                Collections.shuffle(shuffled);
                items = shuffled;
            } else if (!category.equalsIgnoreCase("#unlocked")) {
                ArrayList matching = new ArrayList();
                for (WallpaperItem item : (ArrayList<WallpaperItem>) items) {
                    if (category.equalsIgnoreCase(item.category)) {
                        matching.add(item);
                    }
                }

                items = matching;
            } else {
                ArrayList unlocked = new ArrayList();
                if (!AppUtils.isAlwaysEnabled(this.context)) {
                    for (WallpaperItem item : (ArrayList<WallpaperItem>) items) {
                        if (this.isWallpaperUnlocked(item)) {
                            unlocked.add(item);
                        }
                    }
                }

                items = unlocked;
            }
        }

        this.populateGrid(items);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK (-1) rebinds the current adapter; any other result
        // leaves the grid as it is.
        if (requestCode == 101) {
            if (resultCode == -1) {
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.live_wallpaper_activity, container, false);
        // The context is cached first because the preference, typeface and unlock helpers below
        // all read this.context.
        this.context = this.requireContext();
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        MyApplication.getPrefs(this.context);
        this.typeface = AppUtils.getAppTypeface(this.context);
        RelativeLayout progressLayout = view.findViewById(R.id.prLay);
        View mainContainer = view.findViewById(R.id.main_container);
        if (mainContainer != null) {
            InsetsListener insetsListener = new InsetsListener(14);
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(mainContainer, insetsListener);
        }

        ((ImageView) view.findViewById(R.id.arrowImage)).setOnClickListener(new HeaderClickListener(this, 0));
        this.recyclerView = view.findViewById(R.id.recyler_view);
        ((TextView) view.findViewById(R.id.headerText)).setTypeface(this.typeface);
        ((ImageView) view.findViewById(R.id.sort_icon)).setOnClickListener(new HeaderClickListener(this, 1));
        this.statusText = (TextView) view.findViewById(R.id.textView13);
        this.statusText.setTypeface(this.typeface);
        this.progressBar = view.findViewById(R.id.progressBar2);
        this.waveProgress = view.findViewById(R.id.progressBar);
        // The wave progress view may be missing from the layout, so it is configured only when
        // found.
        if (this.waveProgress != null) {
            this.waveProgress.setWaveColor(AppUtils.getDimmedColor(this.context, 1f));
            this.waveProgress.setProgress(0);
        }

        this.categoryLayout = view.findViewById(R.id.cat_lin);
        if (AppUtils.isNetworkConnected(this.context)) {
            // The list is cleared before the new request so that the callbacks fill it from empty.
            this.wallpapers.clear();
            HashMap params = new HashMap();
            params.put("myval", "YOUR_API_KEY");
            JSONObject body = new JSONObject(params);
            WallpaperCallback listener = new WallpaperCallback(this);
            WallpaperCallback errorListener = new WallpaperCallback(this);
            // Volley method 1 is POST; the same callback class serves as both the success and the
            // error listener.
            com.android.volley.Request request = new com.android.volley.toolbox.JsonObjectRequest(1, this.liveWallUrl, body, listener, errorListener);
            // 3000 ms timeout, one retry, and a backoff multiplier of 1, so the retry keeps the
            // same timeout.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(3000, 1, 1f));
            VolleyHolder.getInstance(this.context).add(request);
        } else {
            if (this.progressBar != null) {
                // 8 is GONE and 0 is VISIBLE: the spinner is removed and the status text is shown.
                this.progressBar.setVisibility(8);
            }

            this.statusText.setVisibility(0);
        }

        return view;
    }
}
