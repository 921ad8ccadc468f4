/*
 * Hosts the launcher's home screen: a paged set of fragments drawn over a background that is
 * either a particle animation, a still gradient or the wallpaper under a dim tint. onCreate sets
 * up sounds, remote config, messaging topics, receivers, the pager, and the update, review and
 * billing listeners, and it puts itself and several views into public static fields that static
 * helpers and other classes read. onDestroy unregisters the receivers and the update listener.
 * onResume runs on every return home and acts on preferences and on one-shot static flags in
 * AppUtils: the default-launcher prompt, a purchase query, DIY mode, the background picker sheet,
 * the dim-color panel and a rate prompt counted per resume. A first-run onboarding overlay appears
 * after a delay, and the static dismiss methods share an in-progress flag so only one fade runs
 * before the overlay is hidden or completed.
 */
package zennotec.launcher.jarvis;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import zennotec.launcher.jarvis.jarviswidgets.WeatherBatteryBig;
import zennotec.launcher.jarvis.recievers.AppListener;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.themes.JarvisTheme;
import zennotec.launcher.jarvis.utils.MotionBackgroundView;
import zennotec.launcher.jarvis.utils.SafeViewPager;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.ToxicBakery.viewpager.transforms.BackgroundToForegroundTransformer;
import com.ToxicBakery.viewpager.transforms.CubeInTransformer;
import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.ToxicBakery.viewpager.transforms.DrawerTransformer;
import com.ToxicBakery.viewpager.transforms.FlipHorizontalTransformer;
import com.ToxicBakery.viewpager.transforms.FlipVerticalTransformer;
import com.ToxicBakery.viewpager.transforms.ForegroundToBackgroundTransformer;
import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;
import com.ToxicBakery.viewpager.transforms.ScaleInOutTransformer;
import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomInTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomOutSlideTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomOutTransformer;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.WindowStyler;
import unnamed.InsetsListener;
import unnamed.CompletionLogger;
import unnamed.CategoryFragment;
import unnamed.WindowSecureHelper;
import unnamed.DialogButtonListener;
import unnamed.TimeWeatherWidgetFragment;
import unnamed.BroadcastHub;
import unnamed.SeekBarChangeHandler;
import unnamed.PurchaseVerifier;
import unnamed.BackgroundModeListener;
import unnamed.MultiTask;
import unnamed.BottomSheetShowListener;
import unnamed.ActivityStepRunnable;
import unnamed.VariantHolder;
import unnamed.ClickHandler2;
import unnamed.BillingManager;
import unnamed.DimColorCheckListener;
import androidx.appcompat.app.AppCompatDialog;
import unnamed.BackPressCallback;
import unnamed.UpdateListener;
import unnamed.OnboardingHideEndAction;
import unnamed.ViewPagerListener;
import unnamed.BatteryReceiver;
import unnamed.ActivityBroadcastReceiver;
import unnamed.TransformerInfo;
import unnamed.MultiListenerAdapter;
import unnamed.BaseActivity;
import unnamed.EndActionListener;
import unnamed.WindowInsetsHelper;
import unnamed.JarvisHomeFragment;
import unnamed.MainPagerAdapter;
import unnamed.NoOpClickListener;
import unnamed.SoundLoadListener;
import unnamed.NativeAdContainerListener;
import unnamed.SortClickListener;
import unnamed.PopupHelper;
import unnamed.TypedHolder;
import unnamed.UiTask;
import unnamed.AppUtils;
import unnamed.WidgetPageFragment;
import unnamed.BaseFragment;

public class MainActivity extends BaseActivity {
    /**
     * Assigned from the layout in onCreate. applyHomeSlidingTransformer dereferences it without a
     * null check once a name matches, so static callers need onCreate to have run first.
     */
    public static SafeViewPager viewPager;
    public static final ArrayList extraListOne = new ArrayList();
    public static final ArrayList extraListTwo = new ArrayList();
    
    /**
     * Index i here and index i of transformerClasses must describe the same transformer, because
     * applyHomeSlidingTransformer finds a name here and instantiates the class at that same
     * position. Add or reorder entries in both lists together.
     */
    public static final String[] transformerNames = {
        "DefaultTransformer", "AccordionTransformer", "BackgroundToForegroundTransformer", "CubeInTransformer", 
        "CubeOutTransformer", "DepthPageTransformer", "FlipHorizontalTransformer", "FlipVerticalTransformer", 
        "ForegroundToBackgroundTransformer", "RotateDownTransformer", "RotateUpTransformer", "ScaleInOutTransformer", 
        "StackTransformer", "TabletTransformer", "ZoomInTransformer", "ZoomOutSlideTransformer", 
        "ZoomOutTransformer", "DrawerTransformer"
    };

    /**
     * The static initializer fills this with one TransformerInfo per entry of transformerNames, in
     * the same order. It is a raw ArrayList, so readers cast each element back to TransformerInfo.
     */
    public static final ArrayList transformerClasses = new ArrayList();

    /**
     * These are the six dim presets in the panel onResume opens when readyFlag is set. The one
     * that starts checked is chosen by an exact, case-insensitive match of the stored mainDimColor
     * string, from rb0 for #00000000 up to rb5 for #99000000.
     */
    public RadioButton rb0;
    public RadioButton rb1;
    public RadioButton rb2;
    public RadioButton rb3;
    public RadioButton rb4;
    public RadioButton rb5;
    public RadioGroup rg;

    public TextView wallText;
    /**
     * This layout stays hidden until onResume consumes AppUtils.readyFlag. Then it is made visible
     * and given a click handler.
     */
    public RelativeLayout wallBackLay;
    /**
     * Raw pixel size read from the display metrics in onCreate. The background picker derives its
     * corner radius from the width.
     */
    public int screenWidth;
    public int screenHeight;
    public MainPagerAdapter adapter;
    public AppListener uninstaller;
    public BatteryReceiver batteryReceiver;
    /**
     * Each refreshBackground call rewrites this from the swipe_down_to_search preference, which
     * defaults to true. onResume passes it to the drag-top layout's touch mode.
     */
    public static boolean homeSwipeDown = true;
    /**
     * Set to the newest instance at the start of each onCreate.
     */
    public static MainActivity instance;

    /**
     * Holds the same object as this. It is assigned before anything else in onCreate, and
     * showDiyFragment checks it for null, so a call made before onCreate adds no fragment.
     */
    public MainActivity activity;
    /**
     * Created the first time the background picker shows an ad, then reused on later shows of the
     * picker.
     */
    public TypedHolder nativeHelper;
    /**
     * Hidden at the end of onCreate. setDiyMode(false) hides it, empties it and adds a new
     * fragment to it.
     */
    public RelativeLayout diyOverlay;

    public AppUpdateManager updateManager;
    public FragmentTransaction transaction;
    /**
     * True from showOnboarding until hideOnboarding or completeOnboarding clears it. It is static,
     * so it is shared by all instances.
     */
    public static boolean onboardingActive = false;

    public SharedPreferences prefs;
    public ImageView onboardingCloseButton;
    /**
     * Guard shared by the four static dismiss methods. Once one of them starts a fade, the others
     * return until the flag is cleared.
     */
    public boolean isOnboardingInProgress = false;
    /**
     * On the main looper and used only for the five-second onboarding timeout. The timeout is kept
     * in onboardingRunnable so each dismiss path can cancel it.
     */
    public final Handler onboardingHandler = new Handler(Looper.getMainLooper());
    public Runnable onboardingRunnable;
    public ImageView onboardingHandIcon;
    public static ConstraintLayout mainLayout;
    public static MotionBackgroundView motionBackground;
    public long lastClickTime = 0;
    /**
     * Final, so the same object is registered with the update manager in onCreate and unregistered
     * from it in onDestroy.
     */
    public final UpdateListener installStateListener = new UpdateListener(this);

