/*
 * Shows a grid of wallpapers fetched from a server, with a row of category chips above it and
 * toggles for color sync and blur. onCreate wires the views, restores saved toggle states and
 * queues a POST on the shared Volley queue, whose reply goes to WallpaperLoadCallback. Given a
 * list of wallpapers, buildCategoryTabs creates the chips, and filterByCategory swaps in a new
 * WallpaperAdapter on a three-column grid. Every filter reads from the master wallpapers list, and
 * each adapter swap first destroys the old adapter's ads. onResume shows a non-cancelable
 * no-internet dialog, stored in AppUtils.currentAlertDialog, which onDestroy dismisses when this
 * activity owns it.
 */
package zennotec.launcher.jarvis.diyfragments;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import unnamed.ArrowClickListener;
import unnamed.VolleyHolder;
import unnamed.ChipClickListener;
import com.android.volley.Request;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.SettingsRefresher;
import com.android.volley.toolbox.JsonObjectRequest;
import unnamed.WallpaperItem;
import unnamed.WallpaperLoadCallback;
import unnamed.WallpaperSyncToggleListener;
import unnamed.LayoutCallback;
import unnamed.AsyncJob2;
import unnamed.WallpaperAdapter;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import androidx.core.view.ViewCompat;
import unnamed.JarvisHomeFragment;
import unnamed.SortClickListener;
import com.android.volley.DefaultRetryPolicy;
import unnamed.AppUtils;
import unnamed.ViewRefreshRunnable;
import unnamed.ContactClickListener;

public class WallpaperActivity extends BaseActivity {


    public final String apiUrl = unnamed.ServerHosts.url("https://wallpapers.example/api/get");

    /**
     * Master list of the loaded wallpapers; filterByCategory reads from it, and for "#all" passes
     * this list itself to the adapter rather than a copy.
     */
    public final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    public ArrayList<WallpaperItem> filteredWallpapers = new ArrayList<>();
    /**
     * Reset to "#all" whenever buildCategoryTabs rebuilds the chips.
     */
    public String currentCategory = "";

    public RelativeLayout rootLayout;
    public LinearLayout containerBox;


    public Typeface typeface;
    public ProgressBar progressBar;
    public TextView statusText;
    public BoltWaveProgressView downloadProgressView;

    public TextView categoryText;

    public static final int FLAG_NONE = 0;
    public LinearLayout categoryLayout;
    public CheckBox syncColorCheckBox, blurCheckBox;
    public WallpaperActivity activity;
    public WallpaperAdapter adapter;
    public RecyclerView wallpaperGrid;
    /**
     * Screen width in pixels, read in onCreate; chip margins and padding are fractions of it.
     */
    public int screenWidth;
    /**
     * Cancelled in onDestroy if set.
     */
    public AsyncJob2 loadTask;
    public boolean loaded = true;

    /**
     * Points at the chip that has the selected style; buildCategoryTabs sets it to the first chip.
     */
    public TextView selectedCategoryView = null;

