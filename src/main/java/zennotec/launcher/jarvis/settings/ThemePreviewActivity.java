/*
 * Shows a JarvisTheme passed under "extra_theme": its name, category and formatted download count,
 * a thumbnail loaded with Glide, and a horizontal, page-snapping screenshot carousel with a dot
 * indicator. onCreate chooses the main button's action from the theme's state: the local test id,
 * a theme directory already under files/jarvis_themes, or the download or unlock path.
 * downloadTheme shows the loading overlay and runs a DownloadRunnable on a new thread. applyTheme
 * shows a non-cancelable dialog and posts ApplyThemeRunnable after two seconds. The main-looper
 * handler used for auto-scroll is cleared in onDestroy, and pendingMainReturn defers returnToMain
 * to the next onResume.
 */
package zennotec.launcher.jarvis.settings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.JarvisTheme;
import zennotec.launcher.jarvis.themes.ScreenshotAdapter;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsLogger;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUtils;
import unnamed.ApplyClickListener;
import unnamed.ApplyInsetsListener;
import unnamed.ApplyThemeRunnable;
import unnamed.AutoScrollRunnable;
import unnamed.BaseActivity;
import unnamed.DismissClickListener;
import unnamed.DownloadRunnable;
import unnamed.ImageLoadListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.PreviewClickListener;
import androidx.recyclerview.widget.PagerSnapHelper;
import unnamed.ScreenshotScrollListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.WindowSecureHelper;
import unnamed.WindowStyler;

public class ThemePreviewActivity extends BaseActivity implements ScreenshotAdapter.OnScreenshotClickListener {

    /**
     * Set to this in onCreate and used as the Context for listeners, Glide, dialogs and intents.
     */
    public ThemePreviewActivity activity;
    public TextView applyingText;
    public FrameLayout rootLayout;

    public ImageView blurredBackground;
    public ScreenshotAdapter screenshotAdapter;
    public TextView themeName, testBadge, categoryBadge, downloadCount, downloadButton;
    public ShimmerFrameLayout downloadShimmer;
    public RecyclerView screenshotsRecycler;
    public JarvisTheme theme;
    public LinearLayout dotsIndicator;
    public List<String> screenshots;
    /**
     * startAutoScroll and onDestroy both call removeCallbacksAndMessages(null), which drops
     * everything posted here, not only auto-scroll callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int currentIndex = 0;
    public FrameLayout loadingOverlay;
    public BoltWaveProgressView progressView;
    public TextView progressText;
    /**
     * When true, the next onResume clears it before calling returnToMain, so the return happens
     * only once.
     */
    public boolean pendingMainReturn = false;
    /**
     * Built lazily by the first applyTheme call and reused afterwards. returnToMain dismisses it
     * if it is showing.
     */
    public AppCompatDialog applyingDialog;