    static {
        ArrayList arrayList = transformerClasses;
        // Each TransformerInfo keeps a Class rather than an instance, so
        // applyHomeSlidingTransformer builds a fresh transformer with newInstance every time it
        // applies one.
        arrayList.add(new TransformerInfo(DefaultTransformer.class));
        arrayList.add(new TransformerInfo(AccordionTransformer.class));
        arrayList.add(new TransformerInfo(BackgroundToForegroundTransformer.class));
        arrayList.add(new TransformerInfo(CubeInTransformer.class));
        arrayList.add(new TransformerInfo(CubeOutTransformer.class));
        arrayList.add(new TransformerInfo(DepthPageTransformer.class));
        arrayList.add(new TransformerInfo(FlipHorizontalTransformer.class));
        arrayList.add(new TransformerInfo(FlipVerticalTransformer.class));
        arrayList.add(new TransformerInfo(ForegroundToBackgroundTransformer.class));
        arrayList.add(new TransformerInfo(RotateDownTransformer.class));
        arrayList.add(new TransformerInfo(RotateUpTransformer.class));
        arrayList.add(new TransformerInfo(ScaleInOutTransformer.class));
        arrayList.add(new TransformerInfo(StackTransformer.class));
        arrayList.add(new TransformerInfo(TabletTransformer.class));
        arrayList.add(new TransformerInfo(ZoomInTransformer.class));
        arrayList.add(new TransformerInfo(ZoomOutSlideTransformer.class));
        // One entry per name: ZoomOutTransformer and DrawerTransformer were missing (a second
        // ZoomOutSlideTransformer stood in their place), so those two names picked a wrong class or
        // none.
        arrayList.add(new TransformerInfo(ZoomOutTransformer.class));
        arrayList.add(new TransformerInfo(DrawerTransformer.class));
    }

    /**
     * Reads the transformer name stored under homesliding in the Mypref file and sets the matching
     * transformer on the static pager. When the stored name matches no entry, the pager keeps
     * whatever transformer it already had.
     */
    public static void applyHomeSlidingTransformer(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Mypref", 0);
        // The loop does not break, but the names are unique, so at most one iteration matches. For
        // example, a stored "cubeintransformer" matches index 3 and builds CubeInTransformer.
        for (int i = 0; i < transformerNames.length; i++) {
            if (sharedPreferences.getString("homesliding", "").equalsIgnoreCase(transformerNames[i])) {
                try {
                    // Passing true as the first argument asks ViewPager to draw pages in reverse
                    // order, from last to first, which the overlapping transformers depend on.
                    viewPager.setPageTransformer(true, (ABaseTransformer) ((TransformerInfo) transformerClasses.get(i)).transformerClass.newInstance());
                } catch (InstantiationException e) {
                    // If reflection cannot build the class, which needs an accessible no-argument
                    // constructor, the trace is printed and the pager keeps its previous
                    // transformer.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns 0 when nothing is stored. refreshBackground and the picker treat 0 as motion, 1 as
     * still gradient and 2 as wallpaper.
     */
    public static int getBackgroundMode(Context context) {
        return context.getSharedPreferences("orbit_background_prefs", 0).getInt("key_background_mode", 0);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk later, so a refreshBackground
     * call that follows already sees the new mode.
     */
    public static void setBackgroundMode(Context context, int mode) {
        context.getSharedPreferences("orbit_background_prefs", 0).edit().putInt("key_background_mode", mode).apply();
    }

    /**
     * Runs only when the swipe catcher exists and AppUtils.calendarZoomedIn is false. The
     * flag is set before anything else, so a second call while zoomed does nothing.
     */
    public static void zoomInCalendar(Context context) {
        if (JarvisHomeFragment.swipeCatcher != null && !AppUtils.calendarZoomedIn) {
            AppUtils.calendarZoomedIn = true;
            Intent intent = new Intent("load_zoom_in_calendar");
            BroadcastHub.getInstance(context).sendBroadcast(intent);

            // Each widget view is a static field of TimeWeatherWidgetFragment and may not exist
            // yet, hence the separate null checks; a missing view is simply skipped.
            // The widget's views under their present names, the ones TimeWeatherWidgetFragment.showViews
            // fades back in the same way.
            RelativeLayout container = TimeWeatherWidgetFragment.weatherLayout;
            if (container != null) {
                JarvisHomeFragment.animateViewBack(JarvisHomeFragment.swipeCatcher, container, false, null, 30f);
            }

            View topInfoView = TimeWeatherWidgetFragment.utilIconLayout;
            if (topInfoView != null) {
                topInfoView.animate().alpha(1f).setDuration(300);
            }
            View timeView = TimeWeatherWidgetFragment.timeText;
            if (timeView != null) {
                timeView.animate().alpha(1f).setDuration(300);
            }
            View dateView = TimeWeatherWidgetFragment.amPmText;
            if (dateView != null) {
                dateView.animate().alpha(1f).setDuration(300);
            }
            View weatherView = TimeWeatherWidgetFragment.weatherLayout;
            if (weatherView != null) {
                // The end action is attached only to the weatherLayout fade, so it runs once after
                // 300 ms. It does not run at all when weatherLayout is null.
                weatherView.animate().withEndAction(new EndActionListener(context, 2)).alpha(1f).setDuration(300);
            }
        }
    }

    /**
     * Redraws both background layers from preferences: the motion view's visibility, the static
     * drawable on the main layout, and the particle color and gradient. The caller string is only
     * logged.
     */
    public final void refreshBackground(String caller) {
        SharedPreferences prefs = getSharedPreferences("orbit_background_prefs", 0);
        int mode = prefs.getInt("key_background_mode", 0);
        // A stored mode other than 0, 1 or 2 changes neither the visibility nor the wallpaper
        // flag. Mode 0 leaves the flag as it was, so the stored flag alone decides the branch that
        // follows.
        if (mode == 0) {
            motionBackground.setVisibility(View.VISIBLE);
            
        } else if (mode == 1) {
            motionBackground.setVisibility(View.GONE);
            AppUtils.setWallpaperOrBackFlag(activity, false);
        } else if (mode == 2) {
            motionBackground.setVisibility(View.GONE);
            AppUtils.setWallpaperOrBackFlag(activity, true);
        }

        if (MyApplication.getPrefs(activity).getBoolean("swipe_down_to_search", true)) {
            homeSwipeDown = true;
        } else {
            homeSwipeDown = false;
        }

        int color1;
        GradientDrawable drawable;

        View view = mainLayout;
        MainActivity ctx = activity;

        // This preference is read after the mode step above has run. It chooses between a flat dim
        // color over the wallpaper and a gradient built from the back color.
        if (MyApplication.getPrefs(ctx).getBoolean("wallpaper_or_back", false)) {
            GradientDrawable backgroundColorOne = new GradientDrawable();
            // The default #50000000 is parsed the same way as any stored value. Color.parseColor
            // throws IllegalArgumentException on a string it cannot read, and nothing here catches
            // it.
            color1 = Color.parseColor(MyApplication.getPrefs(ctx).getString("mainDimColor", "#50000000"));
            backgroundColorOne.setColor(color1);
            drawable = backgroundColorOne;
        } else {
            // GradientDrawable spaces its four colors evenly at 0, 1/3, 2/3 and 1. The change from
            // backColor to darkerColor therefore happens over the first third of the span, and the
            // remaining two thirds are flat darkerColor.
            int backColor =   AppUtils.getBackColor(ctx);  // solid (start)
            int darkerColor =   AppUtils.scaleColor(0.30f, AppUtils.getBackColor(ctx));
            String gradientDirection = MyApplication.getPrefs(ctx).getString("back_gradient", "BOTTOM_TOP");
            // Direction names are matched case-insensitively, and BOTTOM_TOP is the default value.
            if (gradientDirection.equalsIgnoreCase("BOTTOM_TOP")) {
                GradientDrawable backgroundColorOne = new GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{backColor, darkerColor, darkerColor, darkerColor});
                backgroundColorOne.setCornerRadius(0f);
               drawable = backgroundColorOne;
            } else if (gradientDirection.equalsIgnoreCase("TOP_BOTTOM")) {
                GradientDrawable backgroundColorOne = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{backColor, darkerColor, darkerColor, darkerColor});
                backgroundColorOne.setCornerRadius(0f);
               drawable = backgroundColorOne;
            } else if (gradientDirection.equalsIgnoreCase("LEFT_RIGHT")) {
                GradientDrawable backgroundColorOne = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{backColor, darkerColor, darkerColor, darkerColor});
                backgroundColorOne.setCornerRadius(0f);
               drawable = backgroundColorOne;
            } else if (gradientDirection.equalsIgnoreCase("RIGHT_LEFT")) {
                GradientDrawable backgroundColorOne = new GradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        new int[]{backColor, darkerColor, darkerColor, darkerColor});
                backgroundColorOne.setCornerRadius(0f);
              drawable = backgroundColorOne;
            } else {
                // A stored direction that matches none of the four names gets the same BOTTOM_TOP
                // gradient as the default.
                GradientDrawable backgroundColorOne = new GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{backColor, darkerColor, darkerColor, darkerColor});
                backgroundColorOne.setCornerRadius(0f);
               drawable = backgroundColorOne;
            }
        }


        // view is the static mainLayout set in onCreate, so refreshBackground assumes
        // setContentView has already run.
        view.setBackground(drawable);


        // Particle settings go to the motion view on every call, whichever mode is active, even
        // while that view is GONE.
        motionBackground.setParticleSpeedFactor(4.5f);
        int baseColor = AppUtils.getGradientBaseColor(this);
        int particleColor = AppUtils.getParticleColor(this);

        motionBackground.setParticleColor(particleColor);

        // Background gradient derived from the base color
        MotionBackgroundView background = motionBackground;
        // Colors 1 to 3 use the same factor, so the first 35% of the gradient is a single flat
        // color before it shifts toward colors 4 and 5.
        background.gradientColor1 = AppUtils.scaleColorRgb(0.10f, baseColor);
        background.gradientColor2 = AppUtils.scaleColorRgb(0.10f, baseColor);
        background.gradientColor3 = AppUtils.scaleColorRgb(0.10f, baseColor);
        background.gradientColor4 = AppUtils.scaleColorRgb(0.20f, baseColor);
        background.gradientColor5 = AppUtils.scaleColorRgb(0.30f, baseColor);

        int width = background.getWidth();
        int height = background.getHeight();
        if (width > 0 && height > 0) {
            // gradientColor5 appears twice so the color array has six entries, one for each of the
            // six positions. LinearGradient needs both arrays to be the same length.
            int[] gradientColors = {
                    background.gradientColor1,
                    background.gradientColor2,
                    background.gradientColor3,
                    background.gradientColor4,
                    background.gradientColor5,
                    background.gradientColor5
            };
            float[] positions = {0f, 0.15f, 0.35f, 0.55f, 0.85f, 1f};
            // The gradient line runs from (0,0) to (1.5·width, 1.5·height). The view's
            // bottom-right corner therefore falls at two thirds of the line for any size (for
            // example (1080,2400) against an end of (1620,3600)), between the 0.55 and 0.85 stops,
            // so the colors past that point lie off-screen.
            LinearGradient gradient = background.gradientShader = new LinearGradient(0f, 0f, width * 1.5f, height * 1.5f,
                    gradientColors, positions, Shader.TileMode.CLAMP);
            background.gradientPaint.setShader(gradient);
            background.invalidate();
        } else {
            // No size yet, so the gradient is built later
            background.gradientShader = null;
            background.invalidate();
        }

        Log.e("calling_", caller);
    }