    /**
     * Binds a loaded NativeAd to the views inside nativeAdView. Each asset view is registered
     * first so the getters below return it. Each optional asset (body, advertiser, icon, call to
     * action) is set to GONE when the ad lacks it and to VISIBLE otherwise, so the result never
     * depends on the view's earlier visibility.
     */
    public static void populateNativeAd(
            WallpaperActivity wallpaperActivity, NativeAd adHolder, NativeAdView nativeAdView) {


        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));

        ((TextView) nativeAdView.getHeadlineView()).setText(adHolder.getHeadline());

        if (adHolder.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(adHolder.getBody());
        }

        if (adHolder.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getAdvertiserView()).setText(adHolder.getAdvertiser());
        }

        NativeAd.Image icon = adHolder.getIcon();
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (adHolder.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(adHolder.getCallToAction());
        }

        // Media is set only when the ad has media content and the layout has a media view;
        // otherwise the media view is left untouched.
        if (adHolder.getMediaContent() != null && nativeAdView.getMediaView() != null) {
            nativeAdView.getMediaView().setMediaContent(adHolder.getMediaContent());
        }

        // Called last, once every asset view is registered and filled.
        nativeAdView.setNativeAd(adHolder);
    }


    /**
     * Shrinks the view to 90% of its size over 150 ms, then runs a ViewRefreshRunnable built with
     * 7 and the view as the end action.
     */
    public static void animatePress(View view) {
        view.animate()
                .scaleX(0.9f)
                .scaleY(0.9f)
                .setDuration(150)
                .withEndAction(new ViewRefreshRunnable(7, view))
                .start();
    }

    /**
     * Gives a chip the selected style: the same pill shape as an unselected chip, but a different
     * fill and white text.
     */
    public static void styleCategoryChip(TextView view) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#503f97ab"));
        bg.setCornerRadius(100);
        bg.setStroke(0, 0);
        view.setBackground(bg);
        view.setTextColor(Color.WHITE);
    }

    @Override
    public final void onActivityResult(int RESULT_ID, int RESULT, Intent data) {
        super.onActivityResult(RESULT_ID, RESULT, data);
        // Acts only on request code 101 with RESULT_OK and a non-null Intent; any other result is
        // ignored.
        if (RESULT_ID == 101 && RESULT == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    WallpaperManager wm = WallpaperManager.getInstance(this);
                    // Hands the chosen image URI to the system crop-and-set flow; if building or
                    // launching it throws, a toast is shown instead of crashing.
                    Intent i = wm.getCropAndSetWallpaperIntent(uri);
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "Unable to launch wallpaper cropper", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept so the listeners and helpers below can take the activity as their context.
        activity = this;
        setContentView(R.layout.wallpaper_activity);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        @SuppressWarnings("UnusedVariable") int screenHeight = getResources().getDisplayMetrics().heightPixels;
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE);
        rootLayout = findViewById(R.id.root_layout);
        containerBox = findViewById(R.id.container_box);
        wallpaperGrid = findViewById(R.id.wallpaper_grid);
        categoryLayout = findViewById(R.id.cat_lin);
        syncColorCheckBox = findViewById(R.id.checkbox_sync_color);
        blurCheckBox = findViewById(R.id.checkbox_blur);
        final SeekBar dimSeekBar = findViewById(R.id.seekbar_dim);
        final TextView dimLabel = findViewById(R.id.label_dim_value);
        typeface = AppUtils.getAppTypeface(activity);
        progressBar = findViewById(R.id.progressBar);
        statusText = findViewById(R.id.textView13);
        downloadProgressView = findViewById(R.id.downloadProgressView);
        downloadProgressView.setWaveColor(AppUtils.getDimmedColor(activity, 1f));
        categoryText = findViewById(R.id.categoryText);

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new CallbackDispatcher(13));

        // The list and the chip row are emptied and the spinner shown before the request goes out,
        // so the load starts from a blank state.
        wallpapers.clear();
        categoryLayout.removeAllViews();
        progressBar.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("myval", "YOUR_API_KEY");
        JSONObject jsonObject = new JSONObject(params);

        // The same callback type is used as both the success and the error listener.
        WallpaperLoadCallback success = new WallpaperLoadCallback(activity);
        WallpaperLoadCallback error = new WallpaperLoadCallback(activity);

        // 1 is the POST method
        Request request = new JsonObjectRequest(1, apiUrl, jsonObject, success, error);
        // Volley retry policy: a 3000 ms initial timeout, one retry and a backoff multiplier of 1,
        // so the retry waits up to 6000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1f));
        // The request runs asynchronously, so onCreate returns before any wallpapers arrive.
        VolleyHolder.getInstance(activity).add(request);

        // Both checkboxes are restored before their listeners are attached, so restoring them does
        // not fire WallpaperSyncToggleListener.
        if (AppUtils.isWallpaperColorSync(activity)) {
            syncColorCheckBox.setChecked(true);
        }

        SharedPreferences prefs = MyApplication.getPrefs(activity);

        if (prefs.getBoolean("wallpaper_blurr_sync", false)) {
            blurCheckBox.setChecked(true);

        }

        // The last argument tells the two toggles apart: 0 for color sync, 1 for blur.
        syncColorCheckBox.setOnCheckedChangeListener(new WallpaperSyncToggleListener(activity, 0));

        blurCheckBox.setOnCheckedChangeListener(new WallpaperSyncToggleListener(activity, 1));
        final TextView headerText = findViewById(R.id.headerText);
        final ImageView arrowImage = findViewById(R.id.arrowImage);

        headerText.setTypeface(typeface);
        categoryText.setTypeface(typeface);

        String text = categoryText.getText().toString();
        // Empty text is skipped because substring(0, 1) would throw; for example, "wALLPAPERS"
        // becomes "Wallpapers".
        if (text.length() > 0) {
            String capitalized = text.substring(0, 1).toUpperCase()
                    + text.substring(1).toLowerCase();
            categoryText.setText(capitalized);
        }


        arrowImage.setOnClickListener(new ContactClickListener(activity, arrowImage, 10, false));
        blurCheckBox.setTypeface(typeface);
        syncColorCheckBox.setTypeface(typeface);

        FloatingActionButton fab = findViewById(R.id.fab_add_wallpaper);

        fab.setOnClickListener(new SortClickListener(15, activity));
        ImageView sortIcon = findViewById(R.id.sort_icon);
        sortIcon.setOnClickListener(new ArrowClickListener(10, activity));

        // This runs after the listener is attached, so unchecking a checked sync box here does
        // fire WallpaperSyncToggleListener with mode 0.
        if (ThemeManager.getInstance(activity).isCustomThemeActive()) {
            syncColorCheckBox.setVisibility(View.GONE);
            syncColorCheckBox.setChecked(false);
        }
    }

    /**
     * Runs a fixed set of refreshes through SettingsRefresher and JarvisHomeFragment.setupPulse.
     * When adaptive icons are on, it also empties AppUtils.drawableCache and repeats most of them,
     * adding refreshLayout, so the repeated refreshes run against an empty cache.
     */
    public final void resetCaches() {
        JarvisHomeFragment.setupPulse(activity);
        SettingsRefresher.refreshWidgets(activity);
        SettingsRefresher.refreshIcons(activity);
        SettingsRefresher.refreshDock(activity);
        SettingsRefresher.refreshTheme(activity);
        SettingsRefresher.refreshStatusBar(activity);
        SettingsRefresher.refreshCache(activity);
        if (AppUtils.isAdaptiveIcon(activity)) {
            if (AppUtils.drawableCache != null) {
                AppUtils.drawableCache.evictAll();
            }
            JarvisHomeFragment.setupPulse(activity);
            SettingsRefresher.refreshLayout(activity);
            SettingsRefresher.refreshWidgets(activity);
            SettingsRefresher.refreshCache(activity);
            SettingsRefresher.refreshDock(activity);
            SettingsRefresher.refreshTheme(activity);
        }
    }

    /**
     * Replaces the grid's adapter with one that shows the wallpapers of the given category,
     * matched case-insensitively.
     */
    public final void filterByCategory(String category) {
        // The outgoing adapter's ads are destroyed before the adapter is dropped.
        if (adapter != null) {
            adapter.destroyAds();
        }
        ArrayList<WallpaperItem> filteredList = new ArrayList<>();
        if (category.equalsIgnoreCase("#all")) {
            adapter = new WallpaperAdapter(activity, wallpapers);
        } else if (category.equalsIgnoreCase("#shuffle all")) {
            // The copy is shuffled, so the master list keeps its order; each call gives a new
            // order.
            filteredList.addAll(wallpapers);
            Collections.shuffle(filteredList);
            adapter = new WallpaperAdapter(activity, filteredList);
        } else {
            // Any other name keeps only matching items; a name that matches nothing gives an empty
            // grid.
            for (WallpaperItem item : wallpapers) {
                if (item.category.equalsIgnoreCase(category)) {
                    filteredList.add(item);
                }
            }
            adapter = new WallpaperAdapter(activity, filteredList);
        }
        // A new three-column layout manager is created on every call; the span lookup decides how
        // many columns each item takes.
        GridLayoutManager gl = new GridLayoutManager(activity, 3);
        gl.setSpanSizeLookup(new LayoutCallback(activity, 1));
        wallpaperGrid.setLayoutManager(gl);
        wallpaperGrid.setAdapter(adapter);
    }

    /**
     * Builds one chip per category from the given list, after the "#all (N)" and "#shuffle all"
     * chips, then shows the "#all" view. For example, items in Nature, Cars and Nature give the
     * chips "#all (3)", "#shuffle all", "Nature" and "Cars".
     */
    public final void buildCategoryTabs(ArrayList<WallpaperItem> wallpapers) {

        // LinkedHashSet drops duplicate names and keeps first-seen order. Matching here is
        // case-sensitive, so "Cars" and "cars" make two chips, although filterByCategory matches
        // both items from either chip.
        Set<String> categoryNames = new LinkedHashSet<>();
        for (WallpaperItem w : wallpapers) {
            categoryNames.add(w.category);
        }


        ArrayList<String> fullCategoryList = new ArrayList<>();
        fullCategoryList.add("#all (" + wallpapers.size() + ")");
        fullCategoryList.add("#shuffle all");
        fullCategoryList.addAll(categoryNames);

        currentCategory = "#all";

        final int width = screenWidth;
        final ArrayList<String> finalList = fullCategoryList;

        for (int i = 0; i < finalList.size(); i++) {
            final TextView textView = new TextView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Sizes scale with screen width using integer division: at 1080 px the right margin is
            // 27 px, the horizontal padding 36 px and the vertical padding 18 px.
            params.setMargins(0, 0, width / 40, 0);
            textView.setLayoutParams(params);
            textView.setText(finalList.get(i));
            int paddingX = width / 30;
            int paddingY = width / 60;
            textView.setPadding(paddingX, paddingY, paddingX, paddingY);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTypeface(typeface);


            GradientDrawable drawable = new GradientDrawable();
            // Unselected fill; only the first chip gets the selected style here.
            drawable.setColor(Color.parseColor("#33ffffff"));
            drawable.setCornerRadius(100);
            drawable.setStroke(0, 0);
            textView.setBackground(drawable);

            if (i == 0) {
                selectedCategoryView = textView;
                styleCategoryChip(textView);
            }

            final int index = i;
            // Each listener gets the full list and the chip's index, so it can look up that chip's
            // name.
            textView.setOnClickListener(new ChipClickListener(activity, finalList, index, textView, 2));

            categoryLayout.addView(textView);
        }

        filterByCategory("#all");
    }

    @Override
    public final void onDestroy() {
        // The shared dialog is dismissed only if this activity owns it, and the static reference
        // is cleared so nothing refers to it once the activity is gone.
        if (AppUtils.currentAlertDialog != null && AppUtils.currentAlertDialog.getOwnerActivity() == this) {
            AppUtils.currentAlertDialog.dismiss();
            AppUtils.currentAlertDialog = null;
        }
        super.onDestroy();

        // A pending load is cancelled and the adapter's ads are destroyed as the activity goes
        // away.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        if (adapter != null) {
            adapter.destroyAds();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A dialog that is already showing is left alone, so returning to the activity does not
        // stack a second one.
        if (AppUtils.currentAlertDialog != null && AppUtils.currentAlertDialog.isShowing()) {
            return;
        }

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // With an active connection, nothing more happens.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back presses and taps outside do not close it.
        builder.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_no_internet, null);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView btnRetry = dialogView.findViewById(R.id.btn_retry);

        Typeface typeface = AppUtils.getAppTypeface(this);
        tvMessage.setTypeface(typeface);
        tvTitle.setTypeface(typeface);
        btnRetry.setTypeface(typeface);

        btnRetry.setOnClickListener(new SortClickListener(2, this));

        builder.setView(dialogView);
        AppUtils.currentAlertDialog = builder.create();
        // The owner is set so that onDestroy can tell whether this activity created the dialog.
        AppUtils.currentAlertDialog.setOwnerActivity(this);
        AppUtils.currentAlertDialog.show();
    }
}
