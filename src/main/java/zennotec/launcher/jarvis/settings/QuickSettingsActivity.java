/*
 * Shows a translucent full-screen sheet of shortcut tiles. onCreate decides the isPrimeUser state
 * once, from PremiumChecker and AppUtils.isAlwaysEnabled. The click handlers read that flag at tap
 * time to choose between a feature screen, the purchase page, or a bounce animation. The rest of
 * onCreate styles the sheet in code. A single accent colour with different alpha values builds a
 * rounded header background and a three-layer tile background, and each view gets its own copy of
 * these. The same colour tints the icons, and the app typeface is applied recursively to every
 * text view. finish is overridden so that every close plays the sheet's exit animation.
 */
package zennotec.launcher.jarvis.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;

import unnamed.InsetsListener;
import unnamed.WindowSecureHelper;
import unnamed.PremiumChecker;
import unnamed.BaseActivity;
import androidx.core.view.ViewCompat;
import androidx.core.graphics.ColorUtils;
import unnamed.BackPressedCallback;
import unnamed.AppUtils;
import unnamed.AnalyticsLogger;

/**
 * Translucent quick-settings sheet. Tapping outside the sheet closes it, and the tiles open either
 * feature screens or the purchase page (NewBillingPage) depending on isPrimeUser.
 */
