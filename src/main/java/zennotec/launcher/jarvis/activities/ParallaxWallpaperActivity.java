/*
 * Shows a two-column grid of parallax wallpapers fetched as a JSON array over the network, with
 * category chips, an unlock filter, sorting and interleaved ad slots. onCreate wires the views,
 * reads unlocked ids and the last thumbnail from the orbit_parallax_unlocks preferences,
 * optionally starts ads, then queues a Volley GET or shows the error state when offline.
 * parseWallpapers turns an array into allWallpapers, rebuilds the chips and calls
 * filterByCategory("#all"). filterByCategory derives visibleWallpapers and adPositions and
 * installs a fresh WallpaperAdapter, which calls back into isUnlocked and the ad fields. onResume
 * rereads the unlock set and, after a wallpaper was applied, consumes that flag and may re-theme
 * from the thumbnail.
 */
package zennotec.launcher.jarvis.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.models.ParallaxModel;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdRequest;
import unnamed.ActionClickListener;
import com.google.android.gms.ads.MobileAds;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.ImageLoadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.InsetsListener;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.NavigationClickListener;
import com.android.volley.Request;
import unnamed.ParallaxRequestCallbacks;
import com.android.volley.toolbox.JsonArrayRequest;
import unnamed.SettingsRefresher;
import unnamed.SortComparator;
import unnamed.SpanLookup;
import unnamed.TypedDelegate;
import unnamed.TypedHolder;
import unnamed.VariantHolder;
import unnamed.VolleyHolder;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.android.volley.DefaultRetryPolicy;

public class ParallaxWallpaperActivity extends BaseActivity {
    /**
     * Endpoint for the wallpaper list, passed through ServerHosts.url once at class load; onCreate
     * issues a GET against it.
     */
    public static final String PARALLAX_LIST_URL = unnamed.ServerHosts.url("https://wallpapers.example/api/parallax/list");

    /**
     * Self-reference assigned in onCreate; the adapter uses it as the context for Glide and for
     * layout inflation.
     */
    public ParallaxWallpaperActivity activity;

    public RecyclerView recyclerView;
    public LottieAnimationView loadingView;
    public TextView errorText;

    /**
     * Every wallpaper from the last parsed response, in server order; cleared and refilled by
     * parseWallpapers.
     */
    public final ArrayList<ParallaxModel> allWallpapers = new ArrayList<>();
    /**
     * Subset of allWallpapers shown in the grid after category, unlock filter and sort; the
     * adapter holds this same list object, so it is cleared and refilled in place.
     */
    public final ArrayList<ParallaxModel> visibleWallpapers = new ArrayList<>();

    /**
     * The chip whose text equals this exactly is drawn filled by updateCategoryChips;
     * filterByCategory does not change it.
     */
    public String selectedCategory = "#all";
    /**
     * 0 keeps the filtered order, 1 reverses it, 2 sorts with SortComparator(7); any other value
     * behaves like 0.
     */
    public int sortOrder = 0;
    /**
     * When true, filterByCategory drops every item isUnlocked rejects.
     */
    public boolean showOnlyUnlocked = false;

    /**
     * Ids of paid wallpapers the user has unlocked, copied from preferences in onCreate and again
     * on every onResume.
     */
    public HashSet<String> unlockedIds = new HashSet<>();

    /**
     * Guards loadAd so the rewarded ad request is issued at most once per activity instance.
     */
    public boolean adRequested = false;
    /**
     * Read by WallpaperAdapter; while false the adapter ignores adPositions and maps positions
     * straight to wallpapers.
     */
    public boolean adsEnabled = false;
    /**
     * Created lazily in parseWallpapers and reused for later responses; onDestroy releases
     * whatever ad it holds in loadedAd.
     */
    public TypedHolder rewardedAd;
    public LinearLayout categoryContainer;
    /**
     * Indices into visibleWallpapers at which an ad slot is inserted, rebuilt in ascending order
     * by filterByCategory.
     */
    public final ArrayList<Integer> adPositions = new ArrayList<>();
    /**
     * Reused by WallpaperAdapter for an ad slot only while it has no parent; otherwise a
     * placeholder layout is inflated.
     */
    public View cachedAdView;

    /**
     * Thumbnail URL of the last applied parallax wallpaper, read from preferences and used in
     * onResume to derive theme colors.
     */
    public String lastWallpaperThumb = null;
    public Typeface typeface;

