/*
 * Builds the static wallpaper page. onCreateView inflates the layout and restores the colour-sync
 * and blur boxes, and when the device is online it posts one request, whose reply lands in
 * onResponse or onErrorResponse. onResponse rebuilds both lists, the chips and the grid. Each chip
 * tap, and showAllWallpapers, makes a fresh StaticWallpaperAdapter with a new three-column layout
 * manager. onClick serves the sort icon, the add button and every chip: the first two are matched
 * by identity, and chips by their tag.
 */
package zennotec.launcher.jarvis.fragments;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import unnamed.AppUtils;
import unnamed.AsyncJob2;
import unnamed.BaseFragment;
import unnamed.ClickActionListener;
import unnamed.LayoutCallback;
import unnamed.MenuClickHandler;
import unnamed.NavigationClickListener;
import unnamed.ServerHosts;
import unnamed.VolleyHolder;
import unnamed.WallpaperItem;

/**
 * The static wallpaper page of the wallpaper hub, the pager twin of WallpaperActivity: the list
 * comes from the server, chips filter it (#all, #shuffle all, categories), the sort menu is
 * MenuClickHandler kind 3, a tile (ClickActionListener 25) downloads and sets the wallpaper
 * (AsyncJob2 modes 7 and 6), and "add" picks an image for the system crop-and-set screen.
 * wallpapers is the list shown by "#all" (sorted in place); pendingWallpapers keeps the server's
 * order.
 */
