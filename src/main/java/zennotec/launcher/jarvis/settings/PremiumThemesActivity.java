/*
 * Runs a premium theme browser: onCreate sets up a two-column grid and then requests the category
 * list with Volley, using ThemeResponseListener instances as the success and error callbacks.
 * buildCategoryTabs turns the categories list into a row of clickable tabs. applyFilter copies the
 * matching entries of themes into filteredThemes, which the grid adapter shows. Tapping a tab
 * changes selectedCategory and reruns both methods, and tapping a theme opens
 * ThemePreviewActivity. All of these methods share the themes, filteredThemes, categories and
 * selectedCategory lists and fields, and they need the views and adapter that onCreate assigns
 * before fetchCategories runs.
 */
package zennotec.launcher.jarvis.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.JarvisTheme;
import zennotec.launcher.jarvis.themes.JarvisThemeAdapter;
import zennotec.launcher.jarvis.themes.ThemeManager;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

import unnamed.InsetsListener;
import unnamed.VolleyHolder;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonObjectRequest;
import unnamed.ThemeResponseListener;
import unnamed.BaseActivity;
import com.android.volley.RequestQueue;
import androidx.core.view.ViewCompat;
import unnamed.AppUtils;
import unnamed.AnalyticsLogger;

public class PremiumThemesActivity extends BaseActivity implements JarvisThemeAdapter.OnThemeClickListener {
    public PremiumThemesActivity activity;
    /**
     * Both endpoints pass through ServerHosts.url before use. Categories are fetched with a GET
     * request and themes with a POST.
     */
    public static final String THEMES_URL = unnamed.ServerHosts.url("https://themes.example/api/get/jarvis_themes");
    public static final String CATEGORIES_URL = unnamed.ServerHosts.url("https://themes.example/api/get/jarvis_themes/categories");

    public RecyclerView themesRecyclerView;
    public RecyclerView featuredCarousel;
    public ProgressBar progressBar;
    public TextView emptyText;
    public RequestQueue requestQueue;
    public JarvisThemeAdapter themeAdapter;
    /**
     * Tabs are built from this list in order, so the first entry becomes the leftmost tab.
     */
    public final ArrayList<String> categories = new ArrayList<>();
    public final ArrayList<TextView> tabViews = new ArrayList<>();
    /**
     * "All" works as the no-filter value in applyFilter. A tab is highlighted only when its label
     * equals this field exactly.
     */
    public String selectedCategory = "All";

    public RelativeLayout rootLayout;
    public LinearLayout tabsLayout;

