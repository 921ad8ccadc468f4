/*
 * Hosts the wallpaper tabs: a ViewPager2 driven by WallpaperPagerAdapter, kept in step with a
 * styled bottom navigation bar through a page-change callback and an item-selected listener.
 * onCreate picks the starting page from the start_tab extra or the saved wallpaper_last_page
 * preference. It also shows a one-time onboarding hint and opens a non-cancelable no-internet
 * dialog when no network is connected. The dialog is kept in a field so onDestroy can dismiss it.
 */
package zennotec.launcher.jarvis.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import zennotec.launcher.jarvis.R;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.AnalyticsLogger;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.DelayedAction;
import unnamed.PageChangeCallback;
import unnamed.TaskDispatcher;
import unnamed.WallpaperPagerAdapter;
import unnamed.WindowSecureHelper;

public class WallpaperContainerActivity extends BaseActivity {

    /**
     * Fallback when neither the start_tab extra nor a saved page exists; selectTab maps it to the
     * static tab.
     */
    public static final int DEFAULT_PAGE = 0;

    public ViewPager2 viewPager;
    public BottomNavigationView bottomNavigation;
    /**
     * Set only when the offline dialog is created; null otherwise.
     */
    private Dialog noInternetDialog;
    /**
     * Setup runs in a fixed order: layout, bar and nav styling, hint, adapter, initial page,
     * listeners, then the connectivity check. The initial selectTab runs before the listeners are
     * registered.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallpaper_container);
        AnalyticsLogger.logScreenView(this, "WallpaperContainer");

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Force Black Status & Navigation Bars
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);

        viewPager = findViewById(R.id.view_pager);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        // --- 🎨 NEON CYAN THEME ---
        // Define Colors
        int alphaCyan = Color.parseColor("#503f97ab"); // Active Item Color (Cyan)
        // Both colors are ARGB strings, so the leading byte makes them translucent.
        int alphaCyanStroke = Color.parseColor("#80ffffff"); // Inactive Item Color (translucent white)

        // 1. Bar Background: dark translucent with a Cyan Border
        android.graphics.drawable.GradientDrawable navBackground = new android.graphics.drawable.GradientDrawable();
        navBackground.setColor(Color.parseColor("#cc111111")); // Dark transparent background
        // Pill-shaped bar with a 2 px outline in the active color.
        navBackground.setCornerRadius(50f);
        navBackground.setStroke(2, alphaCyan); // Cyan Glow Border
        bottomNavigation.setBackground(navBackground);
        // ColorStateList uses the first state set that matches, so checked comes before the
        // negated (unchecked) state, and colors pair with states by index.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},  // Checked state
                new int[]{-android.R.attr.state_checked}  // Unchecked state
        };
        int[] colors = new int[]{
                alphaCyan,
                alphaCyanStroke
        };
        ColorStateList csl = new ColorStateList(states, colors);

        // Apply the colors
        bottomNavigation.setItemIconTintList(csl);
        bottomNavigation.setItemTextColor(csl);
        // 3. ONBOARDING HINT (shown only once)
        SharedPreferences prefs = getSharedPreferences("JarvisPrefs", MODE_PRIVATE);
        // A missing key counts as not shown.
        boolean hasShownHint = prefs.getBoolean("wallpaper_onboarding_shown_v2", false);

        // The flag is saved right away, before the hint hides, so the hint appears only once even
        // if the screen closes early.
        if (!hasShownHint) {
            TextView hint = findViewById(R.id.tv_onboarding_hint);
            hint.setVisibility(View.VISIBLE);

            // Style it
            android.graphics.drawable.GradientDrawable hintBg = new android.graphics.drawable.GradientDrawable();
            hintBg.setColor(Color.parseColor("#503f97ab"));
            hintBg.setCornerRadius(30f);
            hint.setBackground(hintBg);
            hint.setTextColor(Color.WHITE);

            // Animations to get user's attention
            YoYo.with(Techniques.Pulse).duration(1000).repeat(5).playOn(bottomNavigation);
            YoYo.with(Techniques.FadeInDown).duration(1000).playOn(hint);

            // Auto-hide after 6 seconds
            Runnable autoHide = new DelayedAction(1, hint);
            // Posted on the main looper; the same Runnable goes to the click listener, so a tap
            // and the timeout trigger the same hide action.
            new Handler(Looper.getMainLooper()).postDelayed(autoHide, 6000);

            // If they click it manually
            hint.setOnClickListener(new ClickActionListener(this, 27, autoHide));
            // Save that they have seen the tips
            prefs.edit().putBoolean("wallpaper_onboarding_shown_v2", true).apply();
        }
        // Setup Adapter
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(this);
        // The adapter is attached before setCurrentItem, so the target page exists when the page
        // is set.
        viewPager.setAdapter(adapter);

        int targetPage = 0;

        // An explicit start_tab extra wins even when it equals the default; only its absence falls
        // back to the saved page. Neither value is range-checked here.
        if (getIntent().hasExtra("start_tab")) {
            // Priority 1: Intent extra
            targetPage = getIntent().getIntExtra("start_tab", DEFAULT_PAGE);
        } else {
            // Priority 2: Saved Preference (Memory)
            SharedPreferences p = getSharedPreferences("JarvisPrefs", MODE_PRIVATE);
            targetPage = p.getInt("wallpaper_last_page", DEFAULT_PAGE);
        }

        // Apply
        if (viewPager.isFakeDragging()) {
            // Thrown instead of changing the page while a fake drag is in progress.
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        // false jumps straight to the page without the smooth-scroll animation.
        viewPager.setCurrentItem(targetPage, false);
        // The bottom nav is synced by hand because the page callback is registered only afterwards
        // and does not see this change.
        selectTab(targetPage); // Helper to sync bottom nav

        // Swipe Listener (Selects tab -> Changes Page)
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(2, this));

        // Click Listener (Selects Page)
        bottomNavigation.setOnItemSelectedListener(new TaskDispatcher(29, this));

        // Treated as offline if the service is unavailable, there is no active network, or it is
        // neither connected nor connecting.
        boolean connected = false;
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
        if (!connected) {

            // 1. Create a new Dialog
            Dialog dialog = new Dialog(this);
            // Kept so onDestroy can dismiss it; a dialog still showing when its activity is
            // destroyed leaks its window.
            noInternetDialog = dialog;

            // 2. Set the layout you just created
            dialog.setContentView(R.layout.dialog_no_internet);

            // 3. Make the dialog NON-CANCELABLE (Back button won't close it)
            dialog.setCancelable(false);

            // 4. Make the background transparent so the rounded corners show effectively
            if (dialog.getWindow() != null) {
                // The transparent window background lets the layout's own rounded shape show; the
                // width matches the screen and the height wraps the content.
                dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(android.view.Gravity.CENTER);
                // Blur behind the dialog is only requested on API 31 and up.
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                    dialog.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                    WindowSecureHelper.applyLayoutFlags(dialog.getWindow().getAttributes());
                }
            }

            // 5. Find the Retry Button
            TextView btnRetry = dialog.findViewById(R.id.btn_retry);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvMessage = dialog.findViewById(R.id.tv_message);
            // APPLY THE TYPEFACE HERE
            tvTitle.setTypeface(AppUtils.getAppTypeface(this));
            tvMessage.setTypeface(AppUtils.getAppTypeface(this));
            btnRetry.setTypeface(AppUtils.getAppTypeface(this));
            // The retry button gets a rounded fill in the same active color as the nav bar.
            android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
            shape.setColor(Color.parseColor("#503f97ab")); // The Cyan Glow Color
            shape.setCornerRadius(20f); // Very rounded corners
            btnRetry.setBackground(shape);
            // The retry listener receives the dialog itself.
            btnRetry.setOnClickListener(new ClickActionListener(this, 28, dialog));

            // 6. Show the dialog
            dialog.show();
        }
    }

    /**
     * Maps page index to nav item: 0 static, 1 live, 2 parallax; any other index leaves the
     * selection unchanged.
     */
    public final void selectTab(int index) {
        // Simple visual sync
        switch (index) {
            case 0: bottomNavigation.setSelectedItemId(R.id.nav_static); break;
            case 1: bottomNavigation.setSelectedItemId(R.id.nav_live); break;
            case 2: bottomNavigation.setSelectedItemId(R.id.nav_parallax); break;
        }
    }

    /**
     * Dismisses the dialog only if it is still showing, then drops the reference before the window
     * goes away.
     */
    @Override
    protected void onDestroy() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        noInternetDialog = null;
        super.onDestroy();
    }

}