public class QuickSettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public QuickSettingsActivity activity;
    /**
     * This is set once in onCreate and read by the click lambdas when tapped, so changes in
     * premium state after launch are not seen until the activity is recreated.
     */
    public boolean isPrimeUser = false;
    public RelativeLayout rootLayout;
    public LinearLayout bottomSheet;

    public LinearLayout liveWallpaperItem;
    public LinearLayout wallpaperItem;
    public LinearLayout setDefaultHomeRow;
    public LinearLayout homeWidgetItem;
    public LinearLayout themesItem;
    public LinearLayout diyItem;
    public LinearLayout parallaxItem;

    public ImageView settingsGear;
    public ImageView checkIcon;
    public ImageView arrowIcon;
    public TextView setDefaultText;
    public TextView quickActionsHeader;
    public TextView customiseHeader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AnalyticsLogger.logScreenView(activity, "QuickSettings");
        Window window = getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, which are made
        // transparent here so the content shows through.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        setContentView(R.layout.activity_quick_settings);
        // On API 31 and above, extra layout flags are applied and the decor view gets a
        // semi-transparent black backdrop behind the sheet.
        if (Build.VERSION.SDK_INT >= 31) {
            WindowSecureHelper.applyLayoutFlags(window.getAttributes());
            getWindow().getDecorView().setBackgroundColor(Color.parseColor("#80000000"));
        }

        rootLayout = findViewById(R.id.quick_settings_root);
        bottomSheet = findViewById(R.id.bottom_sheet_container);
        setDefaultHomeRow = findViewById(R.id.set_default_home_row);
        settingsGear = findViewById(R.id.settings_gear);
        homeWidgetItem = findViewById(R.id.item_home_widget);
        themesItem = findViewById(R.id.item_themes);
        diyItem = findViewById(R.id.item_diy);
        parallaxItem = findViewById(R.id.item_4d_parallax);
        liveWallpaperItem = findViewById(R.id.item_live_wallpaper);
        wallpaperItem = findViewById(R.id.item_wallpaper);

        checkIcon = findViewById(R.id.ic_check);
        arrowIcon = findViewById(R.id.ic_arrow);
        setDefaultText = findViewById(R.id.set_default_text);
        quickActionsHeader = findViewById(R.id.quick_actions_header);
        customiseHeader = findViewById(R.id.customise_header);

        boolean isPremium = PremiumChecker.isPremium(activity);
        boolean isLaunchedByDefault = AppUtils.isAlwaysEnabled(activity);

        // isPrimeUser is true only for a premium user whose isAlwaysEnabled check is false. This
        // state shows the get_prime text with a crown icon, and every other combination shows the
        // set-as-default text with a check icon.
        if (isPremium && !isLaunchedByDefault) {
            isPrimeUser = true;
            setDefaultText.setText(R.string.get_prime);
            checkIcon.setImageResource(R.drawable.d_crown);
        } else {
            isPrimeUser = false;
            setDefaultText.setText(R.string.set_as_default_home);
            checkIcon.setImageResource(R.drawable.baseline_check_24);
        }

        // A tap on the dimmed root closes the sheet. The sheet's own empty listener consumes taps
        // so they don't reach the root.
        rootLayout.setOnClickListener(v -> finish());
        bottomSheet.setOnClickListener(v -> {
            // no-op: prevents background click passing through
        });

        setDefaultHomeRow.setOnClickListener(v -> {
            AnalyticsLogger.logEvent(activity, "clicked_set_launcher_default");
            // In the isPrimeUser state this row opens the purchase page; otherwise it asks
            // AppUtils to make this launcher the default home.
            if (isPrimeUser) {
                Intent primeIntent = new Intent(activity, NewBillingPage.class);
                startActivity(primeIntent);
            } else {
                AppUtils.setJarvisAsDefaultLauncher(activity);
            }
        });
        settingsGear.setOnClickListener(v -> {
            AnalyticsLogger.logEvent(activity, "clicked_quick_settings");
            Intent settingsIntent = new Intent(activity, SettingsPage2.class);
            startActivity(settingsIntent);
            // The opened settings page slides up while this sheet stays in place with no
            // animation.
            overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);
        });
        homeWidgetItem.setOnClickListener(v -> {
            AnalyticsLogger.logEvent(activity, "clicked_home_widget");
            Intent intent = new Intent(activity, CustomizeActivity.class);
            startActivity(intent);
        });
        themesItem.setOnClickListener(v -> {
            AnalyticsLogger.logEvent(activity, "clicked_btn_themes");
            Intent intent;
            // The themes and live wallpaper tiles open the purchase page when isPrimeUser is true
            // and their own screen otherwise.
            if (isPrimeUser) {
                intent = new Intent(activity, NewBillingPage.class);
            } else {
                intent = new Intent(activity, ThemeActivity.class);
            }
            startActivity(intent);
        });
        diyItem.setOnClickListener(v -> {
            AnalyticsLogger.logEvent(activity, "clicked_diy_theme");
            Intent intent;
            // The DIY and parallax tiles work the other way round: isPrimeUser opens the feature,
            // and otherwise the tapped tile plays a horizontal bounce and nothing opens.
            if (isPrimeUser) {
                intent = new Intent(activity, ThemeCustomizeActivity.class);
                startActivity(intent);
            } else {
                AppUtils.animateClickHehe(
                        activity,
                        v,
                        900,
                        AppUtils.ANimationType.BOUNCE_HORIZONTAL,
                        true
                );
            }
        });
        parallaxItem.setOnClickListener(v -> {
            AnalyticsLogger.logEvent(activity, "clicked_4d_parallax_wallpaper");
            Intent intent;
            if (isPrimeUser) {
                intent = new Intent(activity, ParallaxWallpaperActivity.class);
                startActivity(intent);
            } else {
                AppUtils.animateClickHehe(
                        activity,
                        v,
                        900,
                        AppUtils.ANimationType.BOUNCE_HORIZONTAL,
                        true
                );
            }
        });
        liveWallpaperItem.setOnClickListener(v -> {
            AnalyticsLogger.logEvent(activity, "clicked_live_wallpaper");
            Intent intent;
            if (!isPrimeUser) {
                intent = new Intent(activity, LiveWallpaperActivity.class);
            } else {
                intent = new Intent(activity, NewBillingPage.class);
            }
            startActivity(intent);
        });
        wallpaperItem.setOnClickListener(v -> {
            AnalyticsLogger.logEvent(activity, "clicked_wallpapers");
            Intent intent = new Intent(activity, WallpaperActivity.class);
            startActivity(intent);
        });
        // One accent colour is reused throughout. ColorUtils.setAlphaComponent replaces its alpha
        // each time, so for example 77 gives about 30% opacity, whatever alpha the string carries.
        int color = Color.parseColor("#503f97ab");

        Typeface typeface = AppUtils.getAppTypeface(activity);
        // Starts from the sheet so that every nested TextView gets the app typeface.
        applyTypeface((ViewGroup) bottomSheet, typeface);
        // --- Background for headers (quick actions/customise) ---
        // A stroke layer with a low-alpha fill layer drawn over it.
        android.graphics.drawable.GradientDrawable borderStroke = new android.graphics.drawable.GradientDrawable();
        borderStroke.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        // top-right corner 12dp, the other corners 4dp
        float[] headerRadii = {dpToPx(4), dpToPx(4), dpToPx(12), dpToPx(12), dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4)};
        borderStroke.setCornerRadii(headerRadii);
        // The outer layer of the header background is a 1dp stroke with no fill.
        borderStroke.setStroke(dpToPx(1), ColorUtils.setAlphaComponent(color, 77));

        android.graphics.drawable.GradientDrawable headerFill = new android.graphics.drawable.GradientDrawable();
        headerFill.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        headerFill.setCornerRadii(headerRadii);
        headerFill.setColor(ColorUtils.setAlphaComponent(color, 13)); // low-alpha fill

        android.graphics.drawable.LayerDrawable headerLayer = new android.graphics.drawable.LayerDrawable(
                new android.graphics.drawable.Drawable[]{borderStroke, headerFill}
        );
        // the fill sits over the border with a small inset so the stroke stays visible
        headerLayer.setLayerInset(1, dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1)); // inset the fill slightly

        if (quickActionsHeader != null) quickActionsHeader.setBackground(headerLayer);
        // newDrawable from the constant state gives this header its own Drawable instance with the
        // same shape. A single Drawable instance holds one set of bounds and one callback, so it
        // cannot back two views.
        if (customiseHeader != null) customiseHeader.setBackground(headerLayer.getConstantState().newDrawable());