    @Override
    public final void onPause() {
        // findViewById can return null if the layout lacks the id. The shimmer is stopped while
        // paused and restarted in onResume.
        if (downloadShimmer != null)
            downloadShimmer.stopShimmer();
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (downloadShimmer != null) {
            downloadShimmer.startShimmer();
        }

        if (pendingMainReturn) {
            // The flag is cleared before navigating, so a later resume does not start MainActivity
            // again.
            pendingMainReturn = false;
            returnToMain();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears pending auto-scroll posts so none runs against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The applying dialog is dismissed before the activity finishes, so its window is not left
     * attached. NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a fresh task.
     */
    public final void returnToMain() {
        if (applyingDialog != null && applyingDialog.isShowing()) {
            applyingDialog.dismiss();
        }

        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Finishes this activity and any activities below it in the task that share its affinity.
        finishAffinity();
    }

    public ArrayList<ImageView> dotViews;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_theme_preview);
        AnalyticsLogger.logScreenView(this, "ThemePreview");

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setNavigationBarColor(Color.BLACK);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Lets content extend behind the system bars. Insets are then delivered to the
        // ApplyInsetsListener installed on rootLayout further down.
        WindowStyler.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        // Status bars, navigation bars and caption bar
        insetsController.hide(7);
        // Hidden bars reappear only temporarily when the user swipes from a screen edge.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // Initialize Views
        rootLayout = findViewById(R.id.rootLayout);
        blurredBackground = findViewById(R.id.blurredBackground);
        themeName = findViewById(R.id.themeName);
        testBadge = findViewById(R.id.testBadge);
        categoryBadge = findViewById(R.id.categoryBadge);
        downloadCount = findViewById(R.id.downloadCount);
        downloadButton = findViewById(R.id.downloadButton);
        ImageView deleteButton = findViewById(R.id.deleteButton);
        downloadShimmer = findViewById(R.id.downloadShimmer);
        screenshotsRecycler = findViewById(R.id.screenshotsRecyclerView);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        progressView = findViewById(R.id.progressView);
        progressText = findViewById(R.id.progressText);
        dotsIndicator = findViewById(R.id.dotsIndicator);
        ImageView backButton = findViewById(R.id.backButton);

        // Setup Typeface
        themeName.setTypeface(AppUtils.getAppTypeface(activity));
        downloadButton.setTypeface(AppUtils.getAppTypeface(activity));

        // Click Listeners
        backButton.setOnClickListener(new PreviewClickListener(this, /* arg= */ 0));

        downloadButton.setOnClickListener(new PreviewClickListener(this, /* arg= */ 1));

        // Setup RecyclerView with Snap Helper
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        screenshotsRecycler.setLayoutManager(layoutManager);

        // PagerSnapHelper settles every fling on exactly one screenshot. The same helper and
        // layout manager are handed to the scroll listener.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(screenshotsRecycler);

        screenshotsRecycler.addOnScrollListener(new ScreenshotScrollListener(this, snapHelper, layoutManager, /* arg= */ 1));

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new ApplyInsetsListener(this));

        // Load theme data
        theme = (JarvisTheme) getIntent().getSerializableExtra("extra_theme");

