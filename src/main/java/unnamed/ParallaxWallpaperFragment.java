/*
 * Shows a grid of parallax wallpapers fetched as a JSON array, with category chips, sorting,
 * paid-item locking and interleaved ad slots. onCreateView must run first: it sets context, views
 * and layout manager, loads unlocked ids, starts ad loading and sends a Volley GET for the list,
 * or shows the error text when offline. parseWallpapers fills the shared wallpapers list and
 * rebuilds the chips. filterByCategory then derives filteredWallpapers and adPositions from that
 * list, sortMode and hidePaid, and installs a fresh adapter. onResume re-reads unlocked ids and
 * performs the wallpaper-set steps once per saved flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.fragments.ParallaxWallpaperAdapter;
import zennotec.launcher.jarvis.models.ParallaxModel;
import zennotec.launcher.jarvis.themes.ThemeManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParallaxWallpaperFragment extends BaseFragment {
    public static final String LIST_URL = ServerHosts.url("https://launcher.example/api/parallax/list");
    public Context context;
    public RecyclerView recyclerView;
    public ParallaxWallpaperAdapter adapter;
    /**
     * Every parsed wallpaper in server order; filterByCategory reads but never changes it.
     */
    public final ArrayList wallpapers = new ArrayList();
    /**
     * Visible subset handed to the adapter, rebuilt in place on each filter.
     */
    public final ArrayList filteredWallpapers = new ArrayList();
    public LinearLayout categoryLayout;
    public Typeface typeface;
    public TextView errorTextView;
    public LottieAnimationView loadingView;
    /**
     * Text of the chip styleCategoryChips highlights; the two built-in chips are "#all" and
     * "#shuffle all".
     */
    public String selectedCategory = "#all";
    /**
     * 0 keeps list order, 1 reverses it, 2 sorts with SortComparator(8); other values leave the
     * order as is.
     */
    public int sortMode = 0;
    public boolean hidePaid = false;
    /**
     * Ids of paid wallpapers that count as unlocked, read from the orbit_parallax_unlocks
     * preferences.
     */
    public HashSet unlockedIds = new HashSet();
    /**
     * Set by the first requestAds call, so a rewarded ad is loaded at most once per fragment
     * instance.
     */
    public boolean adRequested = false;
    public boolean loaded = false;
    public TypedHolder adLoader;
    public View contentView;
    public final ArrayList adPositions = new ArrayList();

    /**
     * Clamps a color in HSV space so saturation is at least 0.35 and brightness lies from 0.65 to
     * 0.98, hue unchanged; e.g. HSV (200, 0.1, 0.3) becomes (200, 0.35, 0.65) and (200, 0.8, 0.99)
     * becomes (200, 0.8, 0.98). The getClass call throws if fragment is null.
     */
    public static int adjustColor(ParallaxWallpaperFragment fragment, int i) {
        fragment.getClass();
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        if (fArr[1] < 0.35f) {
            fArr[1] = 0.35f;
        }
        float f = fArr[2];
        if (f < 0.65f) {
            fArr[2] = 0.65f;
        } else if (f > 0.98f) {
            fArr[2] = 0.98f;
        }
        return Color.HSVToColor(fArr);
    }

    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences prefs = this.context.getSharedPreferences("orbit_parallax_unlocks", 0);
        // Copied into a new HashSet so later changes to unlockedIds never touch the set returned
        // by the preferences.
        this.unlockedIds = new HashSet(prefs.getStringSet("key_parallax_unlock_set", new HashSet()));
        ParallaxWallpaperAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            // Rebinds the items so they reflect the refreshed unlock set.
            currentAdapter.notifyDataSetChanged();
        }

        //checking if wallpaper set flag
        SharedPreferences prefs2 = this.context.getSharedPreferences("orbit_parallax_unlocks", Context.MODE_PRIVATE);
        if (prefs2.getBoolean("parallax_set_flag", false)) {
            // The flag is cleared before acting on it, so the toast, background change and
            // settings refresh happen once per set, not on every resume.
            prefs2.edit().putBoolean("parallax_set_flag", false).apply();
            MainActivity.setBackgroundMode(context, 2);

            //showing toast
            Toast.makeText(this.context, this.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
            lastThumb = prefs2.getString("last_parallax_thumb", null);
            String thumb = lastThumb;
            // Colour syncing from the saved thumbnail runs only when the setting is on, a
            // thumbnail was stored and no custom theme is active; Glide delivers the bitmap to
            // ImageLoadListener.
            if (AppUtils.isWallpaperColorSync(context) && thumb != null) {
                if (context != null){
                    if (!ThemeManager.getInstance(context).isCustomThemeActive()){
                        com.bumptech.glide.RequestBuilder request = Glide.with(this.context)
                                .asBitmap()
                                .load(thumb);
                        request.into(new ImageLoadListener(2, this));

                    }
                }
            }

            SettingsRefresher.refresh(this.context);
        }
    }

    public String lastThumb = null;

    public final void filterByCategory(String str) {
        this.filteredWallpapers.clear();
        ArrayList arrayList = new ArrayList();
        // "#all" keeps every wallpaper in server order and "#shuffle all" the same set in random
        // order; any other text keeps wallpapers whose category matches it ignoring case.
        if (str.equals("#all") || str.equals("#shuffle all")) {
            arrayList.addAll(this.wallpapers);
            if (str.equals("#shuffle all")) {
                Collections.shuffle(arrayList);
            }
        } else {
            Iterator it = this.wallpapers.iterator();
            while (it.hasNext()) {
                ParallaxModel wallpaperModel = (ParallaxModel) it.next();
                if (wallpaperModel.getCategory().equalsIgnoreCase(str)) {
                    arrayList.add(wallpaperModel);
                }
            }
        }
        // Keeps only items isUnlocked accepts, so paid wallpapers already unlocked stay visible.
        if (this.hidePaid) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ParallaxModel wallpaperModel2 = (ParallaxModel) it2.next();
                if (isUnlocked(wallpaperModel2)) {
                    arrayList2.add(wallpaperModel2);
                }
            }
            arrayList = arrayList2;
        }

        this.filteredWallpapers.addAll(arrayList);

        // Sorting runs after the paid filter, so it orders only the items that will be shown.
        if (!this.filteredWallpapers.isEmpty()) {
            int i = this.sortMode;
            if (i == 1) {
                Collections.reverse(this.filteredWallpapers);
            } else if (i == 2) {
                Collections.sort(this.filteredWallpapers, new SortComparator(8));
            }
        }

        // For 15 items the loop yields ad positions 2, 8 and 14; fewer than 3 items yield none.
        int filteredCount = this.filteredWallpapers.size();
        this.adPositions.clear();
        // ad slots start at position 2 and repeat every 6 items
        for (int pos = 2; pos < filteredCount; pos += 6) {
            this.adPositions.add(Integer.valueOf(pos));
        }

        // A new adapter is built on every filter, so the adapter field always matches the latest
        // list and ad positions.
        this.adapter = new ParallaxWallpaperAdapter(this, this.filteredWallpapers, this.adPositions);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Free wallpapers are always unlocked; when isAlwaysEnabled holds every item is; otherwise the
     * id must be in unlockedIds.
     */
    public final boolean isUnlocked(ParallaxModel wallpaperModel) {
        if (!wallpaperModel.isPaid())
            return true;
        if (AppUtils.isAlwaysEnabled(this.context))
            return true;
        return this.unlockedIds.contains(wallpaperModel.getId());
    }

    public final void requestAds() {
        // Does nothing after the first request or when isAlwaysEnabled holds; the load result goes
        // to ActionClickListener(3, this).
        if (adRequested || AppUtils.isAlwaysEnabled(this.context))
            return;

        adRequested = true;
        RewardedAd.load(this.context, "", new AdRequest.Builder().build(), new ActionClickListener(3, this));
    }


    public final void parseWallpapers(JSONArray jSONArray) throws JSONException {
        // Clearing first makes a repeated response replace the list rather than append to it.
        this.wallpapers.clear();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);

            String id = jSONObject.optString("_id");
            String title = jSONObject.optString("title", "Untitled");
            String category = jSONObject.optString("category", "Unknown");
            String originalUrl = jSONObject.optString("original_path");
            String depthUrl = jSONObject.optString("depth_path");

            String thumbUrl = jSONObject.optString("thumbnail_path");
            // The thumbnail falls back from thumbnail_path to thumbnail to original_path, so it is
            // empty only when all three are.
            if (thumbUrl.isEmpty()) {
                thumbUrl = jSONObject.optString("thumbnail");
            }
            if (thumbUrl.isEmpty()) {
                thumbUrl = originalUrl; // Fallback to original if no thumbnail
            }

            // Paths not starting with http are treated as relative, prefixed with the server base
            // and passed through ServerHosts.url; an empty thumbnail stays empty.
            if (!originalUrl.startsWith("http")) originalUrl = ServerHosts.url("https://launcher.example/" + originalUrl);
            if (!depthUrl.startsWith("http")) depthUrl = ServerHosts.url("https://launcher.example/" + depthUrl);
            if (!thumbUrl.isEmpty() && !thumbUrl.startsWith("http")) thumbUrl = ServerHosts.url("https://launcher.example/" + thumbUrl);


            // Precedence: is_paid, then isPaid only when is_paid is absent, and wall_price
            // overrides both; e.g. wall_price "Free" makes an item free, while "2.99" makes it
            // paid.
            boolean isPaid = jSONObject.optBoolean("is_paid", false);

            // Support various naming conventions if 'is_paid' is missing
            if (!jSONObject.has("is_paid") && jSONObject.has("isPaid")) {
                isPaid = jSONObject.optBoolean("isPaid", false);
            }

            // Support multiple API formats: string-based "wall_price"
            if (jSONObject.has("wall_price")) {
                String priceStr = jSONObject.getString("wall_price");
                isPaid = !"free".equalsIgnoreCase(priceStr);
            }

            android.util.Log.d("ParallaxWallpaper", "Parsing wallpaper: " + title + " | isPaid: " + isPaid + " | has is_paid field: " + jSONObject.has("is_paid"));

            ParallaxModel wallpaperModel = new ParallaxModel(id, title, category, originalUrl, depthUrl, thumbUrl, isPaid);
            wallpaperModel.setDownloads(jSONObject.optInt("downloads", 0));
            this.wallpapers.add(wallpaperModel);
        }
        this.categoryLayout.removeAllViews();
        // LinkedHashSet keeps first-seen order and drops duplicates, so the two built-in chips
        // come first, then each distinct category in list order.
        Set linkedHashSet = new LinkedHashSet();
        linkedHashSet.add("#all");
        linkedHashSet.add("#shuffle all");
        Iterator it = this.wallpapers.iterator();
        while (it.hasNext()) {
            ParallaxModel wallpaperModel2 = (ParallaxModel) it.next();
            if (wallpaperModel2.getCategory() != null) {
                linkedHashSet.add(wallpaperModel2.getCategory());
            }
        }
        Iterator<String> it2 = linkedHashSet.iterator();
        while (it2.hasNext()) {
            String category = it2.next();
            TextView textView = new TextView(this.context);
            // -2 is WRAP_CONTENT for both dimensions; text size unit 2 is scaled pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(15, 15, 15, 15);
            textView.setLayoutParams(layoutParams);
            textView.setText(category);
            textView.setPadding(30, 15, 30, 15);
            textView.setTextSize(2, 15.0f);
            textView.setTypeface(this.typeface);
            // The listener is given the chip's category text.
            textView.setOnClickListener(new ClickActionListener(this, 17, category));
            this.categoryLayout.addView(textView);

        }

        // Styling must run after all chips are added, because it walks the layout's children.
        styleCategoryChips();

        // Each load shows the "#all" selection, still under the current sortMode and hidePaid,
        // then hides the loading animation.
        filterByCategory("#all");
        loadingView.setVisibility(View.GONE);

        // Prepare the ad loader unless ads are disabled
        if (!AppUtils.isAlwaysEnabled(this.context) && !AppUtils.isInAdGracePeriod(this.context)) {
            if (this.adLoader == null) {
                this.adLoader = new TypedHolder(29, false);
            }
            this.adLoader.loadAd(this.context, "", new MultiListenerAdapter(27, this));
        }
    }

    public final void showError() {
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.loadingView.setVisibility(8);
        this.errorTextView.setVisibility(0);
    }

    public final void styleCategoryChips() {
        // Casts every child to TextView, relying on parseWallpapers adding only TextViews; a chip
        // is highlighted only when its text equals selectedCategory exactly, case included.
        for (int i = 0; i < this.categoryLayout.getChildCount(); i++) {
            TextView textView = (TextView) this.categoryLayout.getChildAt(i);
            String text = textView.getText().toString();
            GradientDrawable gradientDrawable = new GradientDrawable();
            // A 100px radius makes each chip a pill for heights up to 200px; -1 gives white text
            // in both states.
            gradientDrawable.setCornerRadius(100.0f);
            if (text.equals(this.selectedCategory)) {
                gradientDrawable.setColor(Color.parseColor("#503f97ab"));
                gradientDrawable.setStroke(0, 0);
                textView.setTextColor(-1);
            } else {
                gradientDrawable.setColor(Color.parseColor("#33ffffff"));
                gradientDrawable.setStroke(0, 0);
                textView.setTextColor(-1);
            }
            textView.setBackground(gradientDrawable);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.parallax_wallpaper_activity, viewGroup, false);
        // requireContext throws if the fragment is not attached; context must be set here before
        // the helpers below use it.
        this.context = this.requireContext();
        int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        this.typeface = AppUtils.getAppTypeface(this.context);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(inflate.findViewById(R.id.root_layout), new InsetsListener(27));

        this.recyclerView = inflate.findViewById(R.id.recyler_view);
        this.loadingView  = inflate.findViewById(R.id.loadingLottie);
        this.errorTextView = inflate.findViewById(R.id.errorText);

        View progress = inflate.findViewById(zennotec.launcher.jarvis.R.id.progressBar);
        if (progress instanceof zennotec.launcher.jarvis.utils.BoltWaveProgressView) {
            ((zennotec.launcher.jarvis.utils.BoltWaveProgressView) progress).setWaveColor(AppUtils.getColor1(this.context));
        }
        RelativeLayout adLayout = inflate.findViewById(R.id.adLoaderLay);
        this.categoryLayout = inflate.findViewById(R.id.cat_lin);

        ImageView imageview1 = inflate.findViewById(R.id.sort_icon);
        imageview1.setOnClickListener(new ClickHandler(this, 0));

        View btnBack = inflate.findViewById(R.id.back_button);
        btnBack.setOnClickListener(new ClickHandler(this, 1));

        TextView textview2 = inflate.findViewById(R.id.pageTitle);
        textview2.setTypeface(this.typeface);

        this.errorTextView.setTypeface(this.typeface);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        // Two columns, with SpanLookup(4, this) deciding how many columns each position spans.
        gridLayoutManager.setSpanSizeLookup(new SpanLookup(4, this));
        this.recyclerView.setLayoutManager(gridLayoutManager);


        SharedPreferences prefs = this.context.getSharedPreferences("orbit_parallax_unlocks", 0);
        this.unlockedIds = new HashSet(prefs.getStringSet("key_parallax_unlock_set", new HashSet()));
        lastThumb = this.context.getSharedPreferences("orbit_parallax_unlocks", 0).getString("last_parallax_thumb", null);
        // Ads are initialised and a rewarded ad requested only when isAlwaysEnabled is false.
        if (!AppUtils.isAlwaysEnabled(this.context)) {
            MobileAds.initialize(this.context, null);
            requestAds();
        }
        if (AppUtils.isNetworkConnected(this.context)) {
            this.loadingView.setVisibility(0);
            this.errorTextView.setVisibility(8);

            // Two ResponseHandler instances serve as the request's success and error listeners.
            ResponseHandler responseHandler = new ResponseHandler(this);
            ResponseHandler errorHandler = new ResponseHandler(this);

            // Method 0 is a GET with no request body.
            com.android.volley.Request request = new com.android.volley.toolbox.JsonArrayRequest(0, LIST_URL, null, responseHandler, errorHandler);
            // 5000 ms timeout, 2 retries and backoff multiplier 1, so each retry keeps the same 5
            // s timeout.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 2, 1f));
            VolleyHolder.getInstance(this.context).add(request);
        } else {
            // Offline, the list is never requested and only the error text is shown.
            showError();
        }
        return inflate;
    }

}