    /**
     * Asks the shared BillingClient for owned one-time ("inapp") products. The results arrive
     * asynchronously at a PurchaseVerifier bound to this activity. onResume calls this each time
     * the activity resumes.
     */
    public final void queryActivePurchases() {
        Log.d("BILLING_STATUS", "Querying active purchases...");

        BillingClient client = BillingManager.getInstance(this).client;

        // When the client is missing or not yet connected, the query is only logged and skipped.
        // Nothing here retries it, so the next attempt happens at the next onResume.
        if (client != null && client.isReady()) {
            QueryPurchasesParams purchaseParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();

            PurchaseVerifier purchaseListener = new PurchaseVerifier(this);
            client.queryPurchasesAsync(purchaseParams, purchaseListener);
        } else {
            Log.e("BILLING_STATUS", "BillingClient not ready!");
        }
    }



    /**
     * With true, shows a toast and defers the rest by 500 ms through ActivityStepRunnable step 14,
     * returning at once. With false, undoes the pager transform, hides and empties the DIY
     * container, and adds a new fragment to it.
     */
    public final void setDiyMode(Context ctx, boolean isDiy) {
        if (isDiy) {
            Toast.makeText(ctx, getString(R.string.diy_mode_active), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ActivityStepRunnable(this, 14), 500);
            return;
        }


        // These four calls act on the pager's single ViewPropertyAnimator, so scale and
        // translation return to their resting values together in one animation.
        viewPager.animate().scaleX(1.0f);
        viewPager.animate().scaleY(1.0f);
        viewPager.animate().translationY(0.0f);
        viewPager.animate().translationX(0.0f);
        diyOverlay.setVisibility(View.GONE);
        viewPager.setBackground(null);
        // The container is emptied before showDiyFragment adds the new fragment under the tag
        // diy_mode_frag.
        diyOverlay.removeAllViews();
        showDiyFragment(new BaseFragment());

    }


