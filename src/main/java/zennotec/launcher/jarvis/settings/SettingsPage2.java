/*
 * Builds the launcher's settings screen and keeps it in sync with live state. onCreate binds views
 * from the layout and styles them with layered drawables built around one theme color. It also
 * applies the app typeface to the whole view tree, starts a native ad load for non-pro users and
 * wires each row to a click or switch listener. onResume then re-reads whether this app is the
 * default home app, the pro flag and the accessibility service state. From these it refreshes the
 * status cards, starts or hides the grace-period timer and reconciles the double-tap switch, while
 * onPause stops the timer and onDestroy releases the loaded ad.
 */
package zennotec.launcher.jarvis.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;

import unnamed.ActionRunnable2;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import androidx.core.graphics.ColorUtils;
import unnamed.DelayedRunnable;
import unnamed.WindowHost;
import unnamed.SettingsClickListener2;
import unnamed.SettingsSwitchListener;
import unnamed.TypedHolder;
import unnamed.VersionLongClickListener;

public class SettingsPage2 extends BaseActivity {

    /**
     * Built in onCreate only when the user is not pro, so it stays null for pro users; onDestroy
     * checks for null before reading its loaded ad.
     */
    public TypedHolder adLoader;

    // Handler for the live timer
    public final Handler handler = new Handler();

    /**
     * Bound in onCreate; onResume hides it for pro users, and for everyone else the timer runnable
     * is posted instead.
     */
    public TextView tvGracePeriodTimer;

    public boolean isInitialized = false;

    // Set while waiting for a result from the Accessibility Settings screen
    public boolean doubleTapSyncPending = false;

    // Timer runnable, posted in onResume for non-pro users
    public final ActionRunnable2 timerRunnable = new ActionRunnable2(23, this);

    // Shows or hides the status cards and sizes them to share the deck
    private void updateStatusDeckUI() {
        // Both inputs are read fresh on every call, so the deck follows changes made while the
        // screen was in the background.
        boolean isDefault = isDefaultLauncher();
        boolean isAlwaysEnabled = AppUtils.isAlwaysEnabled(activity);

        // Find the container
        LinearLayout statusDeck = findViewById(R.id.statusDeckContainer);
        // Fixed card height of 160dp converted to pixels; at density 2.0 that is 320px, at 3.0 it
        // is 480px.
        int heightInPx = (int) (160 * getResources().getDisplayMetrics().density);

        // Define Layouts
        LinearLayout.LayoutParams fullWidthParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heightInPx);
        // Zero weight lets the MATCH_PARENT width fill the row on its own when only one card is
        // shown.
        fullWidthParams.weight = 0f;
        fullWidthParams.setMargins(0, 0, 0, 0);

        // Zero width with weight 1 makes LinearLayout hand out the free width by weight, so two
        // cards with weight 1 each get equal halves.
        LinearLayout.LayoutParams splitParams = new LinearLayout.LayoutParams(
                0, heightInPx);
        splitParams.weight = 1f;

        // --- CASE 1: DEFAULT LAUNCHER + PRO ---
        // Hide the whole deck
        if (isDefault && isAlwaysEnabled) {
            // Each card reference is null-checked because the layout may lack it; the deck
            // container itself is looked up again on every call.
            if (cardSystemIntegrity != null) cardSystemIntegrity.setVisibility(View.GONE);
            if (cardPowerLevel != null) cardPowerLevel.setVisibility(View.GONE);
            if (statusDeck != null) statusDeck.setVisibility(View.GONE);
        }

        // --- CASE 2: DEFAULT LAUNCHER + NON PRO ---
        // Hide Integrity, show Upgrade at full width
        else if (isDefault) {
            // The deck is made visible in each of the three remaining cases, since an earlier call
            // may have hidden it.
            if (statusDeck != null) statusDeck.setVisibility(View.VISIBLE);
            if (cardSystemIntegrity != null) {
                cardSystemIntegrity.setVisibility(View.GONE);
            }
            if (cardPowerLevel != null) {
                cardPowerLevel.setVisibility(View.VISIBLE);
                cardPowerLevel.setLayoutParams(fullWidthParams);
            }
        }

