/*
 * Shows the live-wallpaper catalogue as a two-column grid with a row of category chips above it.
 * onCreate builds the screen and, when online, posts a JSON request whose success and error
 * handlers are separate holder objects. Once allWallpapers holds the results, populateCategories
 * rebuilds the chips and selects "#all". Each chip tap goes through CategoryClickListener, and
 * filterWallpapers turns the chosen category into a fresh adapter over allWallpapers. Unlock state
 * is read from the "unlocked_live_walls" preference set, matched on each item's path, and onResume
 * shows a one-time confirmation when a flag in "wallpaper_prefs" is raised.
 */
package zennotec.launcher.jarvis.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CategoryClickListener;
import unnamed.ClickCloseListener;
import unnamed.CompatUtils;
import unnamed.ItemAdapter;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import unnamed.SortClickListener;
import unnamed.SpanLookup;
import unnamed.TypedHolder;
import unnamed.VariantHolder;
import unnamed.VolleyHolder;
import unnamed.WallpaperItem;
import unnamed.WindowInsetsListener;

public class LiveWallpaperActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    public LinearLayout categoryLayout;
    /**
     * Screen width in pixels, read once in onCreate; every chip margin, padding, corner and stroke
     * below is a percentage of it, so it must be set before populateCategories runs.
     */
    public int screenWidth;
    public TextView emptyText;
    public LiveWallpaperActivity activity;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public ProgressBar loadingBar;

    public BoltWaveProgressView progressView;
    public Typeface typeface;

    // === API Configuration ===
    public final String apiUrl = unnamed.ServerHosts.url(AppUtils.useAlternateHost
            ? "https://media.example/api/get/livewall"
            : "https://media.example/api/get/livewall");

    /**
     * Master list of every loaded wallpaper; every filter reads from it, and "#all" hands this
     * very list to the adapter.
     */
    public final ArrayList<WallpaperItem> allWallpapers = new ArrayList<>();
    public ArrayList<WallpaperItem> filteredWallpapers = new ArrayList<>();
    /**
     * The chip currently shown as selected; populateCategories resets it and then points it at the
     * "#all" chip.
     */
    public TextView selectedCategory = null;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request-101 result with RESULT_OK makes the current adapter re-bind every row; the
        // null check covers the offline path, where no adapter is ever built.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        activity = this;
        FirebaseAnalytics.getInstance(this);

        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);

        setContentView(R.layout.live_wallpaper_activity);

        // From API 30 the window draws behind the system bars, and the insets listener on the root
        // container supplies the spacing instead.
        if (Build.VERSION.SDK_INT >= 30) {
            CompatUtils.disableDecorFitsSystemWindows(getWindow());
            ConstraintLayout mainContainerLay = findViewById(R.id.main_container);
            mainContainerLay.setOnApplyWindowInsetsListener(new WindowInsetsListener(1));
        }

        SharedPreferences sharedPreferences = MyApplication.getPrefs(activity);
        typeface = AppUtils.getAppTypeface(activity);
        RelativeLayout innerTopLayout = findViewById(R.id.prLay);
        ConstraintLayout outerTopLayout = findViewById(R.id.main_container);

        if (activity != null) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit();
        }

        ImageView backArrow = findViewById(R.id.arrowImage);
        backArrow.setOnClickListener(new ClickCloseListener(3, this));

        recyclerView = findViewById(R.id.recyler_view);

        TextView headerText = findViewById(R.id.headerText);
        headerText.setTypeface(typeface);

        ImageView sortIcon = findViewById(R.id.sort_icon);
        sortIcon.setOnClickListener(new SortClickListener(6, this));

        emptyText = findViewById(R.id.textView13);
        emptyText.setTypeface(typeface);
        loadingBar = findViewById(R.id.progressBar2);

        // ==== Progress UI ====
        progressView = findViewById(R.id.progressBar);
        // Full-strength accent colour for the wave; the selected chip's stroke uses the same
        // factor of 1 while its fill uses 0.2.
        int accentColor = AppUtils.getDimmedColor(activity, 1f);
        progressView.setWaveColor(accentColor);
        progressView.setProgress(0);

        categoryLayout = findViewById(R.id.cat_lin);

        // === Load from API and show UI ===
        if (AppUtils.isNetworkConnected(activity)) {
            // Starts the list empty so the response fills it from scratch.
            allWallpapers.clear();

            HashMap<String, String> params = new HashMap<>();
            params.put("myval", "API_KEY_PLACEHOLDER");
            JSONObject jsonObject = new JSONObject(params);

            VariantHolder listener = new VariantHolder(27, this);

            TypedHolder errorListener = new TypedHolder(25, this);

            // method 1 = POST
            Request request = new JsonObjectRequest(
                    1, apiUrl, jsonObject, listener, errorListener
            );

            // The first attempt waits 3000 ms; with one retry and backoff multiplier 1, the
            // retry's timeout grows by 3000 × 1 to 6000 ms before the error listener runs.
            request.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1f));
            // The request is queued on the shared Volley queue, and the listener or error listener
            // is called back later.
            VolleyHolder.getInstance(activity).add(request);

        } else {
            // Offline, no request is made: the loading bar goes away, the empty message is shown
            // and the grid stays without an adapter.
            loadingBar.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the chip row from owner.allWallpapers, so the list must be filled first. Category
     * titles are deduplicated and sorted, then the fixed entries go in front: "#all" first,
     * "#unlocked" second only when some item is unlocked and unlocking isn't globally enabled, and
     * "#shuffle all" after them. Example: categories Space, Abstract, Space with one unlocked item
     * give #all, #unlocked, #shuffle all, Abstract, Space.
     */
    public static void populateCategories(LiveWallpaperActivity owner) {
        owner.categoryLayout.removeAllViews();
        owner.selectedCategory = null;

        // Extract and sort category titles alphabetically
        ArrayList<String> categories = new ArrayList<>();
        for (WallpaperItem item : owner.allWallpapers) {
            categories.add(item.category);
        }

        categories = new ArrayList<>(new LinkedHashSet<>(categories)); // remove duplicates
        // String natural order is case-sensitive, so titles starting with capitals sort before
        // lowercase ones.
        Collections.sort(categories); // ascending alphabetical sort

        // Add static categories at top
        categories.add(0, "#all");

        boolean unlockedExists = false;
        // When isAlwaysEnabled holds, every item counts as unlocked, so the "#unlocked" chip would
        // repeat "#all" and is left out.
        if (!AppUtils.isAlwaysEnabled(owner.activity) && !AppUtils.isAlwaysEnabled(owner.activity)) {
            for (WallpaperItem item : owner.allWallpapers) {
                if (owner.isUnlocked(item)) {
                    unlockedExists = true;
                    break;
                }
            }
            if (unlockedExists) { categories.add(1, "#unlocked"); }
        }

        // The index depends on whether "#unlocked" was inserted, keeping "#shuffle all" directly
        // after the fixed chips.
        categories.add(unlockedExists ? 2 : 1, "#shuffle all");

        // Create TextViews
        for (int i = 0; i < categories.size(); i++) {
            String category = categories.get(i);
            TextView cat = new TextView(owner.activity);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // 3 percent of the width, e.g. 1080 px gives 32 px; integer division drops the
            // fraction.
            int margin = (owner.screenWidth * 3) / 100;
            params.setMargins(margin, margin, margin, margin);

            cat.setLayoutParams(params);
            cat.setText(category);

            int padding = (owner.screenWidth * 3) / 100;
            cat.setPadding(padding, padding, padding, padding);
            cat.setTextColor(Color.WHITE);
            cat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            cat.setTypeface(owner.typeface);

            owner.categoryLayout.addView(cat);

            // The first chip is always "#all", matching the filter applied at the end.
            if (i == 0) {
                owner.selectedCategory = cat;
                owner.highlightSelected(cat);
            } else {
                owner.styleUnselected(cat);
            }

            cat.setOnClickListener(new CategoryClickListener(owner, cat, category, 2));
        }

        // Show "#all" by default
        owner.filterWallpapers("#all");
    }


    /**
     * Selected chip: dimmed accent fill (factor 0.2) with a full accent border. At 1080 px width
     * the corner radius is 21 px and the stroke is 3 px (1080 / 300).
     */
    public final void highlightSelected(TextView textView) {
        GradientDrawable styledCat = new GradientDrawable();
        int colorBg = AppUtils.getDimmedColor(activity, 0.2f);
        styledCat.setColor(colorBg);
        styledCat.setCornerRadius((screenWidth * 2) / 100);

        int strokeWidth = screenWidth / 300;
        int strikeColor = AppUtils.getDimmedColor(activity, 1f);
        styledCat.setStroke(strokeWidth, strikeColor);
        textView.setBackground(styledCat);
    }

    /**
     * Unselected chip: black fill with a dark grey border; at 1080 px width the radius is 32 px
     * and the stroke is 5 px (1080 / 200).
     */
    public final void styleUnselected(TextView cat) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#000000"));
        shape.setCornerRadius((screenWidth * 3) / 100);
        shape.setStroke(screenWidth / 200, Color.parseColor("#111111"));
        cat.setBackground(shape);
    }

   /**
    * An item is unlocked when unlocking is globally enabled or its path is in the
    * "unlocked_live_walls" set, the same set and key LiveWallpaperPreview checks for its wallPath.
    */
   public final boolean isUnlocked(WallpaperItem item) {
       if (AppUtils.isAlwaysEnabled(activity)) {
           return true;
       }
       Set<String> unlockedWalls = MyApplication.getPrefs(activity)
                       .getStringSet("unlocked_live_walls", new HashSet<>());
       return unlockedWalls != null && unlockedWalls.contains(item.path);
    }
    /**
     * Builds the list for a category, then swaps in a new ItemAdapter and a new two-column
     * GridLayoutManager whose span sizes come from SpanLookup. Special names match
     * case-insensitively; any other name keeps the items whose category equals it ignoring case,
     * so "space" matches "Space".
     */
    public final void filterWallpapers(String category) {
        ArrayList<WallpaperItem> items;

        if (category.equalsIgnoreCase("#all")) {
            items = allWallpapers;
        } else if (category.equalsIgnoreCase("#shuffle all")) {
            // Shuffles a copy so the master list keeps its order for "#all" and for the chip list.
            items = new ArrayList<>(allWallpapers);
            Collections.shuffle(items);
        } else if (category.equalsIgnoreCase("#unlocked")) {
            items = new ArrayList<>();
            // With unlocking globally enabled this stays empty; populateCategories doesn't offer
            // the chip in that case.
            if (!AppUtils.isAlwaysEnabled(activity)) {
                for (WallpaperItem item : allWallpapers) {
                    if (isUnlocked(item)) {
                        items.add(item);
                    }
                }
            }
        } else {
            items = new ArrayList<>();
            for (WallpaperItem item : allWallpapers) {
                if (category.equalsIgnoreCase(item.category)) {
                    items.add(item);
                }
            }
        }

        // A new adapter is made on each call, so adapter always refers to the list currently
        // shown, which is the one onActivityResult notifies.
        adapter = new ItemAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // Set span config
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new SpanLookup(1, this));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Uses the "wallpaper_prefs" file, which is separate from MyApplication.getPrefs.
        SharedPreferences prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE);
        if(prefs.getBoolean("gotoLiveWall", false)){
            // The flag is cleared before the toast, so the message and the background switch
            // happen once each time the flag is raised, not on every return to this screen.
            prefs.edit().putBoolean("gotoLiveWall", false).apply();
            Toast.makeText(this, getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
            MainActivity.setBackgroundMode(this, 2);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