    /**
     * themes holds the full set, and filteredThemes holds the visible subset. The adapter is
     * constructed with the filteredThemes list object itself.
     */
    public final ArrayList<JarvisTheme> themes = new ArrayList<>();
    public final ArrayList<JarvisTheme> filteredThemes = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_themes);
        activity = this;
        AnalyticsLogger.logScreenView(activity, "PremiumThemes");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setNavigationBarColor(Color.BLACK);
        getWindow().setStatusBarColor(Color.BLACK);

        requestQueue = Volley.newRequestQueue(this);

        rootLayout = findViewById(R.id.rootLayout);
        themesRecyclerView = findViewById(R.id.themesRecyclerView);
        featuredCarousel = findViewById(R.id.featuredCarousel);
        progressBar = findViewById(R.id.progressBar);
        emptyText = findViewById(R.id.emptyText);
        tabsLayout = findViewById(R.id.tabsLayout);

        ImageView backButton = findViewById(R.id.backButton);
        TextView headerText = findViewById(R.id.headerText);
        Typeface typeface = AppUtils.getAppTypeface(activity);
        headerText.setTypeface(typeface);
        backButton.setOnClickListener(v -> finish());

        themesRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        themeAdapter = new JarvisThemeAdapter(
                activity,
                filteredThemes,
                unnamed.ServerHosts.url("https://themes.example/"),
                this
        );

        themesRecyclerView.setAdapter(themeAdapter);
        featuredCarousel.setVisibility(View.GONE);

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new InsetsListener(28));

        // This is called last so that the views, queue and adapter exist before any response
        // callback can touch them.
        fetchCategories();
    }


    private void fetchCategories() {
        // No body is given, so Volley sends a GET. The listener tagged 0 receives the JSON
        // response and the one tagged 1 receives errors.
        JsonObjectRequest request = new JsonObjectRequest(
                CATEGORIES_URL,
                new ThemeResponseListener(this, 0),
                new ThemeResponseListener(this, 1)
        );
        requestQueue.add(request);
    }

    /**
     * Each call rebuilds every tab from scratch. Clearing tabViews together with the layout keeps
     * the list matching the layout's children.
     */
    public final void buildCategoryTabs() {
        // Remove existing tab views
        tabsLayout.removeAllViews();
        tabViews.clear();

        // Converts dp to px by truncating. For example, at density 2.75 this gives 44px horizontal
        // padding, 22px vertical padding and a 22px margin.
        int paddingH = (int) (16 * getResources().getDisplayMetrics().density);
        int paddingV = (int) (8 * getResources().getDisplayMetrics().density);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);

        for (String cat : categories) {
            TextView tv = new TextView(activity);
            tv.setText(cat);
            tv.setTextSize(12);
            tv.setTypeface(AppUtils.getAppTypeface(activity));
            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.setMarginEnd(margin);
            tv.setLayoutParams(lp);

            // choose visuals based on selection
            if (cat.equals(selectedCategory)) {
                tv.setBackground(createTabBackground());
                tv.setTextColor(0xFFFFFFFF);
            } else {
                tv.setBackgroundResource(R.drawable.tab_unselected_bg);
                tv.setTextColor(Color.parseColor("#88FFFFFF"));
            }

            // click listener
            tv.setOnClickListener(v -> onTabSelected(cat));

            tabsLayout.addView(tv);
            tabViews.add(tv);
        }
    }

    private void onTabSelected(String category) {
        // Tapping the already active tab returns early, which skips the rebuild and the refilter.
        if (selectedCategory.equals(category)) return;
        selectedCategory = category;
        // rebuild visuals so only selected tab uses the highlighted background
        buildCategoryTabs();
        applyFilter();
    }

    public final void applyFilter() {
        filteredThemes.clear();

        // "All" is compared case-sensitively, while the other categories match case-insensitively.
        // A theme whose category is null never matches, because equalsIgnoreCase(null) returns
        // false.
        if (selectedCategory.equals("All")) {
            filteredThemes.addAll(themes);
        } else {
            for (JarvisTheme theme : themes) {
                if (selectedCategory.equalsIgnoreCase(theme.getCategory())) {
                    filteredThemes.add(theme);
                }
            }
        }

        themeAdapter.updateThemes(filteredThemes);

        // Empty state
        if (filteredThemes.isEmpty()) {
            showEmptyMessage("No " + selectedCategory + " themes available");
        } else {
            emptyText.setVisibility(View.GONE);
            themesRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final JarvisTheme createDefaultTheme() {
        JarvisTheme theme = new JarvisTheme();
        // This id must stay "default_theme", because onThemeClick checks for it to reset instead
        // of opening a preview.
        theme.setId("default_theme");
        theme.setName("Default Theme");
        theme.setPrice("free");
        theme.setCategory("All");

        // Resolve the preview drawable by name
        int resId = getResources().getIdentifier("default_theme_preview", "drawable", getPackageName());
        if (resId == 0) {
            // fallback placeholder
            resId = R.drawable.placeholder_theme;
        }
        theme.setThumbPath("android.resource://" + getPackageName() + "/" + resId);

        return theme;
    }

    public final android.graphics.drawable.Drawable createTabBackground() {
        // create a pill-shaped drawable in the app's primary color
        String primary = "#503f97ab";

        android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
        gd.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        float radius = 999f; // large radius to make pill shape
        gd.setCornerRadius(radius);

        gd.setColor(Color.parseColor(primary));

        return gd;
    }

    public final void fetchThemes() {
        // Shows the spinner and hides the list and the empty text while the request runs. In this
        // method only the catch path hides the spinner again.
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        themesRecyclerView.setVisibility(View.GONE);
		try{
			JSONObject body = new JSONObject();
			body.put("myval", "YOUR_API_VALUE");
			// method 1 is POST
			JsonObjectRequest request = new JsonObjectRequest(
					1,
					THEMES_URL,
					body,
					new ThemeResponseListener(this, 2),
					new ThemeResponseListener(this, 3)
			);
			requestQueue.add(request);
		}
		catch (Exception e){
			progressBar.setVisibility(View.GONE);
			Log.e("PremiumThemes", "Request error: " + e.getMessage());
			Log.e("PremiumThemes", "Request error: " + e.getMessage());

			themes.clear();
			themes.add(createDefaultTheme());

			applyFilter();
		}
    }

    public final void showEmptyMessage(String message) {
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
        themesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RequestQueue queue = requestQueue;
        if (queue != null) {
            // cancels every pending request
            queue.cancelAll(request -> true);
        }
    }

    @Override
    public final void onThemeClick(JarvisTheme theme) {
        // If this is the default placeholder, revert to default theme instead of opening preview
        if ("default_theme".equals(theme.getId())) {
            ThemeManager.getInstance(activity).resetToDefault(activity);
            return;
        }

        Intent intent = new Intent(activity, ThemePreviewActivity.class);
        // This putExtra overload compiles only because JarvisTheme is Parcelable or Serializable.
        intent.putExtra("extra_theme", theme);
        startActivity(intent);
    }

}
