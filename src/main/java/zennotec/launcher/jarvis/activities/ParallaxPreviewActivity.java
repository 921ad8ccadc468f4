/*
 * Previews a parallax wallpaper and lets the user apply it once it is unlocked. onCreate reads the
 * image URLs, id and paid flag from the intent and sets up an OpenGL surface whose
 * WallpaperRenderer is fed by a ParallaxSensorController. It then decides which buttons show
 * through refreshUnlockState and may request a rewarded ad. Loading work runs on a single
 * background thread: InitTask at creation, and ActionRunnable2 on each resume once the URLs and
 * renderer exist. Applying saves both URLs to UnlockStore and opens the system live wallpaper
 * chooser for ParallaxWallpaperService.
 */
package zennotec.launcher.jarvis.activities;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.parallax.ParallaxWallpaperService;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.AdRequest;
import unnamed.ActionClickListener;
import unnamed.ActionRunnable2;
import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.InitTask;
import unnamed.ParallaxSensorController;
import unnamed.UnlockStore;
import unnamed.WallpaperRenderer;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class ParallaxPreviewActivity extends BaseActivity {
    public static final int defaultFlags = 0;
    /**
     * Filled from the "original", "depth" and "id" intent extras.
     */
    public String originalUrl, depthUrl, wallpaperId;
    public ParallaxSensorController parallaxController;
    public GLSurfaceView glSurfaceView;
    public WallpaperRenderer renderer;

    /**
     * The URLs are stored in UnlockStore before the chooser is tried, so they stay saved even if
     * it cannot be opened.
     */
    public static void applyLiveWallpaper(ParallaxPreviewActivity fuckingshit) {

        UnlockStore.getInstance(fuckingshit)
                .saveWallpaper(
                        fuckingshit.originalUrl,
                        fuckingshit.depthUrl
                );
        try {
            // ACTION_CHANGE_LIVE_WALLPAPER with the component extra opens the system preview for
            // this app's wallpaper service.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(fuckingshit, ParallaxWallpaperService.class));
            fuckingshit.startActivity(intent);
            // The flag is written and the preview closed only if startActivity returns normally.
            // If it throws, for example when no activity handles the action, a toast shows and the
            // preview stays open.
            fuckingshit.getSharedPreferences("orbit_parallax_unlocks", MODE_PRIVATE).edit().putBoolean("parallax_set_flag", true).apply();
            fuckingshit.finish(); // close preview
        } catch (Exception e) {
            Toast.makeText(fuckingshit, "Device not supported", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean unlocked = false;
    /**
     * A single thread runs queued tasks one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public View buttonsLayout, adLoaderView, watchAdButton, unlockAllButton, applyWallpaperButton;
    public TextView watchAdLabel, disclaimerText;
    public BoltWaveProgressView progressBar;
    /**
     * Set once an ad load starts, so repeated calls do not start a second load.
     */
    public boolean  adRequested = false;
    /**
     * A path not starting with "http" (which also covers "https") gets the base prefix and is
     * passed through ServerHosts.url. The body is copied in 1024-byte chunks until read reports
     * the end. Both streams close even on failure, the IOException reaches the caller, and bytes
     * already written stay in the file.
     */
    public static void downloadFile(String urlStr, File file) throws IOException {
        if (!urlStr.startsWith("http")) urlStr = unnamed.ServerHosts.url("https://wallpapers.example/" + urlStr);

        URL url = new URL(urlStr);
        URLConnection connection = url.openConnection();
        try (InputStream in = new BufferedInputStream(connection.getInputStream());
             OutputStream out = new FileOutputStream(file)) {

            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
    }

    // --- Rewarded Ad Fields ---
    public RewardedAd rewardedAd;
    /**
     * Comes from the "is_paid" extra and defaults to false when the extra is missing.
     */
    public boolean isPaid;

    private static final String REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Checks in order: a free wallpaper, then premium via AppUtils.isAlwaysEnabled, then the
     * per-wallpaper unlock set. For example, a paid wallpaper with id "w7", no premium, and a
     * stored set {"w7"} counts as unlocked and shows only the apply button.
     */
    public final void refreshUnlockState() {

        if (!isPaid) {
            unlocked = true;
            Log.d("ParallaxPreview", "Wallpaper is FREE, unlocking");
        } else if (AppUtils.isAlwaysEnabled(this)) {
            unlocked = true;
            Log.d("ParallaxPreview", "User has purchased premium, unlocking");
        } else {
            SharedPreferences p = getSharedPreferences("orbit_parallax_unlocks", MODE_PRIVATE);
            // A missing key yields an empty set, so a paid wallpaper stays locked.
            Set<String> set = p.getStringSet("key_parallax_unlock_set", new HashSet<>());
            unlocked = set.contains(wallpaperId);
            Log.d("ParallaxPreview", "Wallpaper is PAID. Unlocked via ad: " + unlocked);
        }

        Log.d("ParallaxPreview", "Final unlock status: " + unlocked + " | isPaid: " + isPaid);

        if (unlocked) {
            // Show "Apply Wallpaper" button only
            buttonsLayout.setVisibility(View.GONE);
            applyWallpaperButton.setVisibility(View.VISIBLE);
        } else {
            // Show "Watch Ad / Unlock" buttons only
            buttonsLayout.setVisibility(View.VISIBLE);
            applyWallpaperButton.setVisibility(View.GONE);
        }
    }

// ==================== LOAD REWARDED AD ====================
    public final void loadRewardedAd() {
        // Skips the request when one is already running, an ad is already loaded, or the wallpaper
        // needs no unlock.
        if (adRequested || rewardedAd != null || unlocked) return;
        adRequested = true;
        // The label gives way to a loader until the load callback reports back.
        watchAdLabel.setVisibility(View.GONE);
        adLoaderView.setVisibility(View.VISIBLE);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        // The load callback reports back to this activity
        RewardedAd.load(this, REWARDED_AD_UNIT_ID, requestBuilder.build(), new ActionClickListener(1, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the system bars, so the GL surface can
        // fill the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_parallax_preview);

// Initialize
        if (getIntent() != null) {
            originalUrl = getIntent().getStringExtra("original");
            depthUrl    = getIntent().getStringExtra("depth");
            getIntent().getStringExtra("thumb");
            wallpaperId  = getIntent().getStringExtra("id");
            isPaid = getIntent().getBooleanExtra("is_paid", false);


            Log.d("ParallaxPreview", "Opening wallpaper: " + wallpaperId + " | isPaid: " + isPaid);
        }

        // Finishing inside onCreate skips onStart and onResume, so none of the views below are
        // ever needed.
        if (wallpaperId == null) {
            finish();
            return;
        }

        // ==================== FIND VIEWS ====================
        glSurfaceView    = findViewById(R.id.glSurfaceView);
        buttonsLayout    = findViewById(R.id.buttons_layout);
        watchAdButton    = findViewById(R.id.btn_watch_ad);
        watchAdLabel     = findViewById(R.id.lbl_watch_ad);
        adLoaderView     = findViewById(R.id.loader_watch_ad);
        unlockAllButton  = findViewById(R.id.btn_unlock_all);
        applyWallpaperButton = findViewById(R.id.btn_apply_wallpaper);
        progressBar      = findViewById(R.id.progressBar);
        disclaimerText   = findViewById(R.id.disclaimer_text);

        Typeface customTypeface = AppUtils.getAppTypeface(this);
        watchAdLabel.setTypeface(customTypeface);
// Set background with dynamic color + rounded corners
        GradientDrawable rewardBg = new GradientDrawable();
        rewardBg.setColor(Color.parseColor("#503f97ab"));
        // The 12dp corner radius is converted to pixels for the current screen density.
        rewardBg.setCornerRadius(AppUtils.dpToPx(this, 12));
        watchAdButton.setBackground(rewardBg);
        GradientDrawable premiumBg = new GradientDrawable();
        premiumBg.setColor(Color.parseColor("#503f97ab"));
        premiumBg.setCornerRadius(AppUtils.dpToPx(this, 12));
        unlockAllButton.setBackground(premiumBg);
        TextView premiumLabel = findViewById(R.id.lbl_unlock);
        // The only view looked up here with a null check.
        if (premiumLabel != null) {
            premiumLabel.setTypeface(customTypeface);
        }
        // For apply wallpaper button
        ((TextView) applyWallpaperButton).setTypeface(customTypeface);
        // For disclaimer text
        disclaimerText.setTypeface(customTypeface);

        if (progressBar instanceof BoltWaveProgressView) {
            ((BoltWaveProgressView) progressBar).setWaveColor(AppUtils.getDimmedColor(this, 1f));
        } else {
            Log.w("ParallaxPreview", "ProgressBar is not BoltWaveProgressView");
        }


        // ==================== BUTTON CLICK LISTENERS ====================
        findViewById(R.id.back_arrow).setOnClickListener(new ActivityClickListener(this, 0));

        // Watch Ad Button
        watchAdButton.setOnClickListener(new ActivityClickListener(this, 1));
        // The integer tells the shared listener class which action to run for the view it is
        // attached to.
        unlockAllButton.setOnClickListener(new ActivityClickListener(this, 2));
        applyWallpaperButton.setOnClickListener(new ActivityClickListener(this, 3));

        // Sensor + Renderer
        parallaxController = new ParallaxSensorController(this);
        renderer = new WallpaperRenderer(this, parallaxController);
        // GLSurfaceView needs the GLES 2 context version set before setRenderer, and setRenderMode
        // is only allowed after setRenderer.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(renderer);
        // Redraws every frame so the offsets from the sensor controller show without explicit
        // requests.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

        // Initial State
        refreshUnlockState();

        // Load Ad if needed
        loadRewardedAd();   // Load on start

        // Show progress and start background loading for parallax
        progressBar.setVisibility(View.VISIBLE);

        // Background thread for the loading work
        InitTask task = new InitTask(this, 0);
        // The progress bar is made visible first so it shows while this task runs off the main
        // thread.
        executor.execute(task);
        }

    @Override
    public final void onPause() {
        super.onPause();
        // GLSurfaceView must be told about pause and resume so it can release and recreate its GL
        // context.
        if (glSurfaceView != null) glSurfaceView.onPause();

        // Sensors off when not visible
        if (parallaxController != null) {
            parallaxController.stop();
        }}

    @Override
    public final void onResume() {
        super.onResume();
        if (glSurfaceView != null) glSurfaceView.onResume();

        // Sensors back on
        if (parallaxController != null) {
            // Re-checking on resume picks up unlock or premium changes made while the activity was
            // in the background.
            parallaxController.start();
        }refreshUnlockState();

        // Load again when the image data is there
        if (originalUrl != null && depthUrl != null && renderer != null) {
            // Queued on the same single thread, so on the first resume after creation it runs only
            // after InitTask has finished.
            executor.execute(new ActionRunnable2(17, this));
        }}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets already queued tasks finish but refuses new ones.
        executor.shutdown();
    }

}
