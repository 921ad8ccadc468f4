/*
 * Builds and styles the all-apps screen: a header row with an options button, a list/grid toggle
 * and a search pill sits above a fast-scroll recycler view with an alphabet index bar. Views,
 * lists, adapter and helpers live in static fields, so other classes in the package reach the
 * current screen's state directly, and each onCreateView replaces them. onCreate registers the
 * load and apply-changes receivers on BroadcastHub and onDestroy removes them, while the
 * notification receiver is registered only between onResume and onPause. onCreateView finds the
 * views, starts a background reload, then applyLayout sizes the header from screen width and
 * installs an adapter over filteredAppsList in the saved grid or list mode.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import zennotec.launcher.jarvis.AppSectionAdapter;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.ThemeManager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AllAppsFragment extends BaseFragment {

    /**
     * Set in onAttach; every preference, theme and BroadcastHub lookup goes through it, so
     * onCreate relies on onAttach having run first.
     */
    public Context context;
    public static RelativeLayout searchLayout;
    public static TextView searchText, allAppsText;
    /**
     * Holds 14 only until onCreateView and applyLayout overwrite it from AppUtils.getHomeAppsSize.
     */
    public static int textSize = 14;
    public static IndexFastScrollRecyclerView recyclerView;
    public static ArrayList allAppsList;
    /**
     * filteredAppsList is the list handed to every AppSectionAdapter created in this class; both
     * lists are recreated empty on each onCreateView.
     */
    public static ArrayList filteredAppsList;
    public Typeface typeface;
    public static ImageView listGriImg, optionsImg, searchIcon;
    public static AppSectionAdapter appsAdapter;

    /**
     * Assigned only in onCreateView and used as the base of every size in applyLayout; both are 0
     * before that.
     */
    public int screenWidth, screenHeight;

    public static String searchQuery = "", lastSearchQuery = "", pendingQuery = "";

    public static int scrollPosition;

    /**
     * Both handlers and both helpers are static, so a new fragment instance replaces the previous
     * instance's ones in onCreate.
     */
    public static android.os.Handler uiHandler;
    public static UiRunnable listHelper;

    public static Handler mainHandler;
    public static long lastUpdateTime;

    public static LinearLayout rootLayout;
    public static ConstraintLayout mainLayout;
    public static RelativeLayout progressLayout;

    public static boolean isLoading;
    public static float touchStartX, touchStartY;
    public static AppListHandler sortHelper;
    public static ImageView topLineImage;

    /**
     * Scales around the view's own center (pivot 0.5 of its size) over 300 ms; fillAfter keeps the
     * final scale instead of snapping back. Example: animateScale(v, 1f, 0.9f, 1f, 0.9f) shrinks v
     * to 90% and leaves it there.
     */
    public static void animateScale(final LinearLayout layoutReference, float fromX, float toX, float fromY, float toY) {
        ScaleAnimation scaleAnim = new ScaleAnimation(
                fromX, toX, // scale horizontally
                fromY, toY, // scale vertically
                Animation.RELATIVE_TO_SELF, 0.5f, // pivot X
                Animation.RELATIVE_TO_SELF, 0.5f  // pivot Y
        );

        scaleAnim.setDuration(300);
        scaleAnim.setFillAfter(true);
        scaleAnim.setFillEnabled(true);
        layoutReference.startAnimation(scaleAnim);
    }

    // ✅ BroadcastReceiver to refresh app list
    public final DelayedRefreshReceiver applyChangesReceiver =
            new DelayedRefreshReceiver(this,
                    1);

    // Reloads the app list in the background and refreshes the index bar
    public final void refreshAppList() {
        // A fresh AppEntry2 loader is wrapped in a UiTask with the context and run on its own
        // single-thread executor, so each call creates one worker thread.
        AppEntry2 loaderTask = new AppEntry2();
        Context ctx = this.context;
        ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
        loadExecutor.execute(
                new UiTask(loaderTask, 20, ctx)
        );
        // shutdown does not cancel the queued task; it only refuses new work, and the thread exits
        // once the load finishes.
        loadExecutor.shutdown();
        // Skipped while appsAdapter is null; onCreateView calls this method before it assigns a
        // new adapter. The redraw happens at once, without waiting for the background load.
        if (appsAdapter != null) {
            boolean flag = AppUtils.flag;
            // The "alpha_date_list" preference, default true, decides index bar visibility here
            // and in applyLayout.
            if (MyApplication.getPrefs(context).getBoolean("alpha_date_list", true)) {
                recyclerView.setIndexBarVisibility(true);
            } else {
                recyclerView.setIndexBarVisibility(false);
            }
            appsAdapter.notifyDataSetChanged();
        }
    }

    public final DelayedRefreshReceiver loadReceiver =
            new DelayedRefreshReceiver(this,
                    0);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the later lifecycle callbacks, which all use this field instead of
        // requireContext.
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so these two receivers keep listening
        // while the fragment is paused; the action strings must match what senders broadcast.
        BroadcastHub.getInstance(context).registerReceiver(
                loadReceiver, new IntentFilter(
                        "all_apps_load"
                ));

        BroadcastHub.getInstance(context).registerReceiver(applyChangesReceiver, new IntentFilter("apply_changes_all_apps"));

        // A no-argument Handler binds to the looper of the calling thread, here the main thread
        // running onCreate.
        uiHandler = new Handler();
        listHelper = new UiRunnable(2, this );
        mainHandler = new android.os.Handler();
        sortHelper = new AppListHandler(0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        // attachToRoot is false because the container attaches the returned view itself.
        View _view = layoutInflater.inflate(R.layout.all_apps_frag, viewGroup, false);

        // ✅ get screen dimensions
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Full display size at view creation; these fields are assigned only here.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        AppUtils.getIconPackName(context);
        typeface = AppUtils.getAppTypeface(context);

        AppUtils.getSavedThemeId(context);
        textSize = AppUtils.getHomeAppsSize(context);

        // Fresh empty lists on every view creation; the adapters built below and in applyLayout
        // receive filteredAppsList.
        allAppsList = new ArrayList<>();
        filteredAppsList = new ArrayList<>();

        searchText = _view.findViewById(R.id.search_text);
        mainLayout = _view.findViewById(R.id.mainLay);
        progressLayout = _view.findViewById(R.id.pr_lay);
        recyclerView = _view.findViewById(R.id.recyler_view);
        allAppsText = _view.findViewById(R.id.all_apps_text);
        listGriImg = _view.findViewById(R.id.list_grid_img);
        optionsImg = _view.findViewById(R.id.options_image);
        searchIcon = _view.findViewById(R.id.search_icon);
        searchLayout = _view.findViewById(R.id.search_lay);
        topLineImage = _view.findViewById(R.id.top_line_all_apps);

        AppUtils.applyGlobalTextStyle(context, searchText);
        AppUtils.applyGlobalTextStyle(context, allAppsText);

        // The three header views share one listener class, each with its own mode index.
        optionsImg.setOnClickListener(new AllAppsClickListener(this, 0));

        searchLayout.setOnClickListener(new SearchResultHandler(0));

        listGriImg.setOnClickListener(new AllAppsClickListener(this, 1));

        allAppsText.setOnClickListener(new AllAppsClickListener(this, 2));

        // refreshAppList runs before any adapter is built here; applyLayout then installs one
        // adapter and the grid/list branch below installs another, so the adapter in place on
        // return is the one built at the end of this method.
        refreshAppList();
        applyLayout(_view);

        // Static field from JarvisHomeFragment that may still be null; giving the panel the
        // recycler as its scrollable view lets it tell list scrolls from panel drags.
        SlidingUpPanelLayout slidingPanel = JarvisHomeFragment.slidingPanel;
        if (slidingPanel != null) {
            slidingPanel.setScrollableView(recyclerView);
        }

        // Replaces the layout manager applyLayout just set; both modes use a vertical list, and
        // grid versus list is passed to AppSectionAdapter as its last argument.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        boolean isGrid = AppUtils.isGridMode(context);

        if (isGrid) {
            // A custom theme supplies its own toggle icon; otherwise the built-in icon is tinted
            // with color2 in MULTIPLY mode, so white areas take the tint and black areas stay
            // black.
            if (ThemeManager.getInstance(context).isCustomThemeActive()) {
                ThemeManager.getInstance(context).updateAllAppsToggleIcon(listGriImg, true);
            } else {
                listGriImg.setImageResource(R.drawable.grid_icon);
                listGriImg.getDrawable().setColorFilter(
                        AppUtils.getColor2(context),
                        PorterDuff.Mode.MULTIPLY
                );
            }

            // Writes back the mode just read from storage.
            AppUtils.setGridMode(context, true);

            appsAdapter = new AppSectionAdapter(
                    AllAppsFragment.this,
                    context,
                    filteredAppsList,
                    true  // grid mode ON
            );
            recyclerView.setAdapter(appsAdapter);

        } else {
            if (ThemeManager.getInstance(context).isCustomThemeActive()) {
                ThemeManager.getInstance(context).updateAllAppsToggleIcon(listGriImg, false);
            } else {
                listGriImg.setImageResource(R.drawable.list_icon);
                listGriImg.getDrawable().setColorFilter(
                        AppUtils.getColor2(context),
                        PorterDuff.Mode.MULTIPLY
                );
            }

            AppUtils.setGridMode(context, false);

            appsAdapter = new AppSectionAdapter(
                    this,
                    context,
                    filteredAppsList,
                    false
            );
            recyclerView.setAdapter(appsAdapter);
        }

        // Added to the freshly inflated recycler, so each view carries one decoration.
        recyclerView.addItemDecoration(new AllAppsListDecoration());

        return _view;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // NOTI_CHANGED broadcasts sent while the fragment is paused are not received, because
        // onPause unregisters this receiver.
        BroadcastHub.getInstance(context).registerReceiver(notiReceiver,
                new IntentFilter("NOTI_CHANGED"));
    }

    /**
     * Field initializers run at construction, so notiReceiver is non-null by the time onResume
     * registers it.
     */
    public final NotificationChangeReceiver notiReceiver =
            new NotificationChangeReceiver(0);

    @Override
    public final void onPause() {
        super.onPause();

        BroadcastHub.getInstance(context).unregisterReceiver(notiReceiver);

    }

    @Override
    public void onDestroy() {
        // Mirrors the two registrations made in onCreate; both are removed before super.onDestroy.
        BroadcastHub.getInstance(context).unregisterReceiver(loadReceiver);
        BroadcastHub.getInstance(context).unregisterReceiver(applyChangesReceiver);
        super.onDestroy();
    }

    public final void applyLayout(View _view) {
        // Returns early when the fragment is detached or has no context, so callers may invoke it
        // at any time.
        if (context == null || !isAdded()) return;

        textSize = AppUtils.getHomeAppsSize(context);

        AppUtils.getSavedThemeId(context);

        typeface = AppUtils.getAppTypeface(context);

        // Header strip is 95% of screen width wide and 14% of it tall: on a 1080 px wide screen
        // that is 1026 × 151 px after integer division.
        RelativeLayout.LayoutParams ivTopLineLP =
                new RelativeLayout.LayoutParams(
                        (screenWidth * 95 / 100),
                        screenWidth * 14 / 100);

        ivTopLineLP.addRule(RelativeLayout.CENTER_HORIZONTAL);

        topLineImage.setLayoutParams(ivTopLineLP);
        // The params object is already attached to the view, so zeroing its margins here changes
        // the same object the view lays out with.
        ivTopLineLP.setMargins(0, 0, 0, 0);

        // A custom theme styles the whole view itself; otherwise the built-in header background is
        // tinted with color1 and the search icon with color2.
        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            ThemeManager.getInstance(context).applyTheme(this, _view);
        } else {
            topLineImage.setBackgroundResource(R.drawable.all_apps_header);

            // ✅ Apply tinting
            topLineImage.getBackground().setColorFilter(AppUtils.getColor1(context), PorterDuff.Mode.MULTIPLY);

            if (searchIcon.getDrawable() != null) {
                searchIcon.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
        }

        // Title box is 30% × 14% of screen width, 324 × 151 px on a 1080 px screen, centered
        // horizontally.
        RelativeLayout.LayoutParams allAppsLP = new RelativeLayout.LayoutParams((screenWidth * 30 / 100), screenWidth * 14 / 100);
        allAppsLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        allAppsLP.setMargins(0, 0, 0, 0);
        allAppsText.setLayoutParams(allAppsLP);
        allAppsText.setGravity(Gravity.CENTER);
        allAppsText.setTextColor(AppUtils.getColor2(context));

        AppUtils.applyGlobalTextStyle(context, allAppsText);
        AppUtils.applyGlobalTextStyle(context, searchText);

        // Options button is an 11% square (118 px on 1080) with a 5% start margin (54 px) and 3%
        // padding (32 px) on every side, leaving 54 px for the icon.
        RelativeLayout.LayoutParams optionsImgLP = new RelativeLayout.LayoutParams((screenWidth * 11 / 100), (screenWidth * 11 / 100));
        optionsImgLP.addRule(RelativeLayout.ALIGN_PARENT_START);
        optionsImgLP.addRule(RelativeLayout.CENTER_VERTICAL);
        optionsImgLP.setMargins((screenWidth * 5 / 100), 0, 0, 0);
        optionsImg.setLayoutParams(optionsImgLP);
        optionsImg.setPadding((screenWidth * 3 / 100), (screenWidth * 3 / 100), (screenWidth * 3 / 100), (screenWidth * 3 / 100));

        optionsImg.setBackground(AppUtils.getOutlinedCircleDrawable(context));

        // setImageResource swaps in a new drawable, so the edit icon is tinted again after the
        // swap.
        if (!ThemeManager.getInstance(context).isCustomThemeActive()) {

            if (optionsImg.getDrawable() != null) {
                optionsImg.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }

            if (listGriImg.getDrawable() != null) {
                listGriImg.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }

            optionsImg.setImageResource(R.drawable.baseline_edit_24);
            optionsImg.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
        }

        // Toggle button mirrors the options button at the end edge: same size, margin, padding and
        // outlined circle.
        RelativeLayout.LayoutParams listgridImgLP = new RelativeLayout.LayoutParams(
                (screenWidth * 11 / 100),
                (screenWidth * 11 / 100));
        listgridImgLP.addRule(RelativeLayout.ALIGN_PARENT_END);
        listgridImgLP.addRule(RelativeLayout.CENTER_VERTICAL);
        listgridImgLP.setMargins(0, 0, (screenWidth * 5 / 100), 0);
        listGriImg.setLayoutParams(listgridImgLP);
        listGriImg.setBackground(AppUtils.getOutlinedCircleDrawable(context));

        // Mode is read again so the toggle icon matches the stored grid or list setting.
        boolean isGrid = AppUtils.isGridMode(context);

        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            ThemeManager.getInstance(context).updateAllAppsToggleIcon(listGriImg, isGrid);
        } else {
            if (isGrid) {
                listGriImg.setImageResource(R.drawable.grid_icon);
            } else {
                listGriImg.setImageResource(R.drawable.list_icon);
            }
            if (listGriImg.getDrawable() != null) {
                listGriImg.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
        }

        listGriImg.setPadding((screenWidth * 3 / 100), (screenWidth * 3 / 100), (screenWidth * 3 / 100), (screenWidth * 3 / 100));

        allAppsText.setTypeface(AppUtils.getAppTypeface(context));

        // Search pill: oval with a stroke of screenWidth / 200 (5 px on 1080) in color1 scaled by
        // 0.6, filled with #111111.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setStroke(screenWidth / 200, AppUtils.scaleColor(0.6f, AppUtils.getColor1(context)));
        gd.setColor(Color.parseColor("#111111"));
        gd.setCornerRadius(screenWidth * 5 / 100);
        searchLayout.setBackground(gd);

        // ✅ INDEX BAR CONFIGURATION (ADJUST HERE)
        recyclerView.setIndexbarWidth(screenWidth * 5 / 100);     // Width of index bar
        // Top padding is 2% of screen height; right padding equals the index bar width set above;
        // bottom padding is 3% of screen width.
        recyclerView.setPadding(0, screenHeight * 2 / 100, screenWidth * 5 / 100, screenWidth * 3 / 100);
        recyclerView.setIndexbarMargin(0f);    // Right margin
        recyclerView.setIndexBarCornerRadius(0);         // Corner radius
        recyclerView.setIndexBarTransparentValue(0f);    // Transparent the color
        recyclerView.setIndexBarStrokeVisibility(false); // Edge visibility
        recyclerView.setIndexTextSize(10);
        recyclerView.setPreviewTextSize(100);

        if (AppUtils.getSavedThemeId(context).equalsIgnoreCase("")) {
            recyclerView.setPreviewColor("#99000000");
        } else {
            recyclerView.setPreviewColor("#99000000");
        }

        // Same preference and default as in refreshAppList.
        SharedPreferences preferences = MyApplication.getPrefs(context);
        boolean showAlphaList = preferences.getBoolean("alpha_date_list", true);

        if (showAlphaList) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }

        // Clears the old adapter, then a new AppSectionAdapter over filteredAppsList with the
        // stored mode replaces the static appsAdapter.
        recyclerView.setAdapter(null);

        boolean gridMode = AppUtils.isGridMode(context);

        // The search text is hidden and unstyled on every call.
        searchText.setBackground(null);
        searchText.setVisibility(View.GONE);

        appsAdapter = new AppSectionAdapter(this, context, filteredAppsList, gridMode);

        recyclerView.setAdapter(appsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Index bar background is fully transparent (alpha 00).
        recyclerView.setIndexBarColor("#00000000");

        // applyTheme runs again last, after the built-in colors and icons above, so the theme's
        // styling is laid over them.
        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            ThemeManager.getInstance(context).applyTheme(this, _view);
        }
    }


}