public class StaticWallpaperFragment extends BaseFragment implements Response.Listener<JSONObject>,
        Response.ErrorListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Set from requireContext in onCreateView, and null before that.
     */
    public Context context;
    public final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    public final ArrayList<WallpaperItem> pendingWallpapers = new ArrayList<>();
    public StaticWallpaperAdapter adapter;
    public AsyncJob2 loadTask;
    /** True while no download runs; a tile tap clears it until the download has been applied. */
    public boolean isFirstLoad = true;
    public BoltWaveProgressView downloadProgressView;
    public LinearLayout containerBox;
    public RecyclerView wallpaperGrid;
    public LinearLayout categoryLayout;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView selectedChip;
    public ImageView sortIcon;
    public View addButton;
    public CheckBox syncColorCheckBox;
    public CheckBox blurCheckBox;
    public Typeface typeface;

    public static void animatePress(View view) {
        WallpaperActivity.animatePress(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.wallpaper_activity, container, false);
        context = requireContext();
        typeface = AppUtils.getAppTypeface(context);
        containerBox = view.findViewById(R.id.container_box);
        wallpaperGrid = view.findViewById(R.id.wallpaper_grid);
        categoryLayout = view.findViewById(R.id.cat_lin);
        progressBar = view.findViewById(R.id.progressBar);
        statusText = view.findViewById(R.id.textView13);
        downloadProgressView = view.findViewById(R.id.downloadProgressView);
        downloadProgressView.setWaveColor(AppUtils.getDimmedColor(context, 1f));
        ((TextView) view.findViewById(R.id.headerText)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.categoryText)).setTypeface(typeface);
        statusText.setTypeface(typeface);

        ImageView arrowImage = view.findViewById(R.id.arrowImage);
        // The arrow uses ClickActionListener kind 24, with the arrow itself as its argument.
        arrowImage.setOnClickListener(new ClickActionListener(this, 24, arrowImage));
        sortIcon = view.findViewById(R.id.sort_icon);
        // The sort icon and the add button both go to this fragment's onClick, which tells them
        // apart by identity.
        sortIcon.setOnClickListener(this);
        addButton = view.findViewById(R.id.fab_add_wallpaper);
        addButton.setOnClickListener(this);

        syncColorCheckBox = view.findViewById(R.id.checkbox_sync_color);
        blurCheckBox = view.findViewById(R.id.checkbox_blur);
        syncColorCheckBox.setTypeface(typeface);
        blurCheckBox.setTypeface(typeface);
        syncColorCheckBox.setChecked(AppUtils.isWallpaperColorSync(context));
        // The blur box reads "wallpaper_blurr_sync", the key that onCheckedChanged writes for it.
        blurCheckBox.setChecked(MyApplication.getPrefs(context).getBoolean("wallpaper_blurr_sync", false));
        // The listeners are attached after setChecked, so restoring the saved state does not write
        // the preferences back.
        syncColorCheckBox.setOnCheckedChangeListener(this);
        blurCheckBox.setOnCheckedChangeListener(this);
        // A custom theme keeps its own colours.
        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            syncColorCheckBox.setVisibility(View.GONE);
        }

        // When offline, only the status text is shown and no request is sent; nothing in this
        // class retries.
        if (AppUtils.isNetworkConnected(context)) {
            progressBar.setVisibility(View.VISIBLE);
            JSONObject body = new JSONObject();
            try {
                body.put("myval", "YOUR_API_KEY");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Request request = new JsonObjectRequest(Request.Method.POST, ServerHosts.url("https://wallpapers.example/api/get"), body, this, this);
            // The timeout is 3000 ms with one retry and a backoff multiplier of 1, so the retry's
            // timeout doubles to 6000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1f));
            VolleyHolder.getInstance(context).add(request);
        } else {
            statusText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The reply can arrive after the fragment is detached, and then no view or context is
        // touched.
        if (!isAdded()) {
            return;
        }
        try {
            // This path returns before the shared progress hide at the end, so it hides the
            // progress bar itself.
            if (!response.getBoolean("success")) {
                progressBar.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                return;
            }
            // Every field but downloads is required. A missing one throws JSONException, and the
            // catch shows the status text without building chips or the grid.
            JSONArray items = response.getJSONArray("msg");
            boolean premium = AppUtils.isPremium(context);
            // Clearing first keeps a repeated reply from adding duplicates.
            wallpapers.clear();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // As in WallpaperActivity, every price reads "free" for premium users.
                wallpapers.add(new WallpaperItem(item.getString("wall_path"), item.getString("wall_category"),
                        item.getString("wall_thum"), premium ? "free" : item.getString("wall_price"),
                        item.getString("wall_size"), item.optString("downloads", "0")));
            }
            // pendingWallpapers is copied here, before any sort, so it keeps the server's order.
            pendingWallpapers.clear();
            pendingWallpapers.addAll(wallpapers);
            // The chips are built before the grid; both read the freshly filled wallpapers.
            buildCategoryChips();
            showAllWallpapers();
            // The container fades in from 0 to full opacity over 300 ms.
            containerBox.setAlpha(0f);
            containerBox.setVisibility(View.VISIBLE);
            containerBox.animate().alpha(1f).setDuration(300).start();
        } catch (JSONException e) {
            e.printStackTrace();
            statusText.setVisibility(View.VISIBLE);
        }
        // This is reached after success or after the catch, but not after the early return for
        // success false.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (isAdded()) {
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the whole list (after a load or a sort). */
    public final void showAllWallpapers() {
        // The list itself is passed, not a copy, so after a sort in place this shows the new
        // order.
        showWallpapers(wallpapers);
    }

    final void showWallpapers(ArrayList<WallpaperItem> list) {
        // Each call makes a new adapter and layout manager; span sizes come from LayoutCallback
        // kind 2.
        adapter = new StaticWallpaperAdapter(this, list);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new LayoutCallback(this, 2));
        wallpaperGrid.setLayoutManager(layoutManager);
        wallpaperGrid.setAdapter(adapter);
    }

    /** Chips: "#all (count)", "#shuffle all", then the categories in first-seen order. */
    final void buildCategoryChips() {
        categoryLayout.removeAllViews();
        // The LinkedHashSet drops repeated category names and keeps first-seen order, so the two
        // fixed chips come first.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        names.add("#all");
        names.add("#shuffle all");
        for (WallpaperItem item : wallpapers) {
            names.add(item.category);
        }
        // Sizes are fractions of the screen width. At 1080 px, the margin is 27, the side padding
        // 36 and the top and bottom padding 18.
        int width = getResources().getDisplayMetrics().widthPixels;
        for (String name : names) {
            TextView chip = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, width / 40, 0);
            chip.setLayoutParams(params);
            chip.setText(name.equals("#all") ? "#all (" + wallpapers.size() + ")" : name);
            // The tag keeps the bare name, because the "#all" chip's text includes the count.
            chip.setTag(name);
            chip.setPadding(width / 30, width / 60, width / 30, width / 60);
            chip.setTextColor(Color.WHITE);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            chip.setTypeface(typeface);
            styleChip(chip, false);
            chip.setOnClickListener(this);
            categoryLayout.addView(chip);
        }
        // The first chip, "#all", starts selected to match the full list that is shown.
        selectedChip = (TextView) categoryLayout.getChildAt(0);
        styleChip(selectedChip, true);
    }

    /**
     * An unselected chip is a translucent white pill with corner radius 100; selected styling is
     * left to WallpaperActivity.
     */
    static void styleChip(TextView chip, boolean selected) {
        if (selected) {
            WallpaperActivity.styleCategoryChip(chip);
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#33ffffff"));
        background.setCornerRadius(100);
        chip.setBackground(background);
    }

    @Override
    public void onClick(View view) {
        if (view == sortIcon) {
            NavigationClickListener.showSortMenu(view, false, new MenuClickHandler(3, this));
        } else if (view == addButton) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            // Request code 101 is the one onActivityResult checks for.
            startActivityForResult(pick, 101);
        } else {
            // Any other view that reaches this branch is a chip, so the casts to TextView and to a
            // String tag hold.
            animatePress(view);
            if (selectedChip != null) {
                styleChip(selectedChip, false);
            }
            selectedChip = (TextView) view;
            styleChip(selectedChip, true);
            String name = (String) view.getTag();
            // "#all" shows wallpapers itself, in its current sort order; the other chips build a
            // new list.
            if (name.equals("#all")) {
                showAllWallpapers();
                return;
            }
            ArrayList<WallpaperItem> list = new ArrayList<>();
            for (WallpaperItem item : wallpapers) {
                // "#shuffle all" copies every item and shuffles only the copy, leaving wallpapers
                // in order; categories match without regard to letter case.
                if (name.equals("#shuffle all") || item.category.equalsIgnoreCase(name)) {
                    list.add(item);
                }
            }
            if (name.equals("#shuffle all")) {
                Collections.shuffle(list);
            }
            showWallpapers(list);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any button other than the sync box writes the blur key.
        String key = button == syncColorCheckBox ? "wallpaper_color_sync" : "wallpaper_blurr_sync";
        MyApplication.getPreferences(context).edit().putBoolean(key, checked).apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image goes to the system crop-and-set screen.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // Any exception while getting or starting the crop screen, such as an unreadable
                // URI, becomes a toast.
                startActivity(WallpaperManager.getInstance(context).getCropAndSetWallpaperIntent(uri));
            } catch (Exception e) {
                Toast.makeText(context, "Unable to launch wallpaper cropper", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // A download still running is cancelled when the fragment is destroyed.
            loadTask.cancel(true);
        }
    }
}