    /**
     * Main-looper handler that onDestroy works with. The delayed steps in onCreate, onResume and
     * setDiyMode are posted on separate new Handler() objects instead.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called from onCreate with the launch intent and from onNewIntent with each new one. It opens
     * ThemePreviewActivity when the extras carry a theme, and otherwise only logs.
     */
    public final void handleThemeIntent(Intent intent) {
        if (intent == null) {
            Log.e("THEME_DEBUG", "handleThemeIntent: Intent is null");
            return;
        }
        
        if (intent.getExtras() == null) {
            Log.e("THEME_DEBUG", "handleThemeIntent: Extras are null");
            return;
        }
        
        // Print all extras for debugging
        Bundle extras = intent.getExtras();
        Log.d("THEME_DEBUG", "handleThemeIntent: Scanning extras...");
        for (String key : extras.keySet()) {
            Log.d("THEME_DEBUG", "Key: " + key + " Value: " + extras.get(key));
        }

        // Either key is enough. For example, extras holding only theme_id "x" build an empty
        // JarvisTheme, set its id to "x" and launch the preview.
        if (extras.containsKey("theme_data") || extras.containsKey("theme_id")) {
            try {
                Log.d("THEME_DEBUG", "Found theme keys! Processing...");
                String themeStr = extras.getString("theme_data");
                String themeIdStr = extras.getString("theme_id");
                String themeName = extras.getString("theme_name");
                
                // Starting from an empty theme means the id and name extras still work when
                // theme_data is absent.
                JarvisTheme theme = new JarvisTheme();
                
                if (themeStr != null) {
                    Gson gson = new Gson();
                    // Malformed JSON throws, and a JSON null gives a null theme so the next setter
                    // throws. Both failures are caught below, and no preview starts.
                    theme = gson.fromJson(themeStr, JarvisTheme.class);
                }
                
                // Direct params override the parsed values
                if (themeIdStr != null) theme.setId(themeIdStr);
                if (themeName != null) theme.setName(themeName);
                
                // A theme from theme_data with no id and no theme_id extra is logged and dropped
                // here.
                if (theme.getId() != null) {
                    Log.d("THEME_DEBUG", "Launching Preview for: " + theme.getName());
                    Intent previewIntent = new Intent(this, ThemePreviewActivity.class);
                    // The whole parsed theme travels as the extra_theme extra to the preview
                    // screen.
                    previewIntent.putExtra("extra_theme", theme);
                    startActivity(previewIntent);
                } else {
                    Log.e("THEME_DEBUG", "Theme ID is null after parsing");
                }
                
            } catch (Exception e) {
                Log.e("THEME_DEBUG", "Error parsing theme extras", e);
                e.printStackTrace();
            }
        } else {
            Log.d("THEME_DEBUG", "No theme keys found in extras");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1010 with any result other than RESULT_OK shows the update-cancelled toast. The
        // result is still forwarded below.
        if (requestCode == 1010 && resultCode != Activity.RESULT_OK) {
            Toast.makeText(this.activity, R.string.update_cancelled, Toast.LENGTH_LONG).show();
        }
        // After the base class, the result is forwarded to page 0, but only when the adapter's
        // item there is a WidgetPageFragment.
        super.onActivityResult(requestCode, resultCode, data);
        MainPagerAdapter adapter = this.adapter;
        if (adapter != null) {
            BaseFragment fragment = adapter.getItem(0);
            if (fragment instanceof WidgetPageFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onCreate(Bundle extras) {
        com.google.android.gms.activity.onCreate(this);
        super.onCreate(extras);
        this.activity = this;
        instance = this;
        prefs = MyApplication.getPrefs(this);

        FirebaseAnalytics.getInstance(this.activity);
        // AppUtils holds the pool statically, so the five sounds load once per process and later
        // onCreate calls reuse them. IDs 0 to 4 map to the five raw resources in order.
        if (AppUtils.soundPool == null) {
            AppUtils.soundPool = new SoundPool.Builder().setMaxStreams(5).build();
            int[] soundIds = new int[5];
            AppUtils.soundIds = soundIds;
            soundIds[0] = AppUtils.soundPool.load(this, R.raw.util_sound_1, 1);
            AppUtils.soundIds[1] = AppUtils.soundPool.load(this, R.raw.uitl_sound_2, 1);
            AppUtils.soundIds[2] = AppUtils.soundPool.load(this, R.raw.uitl_sound_3, 1);
            AppUtils.soundIds[3] = AppUtils.soundPool.load(this, R.raw.uitl_sound_4, 1);
            AppUtils.soundIds[4] = AppUtils.soundPool.load(this, R.raw.uitl_sound_5, 1);

            // SoundPool loads asynchronously. Each load's completion is reported to this listener.
            AppUtils.soundPool.setOnLoadCompleteListener(new SoundLoadListener());
        }


        // Remote Config with Defaults
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Until a fetch succeeds, ad_grace_period_minutes reads as 30. The fetched values are
        // handed to MultiTask step 11 when fetchAndActivate completes.
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("ad_grace_period_minutes", 30);
        firebaseRemoteConfig.setDefaultsAsync(defaults);
        // The minimum fetch interval is 60 seconds, so a fetch repeated within that minute is
        // served from the cache.
        firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60L).build());
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new MultiTask(this, 11, firebaseRemoteConfig));

        FirebaseMessaging.getInstance().subscribeToTopic("new_themes").addOnCompleteListener(new CompletionLogger(16));
        FirebaseMessaging.getInstance().subscribeToTopic("all_users").addOnCompleteListener(new CompletionLogger(17));

        SharedPreferences pref =     MyApplication.getPrefs(activity);

        // Written only when the key is missing, so it keeps the time of the first launch. The rate
        // prompt in onResume uses its own install_date key instead.
        if (!pref.contains("first_install_time")) {
            pref.edit().putLong("first_install_time", System.currentTimeMillis()).apply();
        }

        // Handle theme deep link/intent
        handleThemeIntent(getIntent());

        // A deferred step runs 500 ms after creation through ActivityStepRunnable step 1.
        new Handler().postDelayed(new ActivityStepRunnable(this, 1), 500);
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The keyboard starts hidden, and showing it does not resize or pan the home layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Both receivers listen through BroadcastHub, not the system broadcast path. onDestroy
        // unregisters them with the same objects.
        BroadcastHub.getInstance(this.activity).registerReceiver(mainActivityReceiver, new IntentFilter("main_activity_changes"));
        BroadcastHub.getInstance(this.activity).registerReceiver(diyReceiver, new IntentFilter("start_diy"));

        // The status and navigation bars are made transparent before the content view is set, so
        // the background draws behind them.
        if (getWindow() != null) {
            WindowStyler.setLightStatusBar(getWindow(), false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        // The layout must be set before any of the findViewById calls below. Each of them returns
        // null until it is.
        setContentView(R.layout.activity_main);

       mainLayout = (ConstraintLayout) findViewById(R.id.mainLay);
        if (mainLayout != null) {
            mainLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        motionBackground = (MotionBackgroundView) findViewById(R.id.motionBack);
        motionBackground = (MotionBackgroundView) findViewById(R.id.motionBack);



        // The onboarding views are looked up without null checks, so the layout must contain each
        // of these IDs.
        testOnboardingButton = findViewById(R.id.test_onboarding_btn);
        onboardingOverlay = findViewById(R.id.onboarding_overlay);
        onboardingHandIcon = findViewById(R.id.onboarding_hand_icon);
        onboardingText = findViewById(R.id.onboarding_text);
        onboardingCloseButton = findViewById(R.id.onboarding_close_btn);
        onboardingText.setTypeface(AppUtils.getAppTypeface(this.activity));

        testOnboardingButton.setOnClickListener(new ClickHandler2(this, 4));
        onboardingCloseButton.setOnClickListener(new ClickHandler2(this, 9)); // Click listener for close button

        // Check if onboarding should be shown
        boolean isOnboardingCompleted = prefs.getBoolean("onboarding_completed", false);
        // completeOnboarding stores onboarding_completed. Until then, each onCreate schedules the
        // overlay 1.5 s later through ActivityStepRunnable step 13.
        if (!isOnboardingCompleted) {
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityStepRunnable(this, 13), 1500);
        }

        // Set up click listener on the onboarding overlay
        onboardingOverlay.setOnClickListener(new ClickHandler2(this, 10));

        ConstraintLayout constraintLayout=    mainLayout;

        InsetsListener insetsListener = new InsetsListener(18);

        // Window insets reaching the main layout are handled by InsetsListener step 18.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        new ArrayList();
        // Assigning the static field here is what applyHomeSlidingTransformer and the other static
        // helpers rely on.
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAlpha(1.0f);

        this.diyOverlay = (RelativeLayout) findViewById(R.id.diy_fragment_container);
        wallBackLay = (RelativeLayout) findViewById(R.id.wall_dull_lay);
        RelativeLayout prLay = (RelativeLayout) findViewById(R.id.prLay);

        SafeViewPager vp = viewPager;

        // The pager is detached from any adapter and cleared of views and animation before the new
        // adapter is attached.
        vp.setAdapter(null);

       vp.clearAnimation();
        vp.removeAllViews();

        FragmentManager fm = getSupportFragmentManager();
        this.adapter = new MainPagerAdapter(fm);

        // The adapter pages fragments through the support fragment manager, and onActivityResult
        // later reads its page 0.
        viewPager.setAdapter(adapter);
        // Applied after the static viewPager has been assigned from this layout, because the
        // helper reads that field.
        applyHomeSlidingTransformer(this.activity);
        // Page 1 is the start page, so page 0 sits one swipe away.
        viewPager.setCurrentItem(1);
        // Up to three pages on each side of the current one stay attached. With page 1 current,
        // pages 0 to 4 remain alive if the adapter has that many.
        viewPager.setOffscreenPageLimit(3);

        ViewPager pager = viewPager;
        ViewPagerListener pageListener = new ViewPagerListener();
        pager.addOnPageChangeListener(pageListener);


        this.wallText = (TextView) findViewById(R.id.dull_wallpaper_text);
        this.rg = (RadioGroup) findViewById(R.id.rg_1);
        this.rb0 = (RadioButton) findViewById(R.id.rb_0);
        this.rb1 = (RadioButton) findViewById(R.id.rb_1);
        this.rb2 = (RadioButton) findViewById(R.id.rb_2);
        this.rb3 = (RadioButton) findViewById(R.id.rb_3);
        this.rb4 = (RadioButton) findViewById(R.id.rb_4);
        this.rb5 = (RadioButton) findViewById(R.id.rb_5);


        // Registered for the system battery broadcast and unregistered in onDestroy.
        batteryReceiver = new BatteryReceiver(1);

        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter2.addAction("android.intent.action.PACKAGE_INSTALL");
        intentFilter2.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry a package: URI, so the filter needs this data scheme or these
        // actions never match.
        intentFilter2.addDataScheme("package");
        uninstaller = new AppListener();
        registerReceiver(uninstaller, intentFilter2);
        // The DIY container starts hidden. setDiyMode is what changes it later.
        this.diyOverlay.setVisibility(View.GONE);

        // Called after the views are bound, because refreshBackground needs mainLayout and
        // motionBackground. The gradient takes its no-size path here.
        refreshBackground("oncreate");


        // In-app update check
        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        // Kept in a field so onDestroy can unregister the install-state listener from the same
        // manager.
        this.updateManager = manager;
        VariantHolder runnable = new VariantHolder(28, this);
        // Only success is handled, by VariantHolder on the main thread; a failed task (no Play
        // Store: InstallException -9) reaches no listener here.
        manager.getAppUpdateInfo().addOnSuccessListener(runnable);
        // installStateListener gets install progress events for as long as the activity exists.
        manager.registerListener(this.installStateListener);


        // In-app review request; the completion, failed or not, goes to CompletionLogger(15).
        Context applicationContext = getApplicationContext();
        // The application context is preferred so the review manager does not hold the activity,
        // and the activity is used only when that context is null.
        Context ctx = applicationContext == null ? this : applicationContext;
        ReviewManagerFactory.create(ctx).requestReviewFlow().addOnCompleteListener(new CompletionLogger(15));
        // ============== BILLING CHECK ===============
  Log.d("BILLING_STATUS", "=== BILLING CHECK START ===");
        // Logs the cached state from AppUtils.isAlwaysEnabled, the same check the background
        // picker uses to hide its ad.
        Log.d("BILLING_STATUS", "Current premium status (cached): " + AppUtils.isAlwaysEnabled(this));

        BillingManager bm =   BillingManager.getInstance(this);

        // The listener is added to the BillingManager singleton each time an activity is created.
        bm.addListener(new MultiListenerAdapter( 21 ,this
        ));


        String packageName = getPackageName();

        // Runs only for package names that contain ".prime". It starts a background thread for
        // UiTask step 19 if install_tracked in app_data is not yet true.
        if (packageName.contains(".prime")) {

            SharedPreferences prefs =
                    getSharedPreferences("app_data", MODE_PRIVATE);

            if (!prefs.getBoolean("install_tracked", false)) {

                Thread thread = new Thread(new UiTask(this, 19, prefs));
                thread.start();
            }
        }
        BackPressCallback callback = new BackPressCallback(this);
        // Tied to this activity as lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(null);
        }
        if (this.updateManager != null) {
            this.updateManager.unregisterListener(this.installStateListener);
        }
        // Unregisters the same two receiver objects that onCreate registered with BroadcastHub.
        BroadcastHub.getInstance(this.activity).unregisterReceiver(mainActivityReceiver);
        BroadcastHub.getInstance(this.activity).unregisterReceiver(diyReceiver);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch swallows it, and once any call throws, the remaining calls in the
        // block are skipped.
        try {
            AppListener appListener = this.uninstaller;
            if (appListener != null) {
                unregisterReceiver(appListener);
            }
            BatteryReceiver batteryReceiver = this.batteryReceiver;
            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver);
            }
            unregisterReceiver(this.uninstaller);
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it and not the launch intent.
        setIntent(intent);
        handleThemeIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();


        // Resolves the HOME intent with MATCH_DEFAULT_ONLY. When no home app is the default, the
        // result is the system chooser, whose package is not this one, so isDefault stays false.
        boolean isDefault;
        Context context = this.activity;
        Intent filter = new Intent("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.HOME");
        ResolveInfo m = context.getPackageManager().resolveActivity(filter, PackageManager.MATCH_DEFAULT_ONLY);
        if (!(m == null || !context.getPackageName().equals(m.activityInfo.packageName))) {
            isDefault = true;
        } else {
            isDefault = false;
        }


        // The prompt appears only while the app is not the default home and asked_default_launcher
        // is true. setAskedDefaultLauncher is called with false before the dialog is shown.
        if (!isDefault && MyApplication.getPrefs(this.activity).getBoolean("asked_default_launcher", false)) {
            Typeface typeface = AppUtils.getAppTypeface(this.activity);

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_set_default_launcher);
            // Because it cannot be cancelled, the two buttons, handled by DialogButtonListener
            // cases 0 and 1, are the only way to close it.
            dialog.setCancelable(false);


            LinearLayout mainContainer = dialog.findViewById(R.id.main_container);

            TextView title = dialog.findViewById(R.id.tv_title);
            TextView message = dialog.findViewById(R.id.tv_message);
            TextView btnSetNow = dialog.findViewById(R.id.btn_set_now);
            TextView btnLater = dialog.findViewById(R.id.btn_later);


            title.setTypeface(typeface);
            message.setTypeface(typeface);
            btnSetNow.setTypeface(typeface);
            btnLater.setTypeface(typeface);



            Drawable bg = btnSetNow.getBackground();
            if (bg != null) {
                // SRC_ATOP tints only the opaque pixels of the button's existing background with
                // the given color.
                bg.setColorFilter(Color.parseColor("#503f97ab"), PorterDuff.Mode.SRC_ATOP);
            }

            AppUtils.setAskedDefaultLauncher(this.activity, false);


            btnSetNow.setOnClickListener(new DialogButtonListener(this,
                    dialog, 0));

            btnLater.setOnClickListener(new DialogButtonListener(this,
                    dialog, 1));

            dialog.show();
            if( dialog.getWindow() !=null) {

                // The size is set on the window after show(): full width with wrapped height, on a
                // transparent background so the layout's own shape shows.
                dialog.getWindow()
                        .setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );


                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                // FLAG_BLUR_BEHIND is used only on API 31 and later, and WindowSecureHelper
                // adjusts the attributes before they are written back. Older versions dim the
                // content behind to 0.6 instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Blur the content behind the dialog on Android 12+
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    WindowSecureHelper.applyLayoutFlags(lp);
                    dialog.getWindow().setAttributes(lp);
                } else {
                    // Apply dim amount for Android < 12
                    dialog.getWindow().setDimAmount(0.6f);
                }



            }

        }


        // Ownership is queried again on every resume, so a purchase made elsewhere is picked up
        // when the user returns.
        queryActivePurchases();

        // ActivityStepRunnable step 0 runs one second after each resume.
        new Handler().postDelayed(new ActivityStepRunnable(this, 0), 1000);


        // The flag is cleared before it is acted on, so DIY mode is entered once per setting of
        // the flag.
        if (AppUtils.pendingFlag) {
            AppUtils.pendingFlag = false;
            setDiyMode(this.activity, true);
        }
        // One-shot flag as well: the background picker sheet opens on this resume only, and the
        // flag is reset first.
        if (AppUtils.showBackgroundPicker) {
            AppUtils.showBackgroundPicker = false;

            AppCompatDialog dialog = new AppCompatDialog(this);
            LayoutInflater inflater = getLayoutInflater();
            View sheetView = inflater.inflate(R.layout.bottom_sheet_background_picker, null);
            dialog.setContentView(sheetView);


            LinearLayout root = sheetView.findViewById(R.id.rootBackgroundSheet);

            MainActivity ctx = this.activity;

            // Corner radius is 3% of screen width with integer math. For example, a width of 1080
            // gives 3240 / 100 = 32 px.
            int radius = screenWidth * 3 / 100;
            boolean isTop = false;

            Drawable drawable = AppUtils.createCardBackground(radius, ctx, isTop);
            root.setBackground(drawable);


            ImageView btnClose = sheetView.findViewById(R.id.btnClose);
            RadioGroup rgBackgroundMode = sheetView.findViewById(R.id.rgBackgroundMode);
            RadioButton rbMotionBackground = sheetView.findViewById(R.id.rbMotionBackground);
            RadioButton rbStillBackground = sheetView.findViewById(R.id.rbStillBackground);
            RadioButton rbWallpaper = sheetView.findViewById(R.id.rbWallpaper);
            TextView tvTitle = sheetView.findViewById(R.id.tvTitle);


            Typeface typeface = AppUtils.getAppTypeface(this.activity);
            tvTitle.setTypeface(typeface);
            rbStillBackground.setTypeface(typeface);
            rbMotionBackground.setTypeface(typeface);
            rbWallpaper.setTypeface(typeface);


            FrameLayout rootAdView = sheetView.findViewById(R.id.native_ad_root);
            LinearLayout placeholder = sheetView.findViewById(R.id.native_ad_placeholder);
            FrameLayout adContainer = sheetView.findViewById(R.id.native_ad_container);

            // When isAlwaysEnabled is true the ad block is hidden. Otherwise an ad is requested
            // into the container each time the sheet opens.
            if (AppUtils.isAlwaysEnabled(this.activity)) {
                if (rootAdView != null) rootAdView.setVisibility(View.GONE);
            } else {
                if (rootAdView != null) rootAdView.setVisibility(View.VISIBLE);

                if (adContainer != null && placeholder != null) {
                    if (nativeHelper == null) {
                        nativeHelper = new TypedHolder(29, false);
                    }
                    // The placeholder shows and the container stays hidden until NativeAdContainerListener,
                    // which receives both, changes them.
                    placeholder.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                    nativeHelper.loadAd(this.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new NativeAdContainerListener(
                            placeholder, 22, adContainer));
                }
            }

            SharedPreferences prefs = getSharedPreferences("orbit_background_prefs", 0);
            int mode = prefs.getInt("key_background_mode", 0);

            // The stored mode chooses the checked option. A value outside 0 to 2 leaves all three
            // unchecked.
            if (mode == 0) {
                rbMotionBackground.setChecked(true);

            } else if (mode == 1) {
                rbStillBackground.setChecked(true);

            } else if (mode == 2) {
                rbWallpaper.setChecked(true);

            }
            LinearLayout layDullness = sheetView.findViewById(R.id.layDullnessControl);
            TextView tvDullnessLabel = sheetView.findViewById(R.id.tvDullnessHeader);
            SeekBar seekBarDullness = sheetView.findViewById(R.id.seekBarDullness);

            tvDullnessLabel.setTypeface(typeface);

            // Converts the alpha pair of an #AARRGGBB string into a 0 to 100 percentage for the
            // slider. Strings that are not nine characters long, or that fail to parse, keep the
            // starting value of 50.
            String currentDimColor = MyApplication.getPrefs(this.activity).getString("mainDimColor", "#50000000");
            int currentAlpha = 50;
            if (currentDimColor != null && currentDimColor.length() == 9) {
                try {

                    // For "#50000000" the pair "50" is 80 in hex, and 80 / 255 × 100 = 31.37,
                    // which truncates to 31.
                    float percentage = Integer.parseInt(currentDimColor.substring(1, 3), 16);
                    currentAlpha = (int) ((percentage / 255) * 100);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            seekBarDullness.setProgress(currentAlpha);

            // The dullness slider appears only in wallpaper mode (2). BackgroundModeListener
            // receives the layout, so it can show or hide the slider when the mode changes.
            if (mode == 2) {
                layDullness.setVisibility(View.VISIBLE);
            } else {
                layDullness.setVisibility(View.GONE);
            }

            // Slider changes go to SeekBarChangeHandler case 2. Its progress was set above, before
            // the handler was attached.
            SeekBarChangeHandler seekBarChangeListener = new SeekBarChangeHandler(2, this);

            seekBarDullness.setOnSeekBarChangeListener(seekBarChangeListener);


            btnClose.setOnClickListener(new SortClickListener(7, dialog));
            // BackgroundModeListener is given the starting mode, so it can compare it with the
            // option the user picks.
            rgBackgroundMode.setOnCheckedChangeListener(new BackgroundModeListener(this
                    , mode, layDullness));

            if (dialog.getWindow() != null) {

                // Remove dim background (no screen dim when sheet shows)
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.getWindow().setDimAmount(0f);

                // Make background transparent
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Any further window setup when the sheet appears is left to
                // BottomSheetShowListener.
                dialog.setOnShowListener(new BottomSheetShowListener(dialog));

            }


            dialog.show();

        }
        // The decor view's system UI flags follow the status_bar preference, which defaults to
        // false.
        if (MyApplication.getPrefs(this.activity).getBoolean("status_bar", false)) {
            getWindow().getDecorView().setSystemUiVisibility(256);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(1);
        }
        // Home swipe-down follows homeSwipeDown, which was last set by refreshBackground. The step
        // is skipped while the home fragment has not created its layout.
        DragTopLayout dragTopLayout = JarvisHomeFragment.dragTopLayout;
        if (dragTopLayout != null) {
            if (homeSwipeDown) {
                dragTopLayout.setTouchMode(true);
            } else {
                dragTopLayout.setTouchMode(false);
            }
        }
        // Consumes the isActive flag from WeatherBatteryBig and then calls toggleViews with false
        // once.
        if (WeatherBatteryBig.isActive) {
            WeatherBatteryBig.isActive = false;
            TimeWeatherWidgetFragment.toggleViews(this.activity, false);
        }


        // Another one-shot flag. It opens the dim-color panel, sets the app typeface on its
        // labels, checks the preset that matches the stored color and attaches its change
        // listener.
        if (AppUtils.readyFlag) {
            AppUtils.readyFlag = false;

            MainActivity ctx = this.activity;

            wallBackLay.setVisibility(View.VISIBLE);

            wallBackLay.setOnClickListener(new ClickHandler2(this, 0));

            this.wallText.setTypeface(AppUtils.getAppTypeface(ctx));
            this.rb0.setTypeface(AppUtils.getAppTypeface(ctx));
            this.rb1.setTypeface(AppUtils.getAppTypeface(ctx));
            this.rb2.setTypeface(AppUtils.getAppTypeface(ctx));
            this.rb3.setTypeface(AppUtils.getAppTypeface(ctx));
            this.rb4.setTypeface(AppUtils.getAppTypeface(ctx));
            this.rb5.setTypeface(AppUtils.getAppTypeface(ctx));


            String color = MyApplication.getPrefs(ctx).getString("mainDimColor", "#50000000");
            // A stored color that is not one of the six presets, such as a value set from the
            // slider, leaves every preset unchecked.
            if (color.equalsIgnoreCase("#00000000")) {
                this.rb0.setChecked(true);
            } else if (color.equalsIgnoreCase("#25000000")) {
                this.rb1.setChecked(true);
            } else if (color.equalsIgnoreCase("#50000000")) {
                this.rb2.setChecked(true);
            } else if (color.equalsIgnoreCase("#75000000")) {
                this.rb3.setChecked(true);
            } else if (color.equalsIgnoreCase("#90000000")) {
                this.rb4.setChecked(true);
            } else if (color.equalsIgnoreCase("#99000000")) {
                this.rb5.setChecked(true);

            }

            RadioGroup radioGroup = this.rg;

            // The listener is attached after setChecked, so restoring the stored preset does not
            // trigger it.
            DimColorCheckListener listener = new DimColorCheckListener(this, ctx);
            radioGroup.setOnCheckedChangeListener(listener);


        }


        // ================= RATE APP POPUP LOGIC =================
        SharedPreferences prefs =    MyApplication.getPrefs(this);

        // Nothing to do once the rating has been handled
        if (prefs.getBoolean("is_rate_me_shown", false)) {
            // Once is_rate_me_shown is true the method ends here. It is also the last step, so no
            // other resume logic is skipped.
            return;
        }

        // First install date
        long installDate = prefs.getLong("install_date", 0);
        // On the first counted resume, install_date is set to now. It is separate from
        // first_install_time.
        if (installDate == 0) {
            installDate = System.currentTimeMillis();
            prefs.edit().putLong("install_date", installDate).apply();
        }

        // Whole days, using integer division by 86,400,000 ms. For example, 36 hours counts as 1
        // day.
        long daysSinceInstall = (System.currentTimeMillis() - installDate) / (1000 * 60 * 60 * 24);

        // Count every return to the home screen
        int returnCount = prefs.getInt("rate_me_count", 0);
        // Every resume that reaches this point adds one, and the count is stored at once.
        returnCount++;
        prefs.edit().putInt("rate_me_count", returnCount).apply();

        // The first prompt fires on the 50th counted resume. Resetting the count to -20 means the
        // next prompt needs 70 more resumes. The reset happens even when a dialog is already
        // showing and no new one opens.
        if (returnCount >= 50 && daysSinceInstall >= 0) {

            // Reset the counter so the popup does not show again right away
            prefs.edit().putInt("rate_me_count", -20).apply();

            // AppUtils.currentDialog is static and shared, so a new rate dialog is built only when
            // no dialog there is showing.
            if (AppUtils.currentDialog == null || !AppUtils.currentDialog.isShowing()) {
                AppUtils.currentDialog = new Dialog(this);
                AppUtils.currentDialog.setContentView(R.layout.dialog_rate_app);
                AppUtils.currentDialog.setCancelable(false);

                if (AppUtils.currentDialog.getWindow() != null) {
                    AppUtils.currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AppUtils.currentDialog.getWindow().setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        AppUtils.currentDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                        WindowSecureHelper.applyLayoutFlags(AppUtils.currentDialog.getWindow().getAttributes());
                    }
                }

                TextView btnLater = AppUtils.currentDialog.findViewById(R.id.btn_later);
                TextView btnRate = AppUtils.currentDialog.findViewById(R.id.btn_rate);


                GradientDrawable btnDrawable = new GradientDrawable();
                // The rate button gets rounded ends from a 25 dp radius, converted to pixels, with
                // its amber to orange colors running left to right.
                btnDrawable.setCornerRadius(AppUtils.dpToPx(this, 25));
                btnDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                btnDrawable.setColors(new int[]{
                        Color.parseColor("#FFC107"), // Amber
                        Color.parseColor("#FF9800")  // Orange
                });
                btnRate.setBackground(btnDrawable);

                // Later uses NoOpClickListener case 1 and Rate uses SortClickListener case 1. The
                // dialog cannot be cancelled, so these handlers decide what closes it.
                btnLater.setOnClickListener(new NoOpClickListener(1));

                btnRate.setOnClickListener(new SortClickListener(1, this));

                AppUtils.currentDialog.show();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Any popup open through PopupHelper is dismissed whenever the activity stops.
        PopupHelper.dismissPopup();
    }

    /**
     * Adds the fragment to the DIY container under the tag diy_mode_frag. The transaction is also
     * kept in the transaction field.
     */
    public final void showDiyFragment(BaseFragment baseFragment) {
        if (this.activity != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            this.transaction = supportFragmentManager.beginTransaction();
            this.transaction.add(R.id.diy_fragment_container, baseFragment, "diy_mode_frag");
            // commitAllowingStateLoss does not throw when it runs after the state is saved, for
            // example from a delayed step. The cost is that the addition can be lost if the
            // activity is later restored.
            this.transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Returns early while the overlay is not bound yet. Otherwise it resets the hand and text,
     * which earlier fades may have left at alpha 0, shows them, starts the hand loop and arms the
     * five-second timeout.
     */
    public final void showOnboarding() {
        if (onboardingOverlay == null) return;

        onboardingActive = true;
        isOnboardingInProgress = false;
        onboardingOverlay.setVisibility(View.VISIBLE);
        // Restores the starting position and full opacity, so a repeat showing does not begin from
        // a faded or raised hand.
        onboardingHandIcon.setTranslationY(0f);
        onboardingHandIcon.setAlpha(1f);
        onboardingText.setAlpha(1f);

        onboardingHandIcon.setVisibility(View.VISIBLE);
        onboardingText.setVisibility(View.VISIBLE);

        // Animate the hand icon with fade effect in a loop
        ObjectAnimator translateY = ObjectAnimator.ofPropertyValuesHolder(
                onboardingHandIcon,
                PropertyValuesHolder.ofFloat("translationY", 0f, -200f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        );
        // Each cycle moves the hand 200 px up while fading it out over 1.5 s, then jumps back to
        // the start because the repeat mode is RESTART.
        translateY.setDuration(1500);
        translateY.setInterpolator(new AccelerateDecelerateInterpolator());
        // The loop repeats without end until it is cancelled.
        translateY.setRepeatCount(ValueAnimator.INFINITE);
        translateY.setRepeatMode(ValueAnimator.RESTART);
        translateY.start();

        // Set timeout to hide after 5 seconds
        onboardingRunnable = new ActivityStepRunnable(this, 2);
        // After five seconds, ActivityStepRunnable step 2 runs unless a dismiss path has already
        // removed it from onboardingHandler.
        onboardingHandler.postDelayed(onboardingRunnable, 5000);
    }


    /**
     * Tears down onboarding in one step: it clears both flags, cancels the timeout and the looping
     * hints stored as AnimatorSet view tags, hides the overlay and returns the pager and panels to
     * their normal state.
     */
    public final void hideOnboarding() {
        onboardingActive = false;
        isOnboardingInProgress = false;

        // Clean up handlers
        if (onboardingHandler != null && onboardingRunnable != null) {
            onboardingHandler.removeCallbacks(onboardingRunnable);
        }

        // Cancel any running hand animation
        if (onboardingHandIcon != null) {
            onboardingHandIcon.animate().cancel();
        }

        // Stop the looping hint animations and restore the scales
        if (JarvisHomeFragment.jarvisIcon != null && JarvisHomeFragment.jarvisIcon.getTag() instanceof AnimatorSet) {
            ((AnimatorSet) JarvisHomeFragment.jarvisIcon.getTag()).cancel();
            // The hint animations scale these views, so after cancelling, the icons return to 1
            // and the header to 0.98, matching dismissOnboardingSmall and dismissOnboardingNormal.
            JarvisHomeFragment.jarvisIcon.setScaleX(1f);
            JarvisHomeFragment.jarvisIcon.setScaleY(1f);
        }



        if (CategoryFragment.topHeader != null && CategoryFragment.topHeader.getTag() instanceof AnimatorSet) {
            ((AnimatorSet) CategoryFragment.topHeader.getTag()).cancel();
            CategoryFragment.topHeader.setScaleX(0.98f);
            CategoryFragment.topHeader.setScaleY(0.98f);
        }


        if (JarvisHomeFragment.settingsIcon2 != null && JarvisHomeFragment.settingsIcon2.getTag() instanceof AnimatorSet) {
            ((AnimatorSet) JarvisHomeFragment.settingsIcon2.getTag()).cancel();
            JarvisHomeFragment.settingsIcon2.setScaleX(1f);
            JarvisHomeFragment.settingsIcon2.setScaleY(1f);
        }


        // Hide the onboarding overlay completely
        if (onboardingOverlay != null) onboardingOverlay.setVisibility(View.GONE);


        // Re-enable interactions
        if (viewPager != null) viewPager.setPagingEnabled(true);
        // Paging is turned back on, the sliding panel is collapsed and the drag-top view is
        // closed, each only when its view exists.
        if (JarvisHomeFragment.slidingPanel != null) JarvisHomeFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        if (JarvisHomeFragment.dragTopLayout != null) JarvisHomeFragment.dragTopLayout.closeTopView(true);
    }

    /**
     * Bound in onCreate. The dismiss methods read them without null checks after testing
     * onboardingOverlay.
     */
    public FrameLayout onboardingOverlay;
    public TextView onboardingText;
    public Button testOnboardingButton;
    /**
     * Registered with BroadcastHub in onCreate for "main_activity_changes" and "start_diy", unregistered in onDestroy.
     */
    public final ActivityBroadcastReceiver mainActivityReceiver = new ActivityBroadcastReceiver(this, 0);
    public final ActivityBroadcastReceiver diyReceiver = new ActivityBroadcastReceiver(this, 1);

    /**
     * Starts the full dismissal. It fades both the hand and the text over 300 ms and leaves the
     * rest to ActivityStepRunnable step 4 when the text fade ends.
     */
    public static void dismissOnboardingAndCloseSettings(MainActivity mainActivity) {
        View overlay = mainActivity.onboardingOverlay;
        // This guard is shared by all four dismiss methods. They act only while the overlay is
        // visible and no other dismissal has set isOnboardingInProgress, so taps during a fade are
        // ignored.
        if (overlay != null && overlay.getVisibility() == View.VISIBLE && !mainActivity.isOnboardingInProgress) {
            // Start hiding animation only if not already in progress
            mainActivity.isOnboardingInProgress = true;
            // Clean up handlers
            if (mainActivity.onboardingHandler != null && mainActivity.onboardingRunnable != null) {
                mainActivity.onboardingHandler.removeCallbacks(mainActivity.onboardingRunnable);
            }

            // Fade out the hand and text
            mainActivity.onboardingHandIcon.animate().alpha(0f).setDuration(300).start();
            mainActivity.onboardingText.animate().alpha(0f).setDuration(300).withEndAction(new ActivityStepRunnable(mainActivity, 4)).start();
        }
    }

    /**
     * Same guard and timeout cancel as the others. It fades the hand and the text, and
     * OnboardingHideEndAction runs when the text fade ends.
     */
    public static void fadeOutOnboardingHandAndText(MainActivity mainActivity) {
        View overlay = mainActivity.onboardingOverlay;
        if (overlay != null && overlay.getVisibility() == View.VISIBLE && !mainActivity.isOnboardingInProgress) {
            mainActivity.isOnboardingInProgress = true;
            if (mainActivity.onboardingHandler != null && mainActivity.onboardingRunnable != null) {
                mainActivity.onboardingHandler.removeCallbacks(mainActivity.onboardingRunnable);
            }

            // Fade out only the hand and text, keep close button
            mainActivity.onboardingHandIcon.animate().alpha(0f).setDuration(300).start();
            mainActivity.onboardingText.animate().alpha(0f).setDuration(300).withEndAction(new OnboardingHideEndAction(mainActivity)).start();
        }
    }

    /**
     * Cancels the top header's hint right away and fades only the text. ActivityStepRunnable step
     * 10 runs after the 300 ms fade.
     */
    public static void dismissOnboardingSmall(MainActivity mainActivity) {
        View overlay = mainActivity.onboardingOverlay;
        if (overlay != null && overlay.getVisibility() == View.VISIBLE && !mainActivity.isOnboardingInProgress) {
            mainActivity.isOnboardingInProgress = true;
            if (mainActivity.onboardingHandler != null && mainActivity.onboardingRunnable != null) {
                mainActivity.onboardingHandler.removeCallbacks(mainActivity.onboardingRunnable);
            }

            // Stop the top header look animation immediately
            if (CategoryFragment.topHeader != null && CategoryFragment.topHeader.getTag() instanceof AnimatorSet) {
                ((AnimatorSet) CategoryFragment.topHeader.getTag()).cancel();
                CategoryFragment.topHeader.setScaleX(0.98f);
                CategoryFragment.topHeader.setScaleY(0.98f);
            }

            // Fade out only the text, keep close button
            mainActivity.onboardingText.animate().alpha(0f).setDuration(300).withEndAction(new ActivityStepRunnable(mainActivity, 10)).start();
        }
    }

    /**
     * Cancels the Jarvis icon's hint right away and fades only the text. ActivityStepRunnable step
     * 7 runs after the fade.
     */
    public static void dismissOnboardingNormal(MainActivity mainActivity) {
        View overlay = mainActivity.onboardingOverlay;
        if (overlay != null && overlay.getVisibility() == View.VISIBLE && !mainActivity.isOnboardingInProgress) {
            mainActivity.isOnboardingInProgress = true;
            if (mainActivity.onboardingHandler != null && mainActivity.onboardingRunnable != null) {
                mainActivity.onboardingHandler.removeCallbacks(mainActivity.onboardingRunnable);
            }

            // Stop the Jarvis icon look animation immediately
            if (JarvisHomeFragment.jarvisIcon != null && JarvisHomeFragment.jarvisIcon.getTag() instanceof AnimatorSet) {
                ((AnimatorSet) JarvisHomeFragment.jarvisIcon.getTag()).cancel();
                JarvisHomeFragment.jarvisIcon.setScaleX(1f);
                JarvisHomeFragment.jarvisIcon.setScaleY(1f);
            }

            // Fade out the hint text but keep close button
            mainActivity.onboardingText.animate().alpha(0f).setDuration(300).withEndAction(new ActivityStepRunnable(mainActivity, 7)).start();
        }
    }

    /**
     * The only dismissal here with no fade. It stops the settings icon hint, hides the overlay at
     * once, clears both flags, records completion and opens SettingsPage2.
     */
    public static void completeOnboarding(MainActivity mainActivity) {
        View overlay = mainActivity.onboardingOverlay;
        if (overlay != null && overlay.getVisibility() == View.VISIBLE && !mainActivity.isOnboardingInProgress) {
            mainActivity.isOnboardingInProgress = true;
            if (mainActivity.onboardingHandler != null && mainActivity.onboardingRunnable != null) {
                mainActivity.onboardingHandler.removeCallbacks(mainActivity.onboardingRunnable);
            }

            // Stop the settings icon look animation immediately
            if (JarvisHomeFragment.settingsIcon2 != null && JarvisHomeFragment.settingsIcon2.getTag() instanceof AnimatorSet) {
                ((AnimatorSet) JarvisHomeFragment.settingsIcon2.getTag()).cancel();
                JarvisHomeFragment.settingsIcon2.setScaleX(1f);
                JarvisHomeFragment.settingsIcon2.setScaleY(1f);
            }

            // Then hide the overlay
            mainActivity.onboardingOverlay.setVisibility(View.GONE);
            // Both flags are cleared here, since no end action runs later to reset
            // isOnboardingInProgress on this path.
            onboardingActive = false;
            mainActivity.isOnboardingInProgress = false;

            // The test button is given ClickHandler2 case 8 from now on.
            if (mainActivity.testOnboardingButton != null) mainActivity.testOnboardingButton.setOnClickListener(new ClickHandler2(mainActivity, 8));
            // Storing onboarding_completed stops later onCreate calls from scheduling the overlay.
            mainActivity.prefs.edit().putBoolean("onboarding_completed", true).apply();
            mainActivity.startActivity(new Intent(mainActivity, SettingsPage2.class));
        }
    }
}