    /**
     * Builds the screen, then either queues the list request or shows the error text.
     * categoryContainer and the loading view must be assigned here before parseWallpapers can run,
     * since it writes into them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.parallax_wallpaper_activity);
        activity = this;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        typeface = AppUtils.getAppTypeface(activity);

        // Root layout setup
        ConstraintLayout rootLayout = findViewById(R.id.root_layout);
        // Falls back to a plain black background if building the card background throws.
        try {
            rootLayout.setBackground(AppUtils.createCardBackground(0, activity, false));
        } catch (Exception e) {
            rootLayout.setBackgroundColor(Color.BLACK);
        }
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new InsetsListener(26));

        // Initialize views
        recyclerView = findViewById(R.id.recyler_view);
        loadingView = findViewById(R.id.loadingLottie);
        errorText = findViewById(R.id.errorText);
        View progressView = findViewById(R.id.progressBar);
        // Only a BoltWaveProgressView is tinted with the accent color; any other view type is left
        // as inflated.
        if (progressView instanceof BoltWaveProgressView) {
            ((BoltWaveProgressView) progressView).setWaveColor(AppUtils.getAccentColor(activity));
        }
        RelativeLayout adContainer = findViewById(R.id.adLoaderLay);
        categoryContainer = findViewById(R.id.cat_lin);

        // Setup Sort Icon
        findViewById(R.id.sort_icon).setOnClickListener(new NavigationClickListener(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new NavigationClickListener(this, 1));
        ((TextView) findViewById(R.id.pageTitle)).setTypeface(typeface);
        errorText.setTypeface(typeface);

        // Two columns, with SpanLookup supplying each position's span size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new SpanLookup(3, this));
        recyclerView.setLayoutManager(gridLayoutManager);

        // Load unlocked IDs
        SharedPreferences prefs = getSharedPreferences("orbit_parallax_unlocks", MODE_PRIVATE);
        // Copied into a new HashSet because the set returned by getStringSet must not be modified;
        // a missing key yields an empty set.
        Set<String> savedSet = prefs.getStringSet("key_parallax_unlock_set", new HashSet<>());
        unlockedIds = new HashSet<>(savedSet);
        lastWallpaperThumb = prefs.getString("last_parallax_thumb", null);

        // Ads are initialized and requested only when AppUtils.isAlwaysEnabled is false.
        if (!AppUtils.isAlwaysEnabled(activity)) {
            MobileAds.initialize(this, null);
            loadAd();
        }

        if (AppUtils.isNetworkConnected(activity)) {
            loadingView.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            // Method 0 is a GET with no body; the same callback class is passed as both the
            // success listener and the error listener.
            Request request = new JsonArrayRequest(0, PARALLAX_LIST_URL, null, new ParallaxRequestCallbacks(this), new ParallaxRequestCallbacks(this));
            // 5000 ms initial timeout with up to 2 retries; a backoff multiplier of 1 doubles the
            // timeout on each retry, so the attempts wait 5000, 10000 and 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1f));
            VolleyHolder.getInstance(this).add(request);
        } else {
            // Offline: no request is queued and the error text replaces the loading animation.
            showErrorState();
        }
    }


    /**
     * Hides the loading animation and shows the error text; the grid itself is left untouched.
     */
    public final void showErrorState() {
        loadingView.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the whole data set from one response: fills allWallpapers, rebuilds the chips,
     * shows the #all view and starts loading a rewarded ad. An element that is not an object
     * throws JSONException and leaves allWallpapers partly filled.
     */
    public final void parseWallpapers(JSONArray array) throws JSONException {
        allWallpapers.clear();

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            // optString returns an empty string for absent keys, so id, original and depth are
            // never null.
            String id = obj.optString("_id");
            String title = obj.optString("title", "Untitled");
            String cat = obj.optString("category", "Unknown");
            String original = obj.optString("original_path");
            String depth = obj.optString("depth_path");
            String thumb = obj.optString("thumbnail_path");
            // Thumbnail fallback order is thumbnail_path, then thumbnail, then the still
            // unprefixed original_path; if all three are empty the thumbnail stays empty.
            if (thumb.isEmpty()) thumb = obj.optString("thumbnail");
            if (thumb.isEmpty()) thumb = original;

            // Values not starting with http (which also covers https) are treated as relative and
            // prefixed with the host; for example img/a.jpg becomes the host base followed by
            // img/a.jpg.
            if (!original.startsWith("http"))
                original = unnamed.ServerHosts.url("https://wallpapers.example/" + original);
            if (!depth.startsWith("http"))
                depth = unnamed.ServerHosts.url("https://wallpapers.example/" + depth);
            // An empty thumbnail is kept empty rather than being turned into the bare host URL.
            if (!thumb.isEmpty() && !thumb.startsWith("http"))
                thumb = unnamed.ServerHosts.url("https://wallpapers.example/" + thumb);

            // Paid flag precedence: is_paid if present, else isPaid, and wall_price overrides
            // both. For example, wall_price "Free" gives free, while "0" or "2.99" gives paid.
            boolean isPaid = obj.optBoolean("is_paid", false);
            if (!obj.has("is_paid") && obj.has("isPaid")) {
                isPaid = obj.optBoolean("isPaid", false);
            }
            if (obj.has("wall_price")) {
                String price = obj.getString("wall_price");
                isPaid = !"free".equalsIgnoreCase(price);
            }

            Log.d("ParallaxWallpaper", "Parsing wallpaper: " + title + " | isPaid: " + isPaid + " | has is_paid field: " + obj.has("is_paid"));

            ParallaxModel model = new ParallaxModel(id, title, cat, original, depth, thumb, isPaid);
            // A missing downloads field counts as 0.
            model.setDownloads(obj.optInt("downloads", 0));
            allWallpapers.add(model);
        }

        // Old chips are removed first so repeated responses do not stack duplicate chips.
        categoryContainer.removeAllViews();
        // LinkedHashSet drops repeated categories and keeps first-seen order, with the two fixed
        // entries first. Matching is case-sensitive, so Nature and nature give two chips.
        Set<String> categories = new LinkedHashSet<>();
        categories.add("#all");
        categories.add("#shuffle all");

        for (ParallaxModel w : allWallpapers) {
            if (w.getCategory() != null) categories.add(w.getCategory());
        }

        for (String category : categories) {
            TextView tv = new TextView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixels, not dp, so chip spacing varies with screen
            // density.
            params.setMargins(15, 15, 15, 15);
            tv.setLayoutParams(params);
            tv.setText(category);
            tv.setPadding(30, 15, 30, 15);
            tv.setTextSize(2, 15); // COMPLEX_UNIT_SP
            tv.setTypeface(typeface);
            // Each chip's listener carries its own category text.
            tv.setOnClickListener(new ClickActionListener(this, 15, category));
            categoryContainer.addView(tv);
        }

        // Chips are styled before filtering; the one equal to selectedCategory ("#all" by default)
        // is drawn filled.
        updateCategoryChips();
        // Always resets the grid to the full list, whatever chip was selected before.
        filterByCategory("#all");
        loadingView.setVisibility(View.GONE);
        // Rewarded ad loading is skipped in always-enabled mode and during the ad grace period.
        if (!AppUtils.isAlwaysEnabled(activity) && !AppUtils.isInAdGracePeriod(activity)) {
            if (rewardedAd == null)
                rewardedAd = new TypedHolder(29, false);
            rewardedAd.loadAd(activity, "ca-app-pub-0000000000000000/0000000002", new TypedDelegate(2, this));
        }
    }