        // Missing or wrong extras give null here. The return is required because everything below
        // dereferences theme.
        if (theme == null) {
            Toast.makeText(this, "Theme not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Log.i("THEME_DATA_LOG", "===========================================");
        Log.i("THEME_DATA_LOG", "Theme Name: " + theme.getName());
        Log.i("THEME_DATA_LOG", "Theme ID: " + theme.getId());
        // Serialization is wrapped in try so a Gson failure is only logged and does not stop the
        // screen from opening.
        try {
            String json = new Gson().toJson(theme);
            Log.i("THEME_DATA_LOG", "Theme JSON: " + json);
        } catch (Exception e) {
            Log.e("THEME_DATA_LOG", "Error serializing theme json", e);
        }
        Log.i("THEME_DATA_LOG", "===========================================");

        // Set theme data
        themeName.setText(theme.getName());
        Log.d("ThemePreviewActivity", "Home Widget: " + theme.getHomeWidget());
        categoryBadge.setText(theme.getCategory());

        int downloads = theme.getDownloadCount();
        // Example: 1500 becomes "1.5K downloads" (see formatCount).
        downloadCount.setText(formatCount(downloads) + " downloads");

        if (theme.isTestMode()) {
            testBadge.setVisibility(View.VISIBLE);
        }

        // Resolves to files/jarvis_themes/<theme id>. If that directory exists, the theme is
        // already on the device and can be applied without downloading.
        File destDir = new File(getFilesDir(), "jarvis_themes");
        File themeDir = new File(destDir, theme.getId());

        // The test id is checked first, so it takes priority even when a directory exists. Each
        // branch replaces the listener set on downloadButton earlier in onCreate.
        if ("local_test_theme".equals(theme.getId())) {
            downloadButton.setText("Apply Local Theme");
            downloadButton.setOnClickListener(new PreviewClickListener(this, /* arg= */ 2));
        } else if (themeDir.exists() && themeDir.isDirectory()) {
            downloadButton.setText(R.string.apply_theme);
            downloadButton.setOnClickListener(new ApplyClickListener(this, themeDir, /* arg= */ 1));
        } else {
            // The unlock label appears only for a paid theme when isAlwaysEnabled is false.
            // downloadTheme repeats this check to send the user to billing.
            if (theme.isPaid() && !AppUtils.isAlwaysEnabled(activity)){
                downloadButton.setText(R.string.unlock_theme);
            }else{
                downloadButton.setText(R.string.download_theme);
            }
            downloadButton.setOnClickListener(new PreviewClickListener(this, /* arg= */ 3));
        }

        // Load background and screenshots
        String imageUrl = theme.getFullThumbUrl(unnamed.ServerHosts.url("https://launcher-themes.example/"));
        // A null URL skips the background image load entirely.
        if (imageUrl != null) {
            RequestBuilder requestBuilder = Glide.with(activity).asBitmap().load(imageUrl);
            requestBuilder.into(new ImageLoadListener(/* arg= */ 3, this));
        }

        List<String> screenshotPaths = theme.getScreenshots();
        // With screenshots, the adapter and dots match the list size and auto-scroll starts. The
        // fallback shows one item, the thumbnail path, with one dot and no auto-scroll.
        if (screenshotPaths != null && !screenshotPaths.isEmpty()) {
            screenshots = screenshotPaths;
            screenshotAdapter = new ScreenshotAdapter(activity, screenshotPaths, unnamed.ServerHosts.url("https://launcher-themes.example/"), theme.getColor1(), this);
            screenshotsRecycler.setAdapter(screenshotAdapter);
            setupDots(screenshotPaths.size());
            startAutoScroll();
        } else {
            // Fallback to thumbnail if no screenshots
            List<String> fallback = new ArrayList<>();
            fallback.add(theme.getThumbPath());
            screenshots = fallback;
            screenshotAdapter = new ScreenshotAdapter(activity, fallback, unnamed.ServerHosts.url("https://launcher-themes.example/"), theme.getColor1(),
                    this);
            screenshotsRecycler.setAdapter(screenshotAdapter);
            setupDots(1);
        }
    }

    @Override
    public final void onScreenshotClick(int position) {
        AppUtils.animateScaleDown(downloadButton);
        if (screenshots != null && position >= 0 && position < screenshots.size()) {
            if (!isFinishing() && !isDestroyed()) {
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                FrameLayout container = new FrameLayout(activity);
                container.setBackgroundColor(Color.BLACK);

                ImageView fullImage = new ImageView(activity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                fullImage.setLayoutParams(params);
                fullImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

                String path = screenshots.get(position);
                String imageUrl = (path.startsWith("http") || path.startsWith("android.resource")
                        || path.startsWith("file://"))
                                ? path
                                : unnamed.ServerHosts.url("https://launcher-themes.example/" + path);
                Glide.with(activity).load(imageUrl).into(fullImage);

                container.addView(fullImage);

                // Add Close Button
                ImageView closeButton = new ImageView(activity);
                // Converts dp to pixels. At density 2.0, the size is 80px and the margin is 32px.
                int size = (int) (40 * getResources().getDisplayMetrics().density);
                int margin = (int) (16 * getResources().getDisplayMetrics().density);

                FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(size, size);
                btnParams.gravity = Gravity.TOP | Gravity.END;
                btnParams.setMargins(0, margin, margin, 0);
                closeButton.setLayoutParams(btnParams);
                closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                closeButton.setColorFilter(Color.WHITE);

                GradientDrawable circle = new GradientDrawable();
                circle.setColor(Color.parseColor("#80000000")); // Semi-transparent black
                circle.setShape(GradientDrawable.OVAL);
                closeButton.setBackground(circle);

                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                closeButton.setPadding(pad, pad, pad, pad);

                // The close button gets the dialog itself, through DismissClickListener.
                closeButton.setOnClickListener(new DismissClickListener(dialog, /* arg= */ 5));
                container.addView(closeButton);

                dialog.setContentView(container);
                dialog.show();
            }
        }
    }

    /**
     * A paid theme with isAlwaysEnabled false opens NewBillingPage and returns before anything is
     * shown. Otherwise, the overlay and progress are reset to 0 before the background thread
     * starts. Any view updates from that thread must reach the main thread, as Android requires.
     */
    public final void downloadTheme() {
        if (theme.isPaid()) {
            if (!AppUtils.isAlwaysEnabled(activity)) {
                Intent intent = new Intent(activity, NewBillingPage.class);
                activity.startActivity(intent);
                return;
            }
        }
        loadingOverlay.setVisibility(View.VISIBLE);
        Toast.makeText(activity, R.string.downloading_theme, Toast.LENGTH_SHORT).show();
        if (progressView != null)
            progressView.setProgress(0);
        if (progressText != null)
            progressText.setText("0%");

        new Thread(new DownloadRunnable(this, /* arg= */ 0)).start();

    }

    /**
     * Rebuilds the indicator from scratch, clearing both the views and the list, so calling it
     * again with a new count leaves no stale dots. It ends by highlighting index 0.
     */
    public final void setupDots(int count) {
        dotsIndicator.removeAllViews();
        dotViews = new ArrayList<>();
        int size = (int) getResources().getDimension(R.dimen._6sdp);
        int margin = (int) getResources().getDimension(R.dimen._4sdp);

        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            dotsIndicator.addView(dot);
            dotViews.add(dot);
        }
        updateDots(0);
    }

    /**
     * Does nothing before setupDots has run. Each call gives every dot a new oval: the dot at
     * currentPos uses the theme's color1 and the others use a fixed translucent color. An
     * out-of-range currentPos highlights no dot.
     */
    public final void updateDots(int currentPos) {
        if (dotViews == null)
            return;
        for (int i = 0; i < dotViews.size(); i++) {
            ImageView dot = dotViews.get(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            if (i == currentPos) {
                shape.setColor(theme.getColor1());
            } else {
                shape.setColor(Color.parseColor("#44FFFFFF"));
            }
            dot.setImageDrawable(shape);
        }
    }

    /**
     * Clearing the handler first keeps repeated calls from stacking timers. A post is made only
     * when there is more than one item, and the first tick comes after 3000 ms.
     */
    public final void startAutoScroll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (screenshotAdapter != null && screenshotAdapter.getItemCount() > 1) {
            handler.postDelayed(new AutoScrollRunnable(4, this), 3000); // 3 sec intervals
        }
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Picks a suffix by threshold. Example: 999 gives "999", 1500 gives "1.5K" and 2345678 gives
     * "2.3M". String.format uses the default locale, so the decimal separator can be a comma.
     */
    public static String formatCount(int count) {
        if (count >= 1000000) {
            return String.format("%.1fM", count / 1000000.0);
        } else if (count >= 1000) {
            return String.format("%.1fK", count / 1000.0);
        }
        return String.valueOf(count);
    }

    /**
     * The dialog is created once, cannot be cancelled, has a transparent background and fills the
     * screen width. It is shown only while the activity is alive.
     */
    public final void applyTheme(File themeDir) {
        if (!isFinishing() && !isDestroyed()) {
            if (applyingDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_applying_theme, null);
                applyingText = dialogView.findViewById(R.id.applying_text);
                                builder.setView(dialogView);
                builder.setCancelable(false);
                applyingDialog = builder.create();

                if (applyingDialog.getWindow() != null) {
                    applyingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    applyingDialog.getWindow().setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    // Blur behind a dialog is available from API 31 (S). Older versions dim the
                    // background by 0.6 instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        applyingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                        WindowManager.LayoutParams params = applyingDialog.getWindow().getAttributes();
                        WindowSecureHelper.applyLayoutFlags(params);
                        applyingDialog.getWindow().setAttributes(params);
                    } else {
                        applyingDialog.getWindow().setDimAmount(0.6f);
                    }
                }
            }
            // applyingText is assigned only when the dialog is first built and is reused on later
            // calls.
            applyingText.setText(R.string.applying_theme);
            applyingDialog.show();
        }

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posted on a separate main-looper Handler, outside the isFinishing check, so the clearing
        // in onDestroy does not cancel it.
        mainHandler.postDelayed(new ApplyThemeRunnable(this, themeDir, /* arg= */ 1), 2000);
    }
}
