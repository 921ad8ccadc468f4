/*
 * Builds the search screen: a search bar with search and mic icons, three shortcut buttons, an app
 * list and a recent-apps fragment. onAttach stores the context and onCreate uses it to register
 * three broadcast receivers. onCreateView inflates the layout, copies the all-apps list minus
 * hidden apps, and sizes views as percentages of screen width and height. It also wires listeners
 * and calls applyStyling. onDestroy shuts the executor down and unregisters the receivers. Several
 * views and query fields are static, so they are shared by every instance and replaced each time
 * onCreateView runs.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.utils.CustomEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchFragment extends BaseFragment implements View.OnDragListener {
    /**
     * Both refreshTask and mainHandler are created fresh in onCreateView.
     */
    public static UiRunnable refreshTask;

    public static long lastUpdateTime;

    /**
     * Made with the no-argument Handler constructor in onCreateView, so it is bound to the looper
     * of the thread running onCreateView.
     */
    public static Handler mainHandler;

    public static LinearLayout suggestionContainer;

    public LinearLayout appsSearchContainer;

    public Context context;

    /**
     * Overwritten in onCreateView from the "isAppSearchEnabled" preference.
     */
    public boolean searchEnabled = true;
    public LinearLayout mainLayout;
    public RecyclerView appsRecyclerView;
    public TextView appsText;

    public ImageView button1Img;
    public TextView button1Text;
    public LinearLayout button1Layout;

    public ImageView button2Img;
    public TextView button2Text;
    public LinearLayout button2Layout;

    public ImageView button3Img;
    public TextView button3Text;
    public LinearLayout button3Layout;

    public AppsAdapter appsAdapter;

    public Timer timer;
    /**
     * appList is the searchable copy of all apps without hidden ones. The adapter is built over
     * filteredAppList, which starts empty.
     */
    public ArrayList appList;
    public ArrayList filteredAppList;

    public LinearLayout searchContainer;
    public RelativeLayout recentSearchContainer;
    public androidx.fragment.app.FragmentTransaction fragmentTransaction;

    public RelativeLayout searchLayout;
    /**
     * Static, so a new onCreateView replaces the field for all instances.
     */
    public static CustomEditText searchEdit;
    public ImageView searchIcon;
    public ImageView micIcon;

    public LinearLayout searchStringContainer;
    public TextView searchStringText;
    public LinearLayout searchButtonsLayout;

    /**
     * Pixel dimensions read in onCreateView. applyStyling sizes everything from these and
     * dereferences the views found there, so it must not run before onCreateView.
     */
    public int screenWidth;
    public int screenHeight;

    public static String recentQuery = "";
    public static String pendingQuery = "";
    public static String lastQuery = "";
    public static int resultCount = 0;

    public static boolean touchActive = false;
    public static float touchStartX = 0;
    public static float touchStartY = 0;
    public Typeface typeface;
    /**
     * The three receivers differ only by the index passed in. onCreate registers each with its own
     * action filter.
     */
    public final AppListReceiver themeReceiver = new AppListReceiver(this, 0);
    public final AppListReceiver notiReceiver = new AppListReceiver(this, 1);
    public final AppListReceiver searchUpdateReceiver = new AppListReceiver(this, 2);

    /**
     * Single worker thread. onDestroy calls shutdown, which lets already queued tasks finish but
     * accepts no new ones.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The default of 14 is replaced in onCreateView by the saved home app size.
     */
    public int textSize = 14;

    /**
     * Pivot type 1 is RELATIVE_TO_SELF at 0.5, so scaling is about the view's centre. Fill-after
     * keeps the end scale after the animation ends. For example, (1, 1, 0, 1, 200) keeps width and
     * grows height from 0 to full over 200 ms.
     */
    public static void scaleView(ViewGroup viewGroup, float f, float f2, float f3, float f4, int duration) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(f, f2, f3, f4, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration((long) duration);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillEnabled(true);
        viewGroup.startAnimation(scaleAnimation);
    }

    /**
     * A single watcher per fragment, attached to searchEdit in onCreateView.
     */
    public final SearchTextWatcher searchTextWatcher = new SearchTextWatcher(4, this);

    // it applies styling to search UI by using styling based methods
    public final void applyStyling() {

        AppUtils.getSavedThemeId(context);

        //it sets typeface to Apps
        typeface = AppUtils.getAppTypeface(context);

        //it applies text appearence
        AppUtils.applyGlobalTextStyle(context, searchEdit);
        // The same global text style goes to the search field, the apps label, the suggestion text
        // and all three button labels.
        AppUtils.applyGlobalTextStyle(context, appsText);
        AppUtils.applyGlobalTextStyle(context, searchStringText);
        AppUtils.applyGlobalTextStyle(context, button1Text);
        AppUtils.applyGlobalTextStyle(context, button2Text);
        AppUtils.applyGlobalTextStyle(context, button3Text);


        //sets searchEdit layout params
        RelativeLayout.LayoutParams searchEditParams = new RelativeLayout.LayoutParams(screenWidth * 95 / 100, screenWidth * 14 / 100);
        // With screenWidth 1080, the search field is 1080*95/100 = 1026 px wide and 1080*14/100 =
        // 151 px tall. Multiplying before dividing keeps precision, whereas 1080/100*95 would give
        // 950.
        searchEditParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        searchEdit.setLayoutParams(searchEditParams);
        // Zero margins, so the field's size and centring come from the params alone.
        searchEditParams.setMargins(0, 0, 0, 0);

        //sets backgroundd
        searchEdit.setBackgroundResource(R.drawable.search_header);
        // MULTIPLY multiplies each background pixel by color1, tinting the drawable rather than
        // replacing it. Both icons are tinted the same way with color2.
        searchEdit.getBackground().setColorFilter(AppUtils.getColor1(context), PorterDuff.Mode.MULTIPLY);

        //sets searchIcon

        searchIcon.setImageResource(R.drawable.search_icon);
        searchIcon.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);

        //sets micIcon
        micIcon.setImageResource(R.drawable.d_mic);
        micIcon.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);

        //sets searchLayout params

        LinearLayout.LayoutParams searchLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Each margin is 3% of width, 32 px at 1080.
        searchLayoutParams.setMargins(screenWidth * 3 / 100, screenWidth * 3 / 100, screenWidth * 3 / 100, screenWidth * 3 / 100);
        searchLayout.setLayoutParams(searchLayoutParams);

        //set searchicon params
        RelativeLayout.LayoutParams searchIconParams = new RelativeLayout.LayoutParams(screenWidth * 10 / 100, screenWidth * 10 / 100);
        // Each icon is a square of 10% of width, 108 px at 1080. Its 2% padding is 21 px per side,
        // leaving 66 px for the image.
        searchIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchIconParams.setMargins(screenWidth * 4 / 100, 0, 0, 0);
        searchIcon.setLayoutParams(searchIconParams);
        searchIcon.setPadding(screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100);

        //mic icon params
        RelativeLayout.LayoutParams micParams = new RelativeLayout.LayoutParams(screenWidth * 10 / 100, screenWidth * 10 / 100);
        micParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // ALIGN_PARENT_END keeps the mic at the end edge, and the right margin of 4% is 43 px at
        // 1080.
        micParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        micParams.setMargins(0, 0, screenWidth * 4 / 100, 0);
        micIcon.setLayoutParams(micParams);
        micIcon.setPadding(screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100);

        //edt params
        searchEdit.setPadding(screenWidth * 3 / 100, screenWidth * 3 / 100, screenWidth * 3 / 100, screenWidth * 3 / 100);

        searchEdit.setGravity(Gravity.CENTER);
        searchEdit.setHint(getStringRes(R.string.search_str));
        searchEdit.setSingleLine(true);
        // Single line with a hidden cursor. The hint comes from the search_str resource.
        searchEdit.setCursorVisible(false);

        // Applied after the defaults above, so an active custom theme overrides them.
        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            ThemeManager.getInstance(context).applyTheme(this);
        }

        // The null guard covers calls made before onCreateView has created the adapter. Otherwise
        // the visible rows are rebound with the new settings.
        if (appsAdapter != null) {
            appsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        // Returning false at drag start means this view receives no further events for that drag.
        return false;
    }

    @Override
    public final void onAttach(final Context ctx) {
        super.onAttach(ctx);
        // Stored here because onCreate and onCreateView read this.context rather than asking
        // again.
        this.context = ctx;
    }

    //it get Search Apps Update, Theme apply , Noti Changed broadcast
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the context stored in onAttach. Each registration is matched by an unregister call
        // in onDestroy.
        BroadcastHub.getInstance(context).registerReceiver(searchUpdateReceiver, new IntentFilter("search_apps_update"));
        BroadcastHub.getInstance(context).registerReceiver(themeReceiver, new IntentFilter("global_search_apply_theme"));
        BroadcastHub.getInstance(context).registerReceiver(notiReceiver, new IntentFilter("NOTI_CHANGED"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is returned for the caller to attach.
        View view = inflater.inflate(R.layout.search_activity, container, false);

        screenWidth = requireResources().getDisplayMetrics().widthPixels;
        screenHeight = requireResources().getDisplayMetrics().heightPixels;
        textSize = AppUtils.getHomeAppsSize(context);
        typeface = AppUtils.getAppTypeface(context);

        mainHandler = new Handler();
        refreshTask = new UiRunnable(25, this);

        appList = new ArrayList<>();
        filteredAppList = new ArrayList<>();

        // Copied only when the all-apps list has been loaded, otherwise search starts empty. Later
        // changes to that list are not seen by this copy.
        if (AllAppsFragment.allAppsList != null) {
            appList.clear();
            appList.addAll(AllAppsFragment.allAppsList);
        }

        ArrayList hiddeApps = new ArrayList();
        hiddeApps.addAll(AppUtils.getHiddenAppsList(this.context));

        // drop hidden apps from the searchable list
        for (int i = 0; i < hiddeApps.size(); i++) {
            // For each hidden package name a new iterator scans the whole list and removes every
            // case-insensitive match through the iterator, avoiding
            // ConcurrentModificationException. For example, hidden "com.x" removes an entry whose
            // packageName is "com.X". The cost is hidden count times list size.
            Iterator appIterator = appList.iterator();
            while (true) {
                if (!appIterator.hasNext()) {
                    break;
                } else {
                    if (((AppEntry2) appIterator.next()).packageName.equalsIgnoreCase((String) hiddeApps.get(i))) {
                        appIterator.remove();
                    }
                }
            }
        }

        // A missing key defaults to "yes". Any other stored value, in any case, disables app
        // search.
        String isSearchEnable = MyApplication.a(this.context).getString("isAppSearchEnabled", "yes");
        if (isSearchEnable.equalsIgnoreCase("yes")) {
            searchEnabled = true;
        } else {
            searchEnabled = false;
        }

        searchIcon = (ImageView) view.findViewById(R.id.search_icon);
        micIcon = (ImageView) view.findViewById(R.id.mic_icon);
        mainLayout = (LinearLayout) view.findViewById(R.id.mainlay);

        // One handler class, told apart by index: 0 for the mic, 1 for the main layout and 2 to 4
        // for the three buttons.
        micIcon.setOnClickListener(new SearchResultHandler(this, 0));
        mainLayout.setOnClickListener(new SearchResultHandler(this, 1));


        recentSearchContainer = (RelativeLayout) view.findViewById(R.id.recent_search_container);
        appsSearchContainer = (LinearLayout) view.findViewById(R.id.apps_search_container);
        searchContainer = (LinearLayout) view.findViewById(R.id.search_container);

        searchLayout = (RelativeLayout) view.findViewById(R.id.search_lay);
        searchEdit = (CustomEditText) view.findViewById(R.id.search_edit);
        searchStringContainer = (LinearLayout) view.findViewById(R.id.search_string_container);
        searchStringText = (TextView) view.findViewById(R.id.search_string_text);
        searchButtonsLayout = (LinearLayout) view.findViewById(R.id.search_buttons_lay);

        searchStringContainer.setPadding(0, 0, 0, 0);
        // Top padding is 2% of height, 38 px on a 1920 px screen.
        searchButtonsLayout.setPadding(0, screenHeight * 2 / 100, 0, 0);

        button1Layout = (LinearLayout) view.findViewById(R.id.button_1);
        button2Layout = (LinearLayout) view.findViewById(R.id.button_2);
        button3Layout = (LinearLayout) view.findViewById(R.id.button_3);
        button1Img = (ImageView) view.findViewById(R.id.button_1_img);
        button2Img = (ImageView) view.findViewById(R.id.button_2_img);
        button3Img = (ImageView) view.findViewById(R.id.button_3_img);
        button1Text = (TextView) view.findViewById(R.id.button_1_txt);
        button2Text = (TextView) view.findViewById(R.id.button_2_txt);
        button3Text = (TextView) view.findViewById(R.id.button_3_txt);

        // Each button is 33% of width, 356 px at 1080, so the three take 1068 px and leave 12 px.
        button1Layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 33 / 100, -2));
        button2Layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 33 / 100, -2));
        button3Layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 33 / 100, -2));

        // Square button images of 8% of width, 86 px at 1080.
        button1Img.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 8 / 100, screenWidth * 8 / 100));
        button2Img.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 8 / 100, screenWidth * 8 / 100));
        button3Img.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 8 / 100, screenWidth * 8 / 100));

        button1Text.setText(R.string.maps_str);
        button2Text.setText(R.string.play_store_str);
        button3Text.setText(R.string.google_str);

        button1Text.setTypeface(typeface);
        button2Text.setTypeface(typeface);
        button3Text.setTypeface(typeface);

        // The apps section starts hidden.
        appsSearchContainer.setVisibility(View.GONE);

        // The search bar grows vertically from its middle over 200 ms while its width stays full.
        scaleView(searchLayout, 1.0f, 1.0f, 0.0f, 1.0f, 200);


        appsText = (TextView) view.findViewById(R.id.apps_text);
        appsText.setPadding(0, screenWidth * 2 / 100, 0, screenWidth * 2 / 100);
        appsText.setTypeface(typeface);

        appsRecyclerView = (RecyclerView) view.findViewById(R.id.apps_recyler_view);

        // adapter over the filtered app list
        appsAdapter = new AppsAdapter(this, this.context,
                this.filteredAppList, AppUtils.isTextOnlyMode(this.context));

        // adap to list
        // rows in linear vert manner
        appsRecyclerView.setAdapter(appsAdapter);
        // A default LinearLayoutManager stacks rows vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        appsRecyclerView.setLayoutManager(linearLayoutManager);


        searchEdit.addTextChangedListener(searchTextWatcher);
        // Vertical padding is 1% of height through integer division, so 1920 gives 19 px.
        searchContainer.setPadding(screenWidth * 2 / 100, screenHeight / 100, screenWidth * 2 / 100, screenHeight / 100);

        //setting click listener on buttons
        button1Layout.setOnClickListener(new SearchResultHandler(this, 2));
        button2Layout.setOnClickListener(new SearchResultHandler(this, 3));
        button3Layout.setOnClickListener(new SearchResultHandler(this, 4));

        // The suggestion area follows the "isSearchSugEnabled" preference, which defaults to
        // "yes".
        if (MyApplication.a(this.context).getString("isSearchSugEnabled", "yes").equalsIgnoreCase("yes")) {
            searchStringContainer.setVisibility(View.VISIBLE);
        } else {
            searchStringContainer.setVisibility(View.GONE);
        }

        // applied styling
        applyStyling();

        RecentAppsFragment recentAppsFragment = new RecentAppsFragment();
        // The container is emptied before the recent-apps fragment is added under the tag
        // "RECENT_FRAG", unless the manager already holds one under that tag.
        recentSearchContainer.removeAllViews();
        if (getHostManager().findFragmentByTag("RECENT_FRAG") == null) {
            fragmentTransaction = getHostManager().beginTransaction();
            fragmentTransaction.add(R.id.recent_search_container, recentAppsFragment, "RECENT_FRAG");

            // This commit does not throw if state has already been saved, but the add can then be
            // lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The executor is shut down before unregistering, so nothing new can be queued on it.
        executor.shutdown();
        // An exception from any unregister call is printed and the calls after it in the block are
        // skipped.
        try {
            BroadcastHub.getInstance(context).unregisterReceiver(searchUpdateReceiver);
            BroadcastHub.getInstance(context).unregisterReceiver(themeReceiver);
            BroadcastHub.getInstance(context).unregisterReceiver(notiReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        // Only delegates to the superclass.
        super.onPause();
    }
}