// --- end headers ---

        // --- Background for action/tiles (set default, home widget, themes etc.) ---
// layer 0: stroke-only rectangle, radius 15dp, stroke 3dp;
// layer 1: stroke-only rectangle, radius 13dp, stroke 2dp;
// layer 2: filled rectangle, radius 12dp, stroke 1dp.
        android.graphics.drawable.GradientDrawable strokeOuter = new android.graphics.drawable.GradientDrawable();
        strokeOuter.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        strokeOuter.setCornerRadius(dpToPx(15));
        // Worked example at density 3: the outer layer has a 9px stroke at the edge. The middle
        // layer is inset 3px with a 6px stroke. The inner fill is inset 9px with a 3px full-alpha
        // border and a 36px radius.
        strokeOuter.setStroke(dpToPx(3), ColorUtils.setAlphaComponent(color, 40)); // low alpha

        android.graphics.drawable.GradientDrawable strokeMiddle = new android.graphics.drawable.GradientDrawable();
        strokeMiddle.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        strokeMiddle.setCornerRadius(dpToPx(13));
        strokeMiddle.setStroke(dpToPx(2), ColorUtils.setAlphaComponent(color, 100)); // stronger stroke

        android.graphics.drawable.GradientDrawable fillInner = new android.graphics.drawable.GradientDrawable();
        fillInner.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        fillInner.setCornerRadius(dpToPx(12));
        fillInner.setColor(ColorUtils.setAlphaComponent(color, 25)); // low fill alpha (25/255, about 10%)
        fillInner.setStroke(dpToPx(1), color);

        android.graphics.drawable.LayerDrawable tileLayer = new android.graphics.drawable.LayerDrawable(
                new android.graphics.drawable.Drawable[]{strokeOuter, strokeMiddle, fillInner}
        );
        // adjust insets so the inner fill sits slightly inside the strokes
        tileLayer.setLayerInset(0, 0, 0, 0, 0);
        // Insetting the middle ring by 1dp lets it overlap the outer 3dp stroke rather than sit
        // outside it.
        tileLayer.setLayerInset(1, dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
        // A 3dp inset places the fill edge at the inner edge of the outer stroke, so the rings
        // frame it.
        tileLayer.setLayerInset(2, dpToPx(3), dpToPx(3), dpToPx(3), dpToPx(3));

// Apply the tileLayer to the action items
        if (setDefaultHomeRow != null) {
            // Only the first row uses tileLayer itself. Every other tile gets a separate copy for
            // the same single-view reason as the headers.
            setDefaultHomeRow.setBackground(tileLayer);
        }
        if (homeWidgetItem != null) homeWidgetItem.setBackground(tileLayer.getConstantState().newDrawable());
        if (themesItem != null) themesItem.setBackground(tileLayer.getConstantState().newDrawable());
        if (diyItem != null) diyItem.setBackground(tileLayer.getConstantState().newDrawable());
        if (parallaxItem != null) parallaxItem.setBackground(tileLayer.getConstantState().newDrawable());
        if (liveWallpaperItem != null) liveWallpaperItem.setBackground(tileLayer.getConstantState().newDrawable());
        if (wallpaperItem != null) wallpaperItem.setBackground(tileLayer.getConstantState().newDrawable());

// Tint icons with the accent color.
        tintImageView(color, settingsGear);
        // tintImageView does nothing for views that are not ImageViews, including a null result
        // from findViewById.
        tintImageView(color, checkIcon);
        tintImageView(color, arrowIcon);

        tintImageView(color, findViewById(R.id.ic_home_widget));

        tintImageView(color, findViewById(R.id.ic_themes));
        tintImageView(color, findViewById(R.id.ic_diy));
        tintImageView(color, findViewById(R.id.ic_4d_parallax));
        tintImageView(color, findViewById(R.id.ic_live_wallpaper));
        tintImageView(color, findViewById(R.id.ic_wallpaper));

        // The callback is registered with this activity as the lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(QuickSettingsActivity.this, 4));

        // Container spacing
        ViewCompat.setOnApplyWindowInsetsListener(bottomSheet, new InsetsListener(29));
    }

    /**
     * Every close path runs through here, including the outside tap and the back callback. The
     * exit animation is set right after super.finish so that it applies to this transition.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.quick_settings_exit);
    }

    /**
     * Convert DP to PX based on device density.
     */
    public final int dpToPx(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }

    /**
     * Walks the tree depth-first. TextView subclasses such as Button also match the first branch,
     * and a null root returns at once.
     */
    public static void applyTypeface(ViewGroup root, Typeface typeface) {
        if (root == null) return;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                applyTypeface((ViewGroup) child, typeface);
            }
        }
    }

    public static void tintImageView(int color, View v) {
        if (v instanceof ImageView) {
            ((ImageView) v).setColorFilter(color);
        }
    }
}