        // --- CASE 3: NOT DEFAULT + PRO ---
        // Hide Upgrade, show Integrity at full width
        else if (isAlwaysEnabled) {
            if (statusDeck != null) statusDeck.setVisibility(View.VISIBLE);
            if (cardPowerLevel != null) cardPowerLevel.setVisibility(View.GONE);
            if (cardSystemIntegrity != null) {
                cardSystemIntegrity.setVisibility(View.VISIBLE);
                cardSystemIntegrity.setLayoutParams(fullWidthParams);
            }
        }

        // --- CASE 4: NOT DEFAULT + NON PRO ---
        // Show Both, sharing space
        else {
            if (statusDeck != null) statusDeck.setVisibility(View.VISIBLE);

            // Left Side (Set Default) - Takes up half space
            if (cardSystemIntegrity != null) {
                cardSystemIntegrity.setVisibility(View.VISIBLE);
                // Margins here are raw pixels, not dp: 16px on the right of the left card plus
                // 16px on the left of the right card form the gap between them.
                splitParams.setMargins(0, 0, 16, 0); // Keep margin
                cardSystemIntegrity.setLayoutParams(splitParams);
            }

            // Right Side (Upgrade) - Takes up half space
            if (cardPowerLevel != null) {
                cardPowerLevel.setVisibility(View.VISIBLE);
                // Unlike the left card, this one gets a fresh params object with wrap-content
                // height instead of the fixed 160dp height.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.weight = 1f;
                param.setMargins(16, 0, 0, 0);
                cardPowerLevel.setLayoutParams(param);
            }
        }
    }

    // Context reference
    public SettingsPage2 activity;
    public TextView tvSystemStatus;
    // UI References
    public TextView tvPrimeStatus;
    public ImageView iconSystemStatus;
    public ImageView ivBack;
    public FrameLayout cardThemes, cardWallpapers, cardInterface, cardVisualFx;
    public LinearLayout rowHomeBackground, rowHomePageWidgets, rowFonts ,rowUtilSoundEffect, rowPrimeVersion,rowLanguage;
    public LinearLayout cardSystemIntegrity;
    public LinearLayout cardPowerLevel;
    public TextView tvTitle;

    // Headers
    public TextView headerCore, headerSearch, headerGestures, headerSystem;

    public TextView tvVersionCode;

    public static final int defaultFlags =
            0;
    public TextView btnSetDefault;
    public TextView btnUpgradePrime;
    public TextView homeCustomize;
    // Logic Rows
    public LinearLayout rowNotificationBadge, rowAppLocker, rowHideApp, rowDoubleTapLock, rowHomeAnimations, rowReturnAnimations, rowShowNewApps, rowShowRecentSearched, rowTime, rowEditJarvisText, rowTutorial, rowPrivacy, rowSupport, rowMoreCreations,rowRestartLauncher;
    public SwitchCompat switchDoubleTap;
    public SwitchCompat switchShowNewApps;
    public SwitchCompat switchShowRecentSearched;
    // Native ad placeholder
    public FrameLayout nativeAdContainer;

    /**
     * Walks the tree depth first; TextView is checked before ViewGroup, so any TextView subclass,
     * including SwitchCompat and buttons, gets the typeface, and recursion only enters containers.
     * A null root returns at once.
     */
    public static void applyTypefaceRecursively(ViewGroup viewGroup, Typeface typeface) {
        if (viewGroup == null) return;

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                // Recursively apply to nested ViewGroups (e.g., LinearLayouts)
                applyTypefaceRecursively((ViewGroup) child, typeface);
            }
        }
    }

    /**
     * Truncates rather than rounds: 15dp at density 2.75 gives 41.25, returned as 41.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    // Helper to create the Triple-Ring Rounded Background
    public final LayerDrawable createCardBackground(int baseColor) {
        // Each call builds three new GradientDrawables, so every caller gets its own instance and
        // no bounds or state are shared between views.
        int cornerRadius = dpToPx(15);
        int strokeWidth = dpToPx(3);

        // Layer 1: Outer Glow Ring (Faint)
        GradientDrawable glowRing = new GradientDrawable();
        glowRing.setShape(GradientDrawable.RECTANGLE);
        glowRing.setCornerRadius(cornerRadius);
        // Alpha is on a 0 to 255 scale, so 40 gives about 16% opacity for this outer stroke, 100
        // about 39% for the middle stroke and 25 about 10% for the inner fill.
        glowRing.setStroke(strokeWidth, ColorUtils.setAlphaComponent(baseColor, 40));

        // Layer 2: Middle Border Ring (Solid Outline)
        GradientDrawable midRing = new GradientDrawable();
        midRing.setShape(GradientDrawable.RECTANGLE);
        // Radii shrink as the insets grow (15dp, 13dp, 12dp) so the nested outlines keep roughly
        // parallel curves.
        midRing.setCornerRadius(dpToPx(13));
        midRing.setStroke(dpToPx(2), ColorUtils.setAlphaComponent(baseColor, 100));

        // Layer 3: Inner Content Ring (Tinted Fill + Border)
        GradientDrawable innerRing = new GradientDrawable();
        innerRing.setShape(GradientDrawable.RECTANGLE);
        innerRing.setCornerRadius(dpToPx(12));
        innerRing.setColor(ColorUtils.setAlphaComponent(baseColor, 25));
        innerRing.setStroke(dpToPx(1), baseColor);

        LayerDrawable layers = new LayerDrawable(new Drawable[]{glowRing, midRing, innerRing});
        layers.setLayerInset(0, 0, 0, 0, 0);
        // Layer 0 fills the whole bounds, layer 1 sits 1dp inside it and layer 2 sits 3dp inside,
        // leaving the outer strokes visible around the tinted inner ring; later layers draw on
        // top.
        layers.setLayerInset(1, dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
        layers.setLayerInset(2, dpToPx(3), dpToPx(3), dpToPx(3), dpToPx(3));

        return layers;
    }

    /**
     * Asks the package manager which activity would handle a HOME intent by default and compares
     * that activity's package with this app's; true only when they are equal.
     */
    public final boolean isDefaultLauncher() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        // MATCH_DEFAULT_ONLY limits resolution to filters that carry the DEFAULT category, as a
        // real home press would.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // Safety check to prevent NullPointerException
        if (resolveInfo == null) return false;

        return getPackageName().equals(resolveInfo.activityInfo.packageName);
    }

    /**
     * Looks the label up again on each call, so it can only run after setContentView; onCreate
     * calls it last.
     */
    public final void setVersionLabel() {
        tvVersionCode = findViewById(R.id.tvVersionCode);
        if (tvVersionCode != null) {
            try {
                String versionName = getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionName;
                // Prefix depends on the pro flag: a versionName of "2.1" shows "Pro v2.1" for pro
                // users and "v2.1" otherwise.
                if (AppUtils.isAlwaysEnabled(activity)) {
                    tvVersionCode.setText("Pro v" + versionName);
                }else
                    tvVersionCode.setText("v" + versionName);


                // The long-click handler is attached only when the version lookup succeeded.
                tvVersionCode.setOnLongClickListener(new VersionLongClickListener(this));
            } catch (Exception e) {
                // getPackageInfo throws a checked NameNotFoundException; on that or any other
                // exception the label is hidden.
                tvVersionCode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Plain value for one language entry: a display name, a code and whether it is the current
     * selection; the fields are package-private and mutable.
     */
    public static class LanguageModel {
        String name, code;
        boolean isSelected;

        public LanguageModel(String name, String code, boolean isSelected) {
            this.name = name;
            this.code = code;
            this.isSelected = isSelected;
        }
    }

    /**
     * Order matters: setContentView comes first so every findViewById below has a tree to search,
     * and the activity field is set before any AppUtils call receives it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_page_2);
        this.activity = this;

        // 1. UI Binds
        cardSystemIntegrity = findViewById(R.id.cardSystemIntegrity);
        cardPowerLevel = findViewById(R.id.cardPowerLevel);


        tvSystemStatus = findViewById(R.id.tvSystemStatus);
        tvPrimeStatus = findViewById(R.id.tvPrimeStatus);
        btnSetDefault = findViewById(R.id.btnSetDefault);
        btnUpgradePrime = findViewById(R.id.btnUpgradePrime);
        iconSystemStatus = findViewById(R.id.iconSystemStatus);
        ivBack = findViewById(R.id.ivBack);
        tvGracePeriodTimer = findViewById(R.id.tvGracePeriodTimer);
        // 3. Navigation (Common for all cases)
        if (ivBack != null) ivBack.setOnClickListener(new SettingsClickListener2(this, 0));


        cardThemes = findViewById(R.id.cardThemes);
        cardWallpapers = findViewById(R.id.cardWallpapers);
        cardInterface = findViewById(R.id.cardInterface);
        cardInterface = findViewById(R.id.cardInterface);
        cardVisualFx = findViewById(R.id.cardVisualFX);


        nativeAdContainer = findViewById(R.id.flNativeAdPlaceHolder);

        rowNotificationBadge = findViewById(R.id.rowNotificationBadge);
        rowAppLocker = findViewById(R.id.rowAppLocker);
        rowHideApp = findViewById(R.id.rowHideApp);
        rowDoubleTapLock = findViewById(R.id.rowDoubleTapLock);
        switchDoubleTap = findViewById(R.id.switchDoubleTap);
        rowHomeAnimations = findViewById(R.id.rowHomeAnimations);
        rowReturnAnimations = findViewById(R.id.rowReturnAnimations);
        rowShowNewApps = findViewById(R.id.rowShowNewApps);
        rowShowRecentSearched = findViewById(R.id.rowShowRecentSearched);
        rowUtilSoundEffect = findViewById(R.id.rowUtilSoundEffect);
        switchShowNewApps = findViewById(R.id.switchShowNewApps);
        switchShowRecentSearched = findViewById(R.id.switchShowRecentSearched);
        rowTime = findViewById(R.id.rowTime);
        rowEditJarvisText = findViewById(R.id.rowEditJarvisText);
        rowTutorial = findViewById(R.id.rowTutorial);
        rowPrivacy = findViewById(R.id.rowPrivacy);
        rowSupport = findViewById(R.id.rowSupport);
        rowMoreCreations = findViewById(R.id.rowMoreCreations);
        rowRestartLauncher = findViewById(R.id.rowRestartLauncher);
        rowPrimeVersion = findViewById(R.id.rowPrimeVersion);
        rowLanguage = findViewById(R.id.rowLanguage);



        tvTitle = findViewById(R.id.tvTitle);
        headerCore = findViewById(R.id.headerCore);
        headerGestures = findViewById(R.id.headerGestures);
        headerSystem = findViewById(R.id.headerSystem);
        headerSearch = findViewById(R.id.headerSearch);
        rowHomeBackground = findViewById(R.id.rowHomeBackground);
        rowHomePageWidgets = findViewById(R.id.rowHomePageWidgets);
        rowFonts = findViewById(R.id.rowFonts);
        homeCustomize = findViewById(R.id.homeCustomize);

        // 1. Apply Theme Color correctly
        boolean featureFlag = AppUtils.featureFlag;
        // This one color drives the back arrow tint, the header and card drawables and the checked
        // switch tracks below.
        int themeColor = Color.parseColor("#503f97ab");


        // 5. Apply Color Filters & Backgrounds
        if (ivBack != null) ivBack.setColorFilter(themeColor);
        if (tvTitle != null) tvTitle.setTextColor(Color.WHITE);
        // Prepare Header Background: outline layer plus inset fill layer
        GradientDrawable headerBg = new GradientDrawable();
        headerBg.setShape(GradientDrawable.RECTANGLE);
        // Top-right corner is rounder (12dp) than the others (4dp)
        headerBg.setCornerRadii(new float[]{
                dpToPx(4), dpToPx(4),   // top-left
                dpToPx(12), dpToPx(12), // top-right
                dpToPx(4), dpToPx(4),   // bottom-right
                dpToPx(4), dpToPx(4)    // bottom-left
        });
        headerBg.setStroke(dpToPx(1), ColorUtils.setAlphaComponent(themeColor, 77)); // 30% stroke

        GradientDrawable headerFill = new GradientDrawable();
        headerFill.setShape(GradientDrawable.RECTANGLE);
        // The fill uses the same radii array as the outline so the inset fill follows the
        // outline's shape.
        headerFill.setCornerRadii(new float[]{
                dpToPx(4), dpToPx(4),
                dpToPx(12), dpToPx(12),
                dpToPx(4), dpToPx(4),
                dpToPx(4), dpToPx(4)
        });
        headerFill.setColor(ColorUtils.setAlphaComponent(themeColor, 13)); // 5% fill

        LayerDrawable headerLayer = new LayerDrawable(new Drawable[]{headerBg, headerFill});
        // Only layer 1 is inset; its 1dp inset matches the outline's 1dp stroke so the fill starts
        // inside the border.
        headerLayer.setLayerInset(1, dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));

        // Apply to all headers
        if (headerCore != null) headerCore.setBackground(headerLayer);
        // headerCore keeps the original drawable; the other headers get newDrawable copies from
        // its constant state, so each view has its own Drawable instance while sharing the
        // underlying configuration.
        if (headerGestures != null)
            headerGestures.setBackground(headerLayer.getConstantState().newDrawable());
        if (headerSearch != null) headerSearch.setBackground(headerLayer.getConstantState().newDrawable());
        if (headerSystem != null) headerSystem.setBackground(headerLayer.getConstantState().newDrawable());
        if (homeCustomize != null)
            homeCustomize.setBackground(headerLayer.getConstantState().newDrawable());

        // 6. APPLY RETRO LAYERED BACKGROUNDS
        LayerDrawable defaultCardBg = createCardBackground(themeColor);

        if (btnSetDefault != null)
            btnSetDefault.setBackground(createCardBackground(themeColor));
        // defaultCardBg is set on cardPowerLevel only; every other card receives its own freshly
        // built background.
        if (cardPowerLevel != null) cardPowerLevel.setBackground(defaultCardBg);

        if (cardThemes != null) cardThemes.setBackground(createCardBackground(themeColor));
        if (cardWallpapers != null) cardWallpapers.setBackground(createCardBackground(themeColor));
        if (cardInterface != null)
            cardInterface.setBackground(createCardBackground(themeColor));
        if (cardVisualFx != null) cardVisualFx.setBackground(createCardBackground(themeColor));

        // 7. Apply Theme Color to SwitchCompat (The Toggle)
        if (switchDoubleTap != null) {
            // ColorStateList uses the first state set that matches, so the checked entry comes
            // first and the unchecked entry catches the rest.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // Checked State
                    new int[]{-android.R.attr.state_checked} // Unchecked State
            };

            // Colors for TRACK (The background line)
            int offColor = Color.parseColor("#ECEFF1"); // Soft Off-White Grey
            int[] trackColors = new int[]{
                    ColorUtils.setAlphaComponent(themeColor, 150), // 60% opaque when checked
                    Color.parseColor("#4DFFFFFF") // 30% opaque when unchecked
            };

            // Only the track is tinted; the thumb keeps its default colors. The same two-state
            // list is built separately for each of the three switches.
            switchDoubleTap.setTrackTintList(new ColorStateList(states, trackColors));
        }

        if (switchShowNewApps != null) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // Checked State
                    new int[]{-android.R.attr.state_checked} // Unchecked State
            };

            // Colors for TRACK (The background line)
            int[] trackColors = new int[]{
                    ColorUtils.setAlphaComponent(themeColor, 150), // 60% opaque when checked
                    Color.parseColor("#4DFFFFFF") // 30% opaque when unchecked
            };

            switchShowNewApps.setTrackTintList(new ColorStateList(states, trackColors));
        }

        if (switchShowRecentSearched != null) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // Checked State
                    new int[]{-android.R.attr.state_checked} // Unchecked State
            };

            // Colors for TRACK (The background line)
            int[] trackColors = new int[]{
                    ColorUtils.setAlphaComponent(themeColor, 150), // 60% opaque when checked
                    Color.parseColor("#4DFFFFFF") // 30% opaque when unchecked
            };

            switchShowRecentSearched.setTrackTintList(new ColorStateList(states, trackColors));
        }

        // --- APPLY CUSTOM TYPEFACE TO ALL HIERARCHY TEXT VIEWS ---
        final Typeface customTypeface = AppUtils.getAppTypeface(activity);
        // Covers the whole content view, including every view bound above; text changed later by
        // setText keeps the typeface.
        ViewGroup mainLayout = findViewById(android.R.id.content);
        applyTypefaceRecursively(mainLayout, customTypeface);


        // Ads are requested only for non-pro users; pro users never create adLoader.
        if (!AppUtils.isAlwaysEnabled(activity)) {
            adLoader = new TypedHolder(29, false);

            adLoader.loadAd(activity, "YOUR_NATIVE_AD_UNIT_ID", new WindowHost(10, this));
        }

        // 1. Click System Integrity Card
        if (cardSystemIntegrity != null) {
            // Each clickable view gets a SettingsClickListener2 with its own code; across this
            // method the codes 0 through 26 are each used exactly once, one per view.
            cardSystemIntegrity.setOnClickListener(new SettingsClickListener2(this, 19));
        }

        // 2. Click Power Level Card

        if (cardPowerLevel != null) cardPowerLevel.setOnClickListener(new SettingsClickListener2(this, 20));


        // Navigation for New Grid Cards
        cardThemes.setOnClickListener(new SettingsClickListener2(this, 1));
        cardWallpapers.setOnClickListener(new SettingsClickListener2(this, 2));
        cardInterface.setOnClickListener(new SettingsClickListener2(this, 3));
        cardVisualFx.setOnClickListener(new SettingsClickListener2(this, 4));

        // Logic Rows
        if (rowNotificationBadge != null)
            rowNotificationBadge.setOnClickListener(new SettingsClickListener2(this, 5));

        if (rowAppLocker != null) rowAppLocker.setOnClickListener(new SettingsClickListener2(this, 11));
        if (rowHideApp != null) rowHideApp.setOnClickListener(new SettingsClickListener2(this, 12));


        // --- Double Tap Lock ---
        if (rowDoubleTapLock != null && switchDoubleTap != null) {
            // Read BOTH the feature preference AND the system permission
            boolean isFeatureEnabled = MyApplication.getPrefs(activity).getBoolean("double_tap_lock_enabled", false);
            // The switch reflects both the saved preference and whether the accessibility service
            // is on, so a preference left true after the service was disabled shows as off.
            boolean isAccessibilityEnabled = AppUtils.isAccessibilityServiceEnabled(activity);

            // Only checked if both parts are true
            boolean trueState = isFeatureEnabled && isAccessibilityEnabled;

            // setChecked runs before the change listener is attached, so this initial state is not
            // reported to SettingsSwitchListener.
            switchDoubleTap.setChecked(trueState);

            rowDoubleTapLock.setOnClickListener(new SettingsClickListener2(this, 13));

            // SettingsSwitchListener codes in use: 1 for double-tap, 2 for new apps and 0 for
            // recent searches.
            switchDoubleTap.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
        }

        if (rowHomeAnimations != null)
            rowHomeAnimations.setOnClickListener(new SettingsClickListener2(this, 14));
        if (rowReturnAnimations != null)
            rowReturnAnimations.setOnClickListener(new SettingsClickListener2(this, 15));

        if (rowShowNewApps != null && switchShowNewApps != null) {
            // show_new_apps defaults to false while recent_app_search_enabled below defaults to
            // true, so with no saved values the first switch starts off and the second on.
            boolean isEnabled = MyApplication.getPrefs(activity).getBoolean("show_new_apps", false);
            switchShowNewApps.setChecked(isEnabled);
            rowShowNewApps.setOnClickListener(new SettingsClickListener2(this, 16));
            switchShowNewApps.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
        }
        if (rowShowRecentSearched != null && switchShowRecentSearched != null) {
            boolean isEnabled = MyApplication.getPrefs(activity).getBoolean("recent_app_search_enabled", true);
            switchShowRecentSearched.setChecked(isEnabled);
            rowShowRecentSearched.setOnClickListener(new SettingsClickListener2(this, 17));
            switchShowRecentSearched.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        }

        if (rowHomeBackground != null) rowHomeBackground.setOnClickListener(new SettingsClickListener2(this, 6));
        if (rowHomePageWidgets != null) rowHomePageWidgets.setOnClickListener(new SettingsClickListener2(this, 7));
        if (rowFonts != null) rowFonts.setOnClickListener(new SettingsClickListener2(this, 8));
        if (rowUtilSoundEffect != null) rowUtilSoundEffect.setOnClickListener(new SettingsClickListener2(this, 10));
        if (rowTime != null) rowTime.setOnClickListener(new SettingsClickListener2(this, 9));

        if (rowEditJarvisText != null)
            rowEditJarvisText.setOnClickListener(new SettingsClickListener2(this, 18));
        if (rowTutorial != null) rowTutorial.setOnClickListener(new SettingsClickListener2(this, 21));
        if (rowPrivacy != null) rowPrivacy.setOnClickListener(new SettingsClickListener2(this, 22));
        if (rowSupport != null) rowSupport.setOnClickListener(new SettingsClickListener2(this, 23));
        if (rowMoreCreations != null)
            rowMoreCreations.setOnClickListener(new SettingsClickListener2(this, 24));
        if (rowRestartLauncher != null)
            rowRestartLauncher.setOnClickListener(new SettingsClickListener2(this, 25));
        if (rowPrimeVersion != null) {
            // Hide if user is already pro, show if they aren't
            if (AppUtils.isAlwaysEnabled(activity)) {
                rowPrimeVersion.setVisibility(View.GONE);
            } else {
                rowPrimeVersion.setVisibility(View.VISIBLE);
                // The click listener is attached only when the row is visible, so pro users never
                // have code 26 wired.
                rowPrimeVersion.setOnClickListener(new SettingsClickListener2(this, 26));
            }
        }

        if (rowLanguage != null) {
            rowLanguage.setOnClickListener(new LanguageButtonListener(this));
        }


        // LOW_PROFILE dims the navigation icons and FULLSCREEN hides the status bar; they are set
        // here once per creation and not reapplied in onResume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Delayed task after 500 ms
        new Handler().postDelayed(new DelayedRunnable(this, 0), 500L);


        // Called last, after the activity field is assigned, because setVersionLabel passes that
        // field to AppUtils.isAlwaysEnabled.
        setVersionLabel();

    }

    @Override
    public final void onDestroy() {
        // The ad is destroyed before super.onDestroy. Clearing loadedAd means a second pass finds
        // nothing to destroy.
        if (adLoader != null) {
            // loadedAd is cast to NativeAd, so it must only ever hold a NativeAd or null.
            NativeAd ad = (NativeAd) adLoader.loadedAd;
            if (ad != null) {
                ad.destroy();
                adLoader.loadedAd = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (handler != null) {
            // Removing the callback stops the timer while the screen is not visible; onResume
            // posts it again for non-pro users.
            handler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Re-reads default-launcher, pro and accessibility state on every resume, so returning from
     * system settings updates the cards, the timer and the switch without recreating the activity.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (tvSystemStatus != null) {
            // Green check and green card border when this app is the home default; red alert, red
            // border and the Set Default button otherwise. The card background is rebuilt on each
            // resume with the matching color.
            if (isDefaultLauncher()) {
                tvSystemStatus.setText("Active");
                tvSystemStatus.setTextColor(Color.GREEN);
                if (iconSystemStatus != null) {
                    iconSystemStatus.setImageResource(R.drawable.ic_check);
                    iconSystemStatus.setColorFilter(Color.GREEN);
                }

                if (cardSystemIntegrity != null)
                    cardSystemIntegrity.setBackground(createCardBackground(Color.GREEN));
                if (btnSetDefault != null)
                    btnSetDefault.setVisibility(View.GONE);
            } else {
                tvSystemStatus.setText("Not Set");
                tvSystemStatus.setTextColor(Color.RED);
                if (iconSystemStatus != null) {
                    iconSystemStatus.setImageResource(R.drawable.ic_alert);
                    iconSystemStatus.setColorFilter(Color.RED);
                }

                if (cardSystemIntegrity != null)
                    cardSystemIntegrity.setBackground(createCardBackground(Color.RED));
                if (btnSetDefault != null)
                    btnSetDefault.setVisibility(View.VISIBLE);
            }

        }
        if (tvPrimeStatus != null) {
            // Pro users see a gold PRIME label with the upgrade button hidden; others see the
            // unlock string and the button.
            if (AppUtils.isAlwaysEnabled(activity)) {
                tvPrimeStatus.setText("PRIME");
                tvPrimeStatus.setTextColor(0xFFFFD700); // Gold
                if (btnUpgradePrime != null) btnUpgradePrime.setVisibility(View.GONE);
            } else {
                tvPrimeStatus.setText(getString(R.string.unlock_all_prime_features));
                tvPrimeStatus.setTextColor(Color.WHITE);
                if (btnUpgradePrime != null) btnUpgradePrime.setVisibility(View.VISIBLE);
            }

            // The deck layout is refreshed only inside this block, so it depends on tvPrimeStatus
            // being present in the layout.
            updateStatusDeckUI();

        }

        // 3. Update Grace Period UI
        if (handler != null) handler.removeCallbacks(timerRunnable);

        // Pending callbacks were removed just before this check, so posting here never stacks a
        // second copy of the timer when onResume runs again.
        if (AppUtils.isAlwaysEnabled(activity)) {
            // --- USER HAS PRO: Hide the timer ---
            if (tvGracePeriodTimer != null) {
                tvGracePeriodTimer.setVisibility(View.GONE);
            }
        } else {
            // --- USER IS STANDARD: Start ticking ---
            handler.post(timerRunnable); // Start the Live Updates
        }

        // 1. Check if we are waiting for a result from the Accessibility Settings screen
        if (doubleTapSyncPending) {
            // Cleared before the check so that a later resume falls back to the standard sync
            // below, whatever the outcome here.
            doubleTapSyncPending = false; // Reset the flag

            // Check if it is actually on now
            boolean realStatus = AppUtils.isAccessibilityServiceEnabled(activity);

            // Only success writes the preference; if the service is still off the saved value is
            // left as it was and only the switch is unchecked. setChecked here notifies the
            // listener attached in onCreate when the state actually changes.
            if (realStatus) {
                // Save the ON state
                MyApplication.getPrefs(activity).edit().putBoolean("double_tap_lock_enabled", true).apply();
                if (switchDoubleTap != null) switchDoubleTap.setChecked(true);
            } else {
                if (switchDoubleTap != null) switchDoubleTap.setChecked(false);
            }
        }

        // 2. Standard Sync
        else {
            if (switchDoubleTap != null) {
                boolean isFeatureEnabled = MyApplication.getPrefs(activity).getBoolean("double_tap_lock_enabled", false);
                boolean isAccessibilityEnabled = AppUtils.isAccessibilityServiceEnabled(activity);
                boolean trueState = isFeatureEnabled && isAccessibilityEnabled;

                // Example: preference true but the service turned off in system settings gives
                // trueState false, so a checked switch is unchecked; if the switch already
                // matches, nothing is set.
                if (switchDoubleTap.isChecked() != trueState) {
                    switchDoubleTap.setChecked(trueState);
                }
            }
        }
    }

}