    /**
     * Requests a rewarded ad once; later calls return early while adRequested is true.
     */
    public final void loadAd() {
        if (adRequested || AppUtils.isAlwaysEnabled(activity)) return;
        adRequested = true;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000001", requestBuilder.build(), new ActionClickListener(2, this));
    }

    /**
     * Rebuilds visibleWallpapers and adPositions from allWallpapers and installs a new adapter
     * instead of notifying the old one. The steps run in a fixed order: category, then unlock
     * filter, then sort, then ad positions computed from the final size.
     */
    public final void filterByCategory(String category) {
        visibleWallpapers.clear();
        ArrayList<ParallaxModel> temp = new ArrayList<>();

        // #all and #shuffle all take every wallpaper; any other name matches categories ignoring
        // case.
        if (category.equals("#all") || category.equals("#shuffle all")) {
            temp.addAll(allWallpapers);
            // The shuffle happens before sorting, so sortOrder 1 reverses the shuffled result and
            // 2 sorts it again.
            if (category.equals("#shuffle all")) Collections.shuffle(temp);
        } else {
            for (ParallaxModel w : allWallpapers) {
                if (w.getCategory().equalsIgnoreCase(category)) temp.add(w);
            }
        }

        if (showOnlyUnlocked) {
            ArrayList<ParallaxModel> unlockedOnly = new ArrayList<>();
            for (ParallaxModel m : temp) {
                if (isUnlocked(m)) unlockedOnly.add(m);
            }
            temp = unlockedOnly;
        }

        visibleWallpapers.addAll(temp);
        if (!visibleWallpapers.isEmpty()) {
            // Reversing gives reverse server order (or reverse shuffle), since filtering keeps the
            // order of allWallpapers.
            if (sortOrder == 1) Collections.reverse(visibleWallpapers);
            else if (sortOrder == 2)
                Collections.sort(visibleWallpapers, new SortComparator(7));
        }

        // Build ad positions
        int totalItems = visibleWallpapers.size();
        // Ad slots go every six items starting at index 2, only below the item count: 14 items
        // give [2, 8], and 2 items or fewer give none.
        adPositions.clear();
        for (int i = 2; i < totalItems; i += 6) {
            adPositions.add(i);
        }

        // A fresh adapter over the same list objects, so the RecyclerView rebinds every item from
        // scratch.
        adapter = new WallpaperAdapter(this, visibleWallpapers, adPositions);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Restyles every chip against selectedCategory; each child of categoryContainer is cast to
     * TextView, as parseWallpapers adds them.
     */
    public final void updateCategoryChips() {
        for (int i = 0; i < categoryContainer.getChildCount(); i++) {
            TextView tv = (TextView) categoryContainer.getChildAt(i);
            String catName = tv.getText().toString();

            GradientDrawable gd = new GradientDrawable();
            // Pill shape with a 50 px corner radius.
            gd.setCornerRadius(50f);

            // The selected chip gets an accent fill and white text; the others get a transparent
            // fill, a 2 px accent outline and accent text.
            if (catName.equals(selectedCategory)) {
                gd.setColor(AppUtils.getDimmedColor(activity, 1f));
                tv.setTextColor(Color.WHITE);
            } else {
                gd.setColor(Color.TRANSPARENT);
                gd.setStroke(2, AppUtils.getDimmedColor(activity, 1f));
                tv.setTextColor(AppUtils.getDimmedColor(activity, 1f));
            }
            tv.setBackground(gd);
        }
    }


    /**
     * Current grid adapter, replaced on each filterByCategory call; onResume notifies it so lock
     * state refreshes.
     */
    public WallpaperAdapter adapter;



    /**
     * Free items, and every item in always-enabled mode, count as unlocked; a paid item otherwise
     * needs its id in unlockedIds.
     */
    public final boolean isUnlocked(ParallaxModel item) {
        if (!item.isPaid()) return true;
        if (AppUtils.isAlwaysEnabled(activity)) return true;
        return unlockedIds.contains(item.getId());
    }

    /**
     * Releases the ad held in rewardedAd.loadedAd before teardown and nulls the reference so it is
     * not destroyed twice.
     */
    @Override
    public final void onDestroy() {
        TypedHolder holder = rewardedAd;
        if (holder != null) {
            NativeAd loadedAd = (NativeAd) holder.loadedAd;
            if (loadedAd != null) {
                loadedAd.destroy();
                holder.loadedAd = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Rereads the unlock set on every resume, so unlocks saved to preferences while away show at
     * once; notifyDataSetChanged rebinds items so the reward icons follow.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences("orbit_parallax_unlocks", MODE_PRIVATE);
        Set<String> s = prefs.getStringSet("key_parallax_unlock_set", new HashSet<>());
        unlockedIds = new HashSet<>(s);
        if (adapter != null) adapter.notifyDataSetChanged();

        SharedPreferences prefs2 = getSharedPreferences("orbit_parallax_unlocks", MODE_PRIVATE);
        boolean justSet = prefs2.getBoolean("parallax_set_flag", false);
        // The flag is cleared before acting, so the background mode switch, the toast and the
        // settings refresh happen once per applied wallpaper.
        if (justSet) {
            prefs2.edit().putBoolean("parallax_set_flag", false).apply();
            MainActivity.setBackgroundMode(activity, 2);
            Toast.makeText(activity, getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
            // Thumbnail of the parallax wallpaper that was just applied
            lastWallpaperThumb = prefs2.getString("last_parallax_thumb", null);

            // Take the theme colors from the thumbnail unless a custom theme is active
            if (AppUtils.isWallpaperColorSync(activity)  && lastWallpaperThumb != null) {
                ParallaxWallpaperActivity currentActivity = this.activity;
                if (currentActivity != null && !ThemeManager.getInstance(currentActivity).isCustomThemeActive()) {
                    // Loads the thumbnail as a bitmap and hands it to ImageLoadListener.
                    RequestBuilder request = Glide.with(this.activity).asBitmap().load(this.lastWallpaperThumb);
                    request.into(new ImageLoadListener(1, this));
                }
            }
            // Runs whenever the flag was set, whether or not colors were synced.
            SettingsRefresher.refreshSettings(activity);

        }
    }

    // Raises saturation and keeps brightness within a usable range for theming
    public static int clampColorForTheme(ParallaxWallpaperActivity activity, int rawColor) {
        // Hue is kept and only saturation and value are clamped. Example: S 0.1 and V 0.3 become S
        // 0.35 and V 0.65, while V 1.0 becomes 0.98.
        float[] hsv = new float[3];
        Color.colorToHSV(rawColor, hsv);


        // Ensure color is not grey and has decent brightness
        if (hsv[1] < 0.35f) hsv[1] = 0.35f; // Minimum saturation
        if (hsv[2] < 0.65f) hsv[2] = 0.65f; // Minimum brightness
        if (hsv[2] > 0.98f) hsv[2] = 0.98f; // Cap brightness




        // HSVToColor produces a fully opaque color, so any alpha in rawColor is dropped.
        int clampedColor = Color.HSVToColor(hsv);


        return clampedColor;
    }


}
