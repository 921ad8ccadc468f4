/*
 * Previews one live wallpaper and lets the user unlock and apply it. The path, thumbnail and size
 * arrive as intent extras; the path both streams the video into the VideoView and keys the unlock
 * check in the "unlocked_live_walls" preference set. refreshUnlockState picks between the Apply
 * button and the watch-ad/unlock-all row, and runs again on every resume. startDownload either
 * applies a cached copy at once or hands the video URL to AsyncJob2. applyWallpaper stores the
 * path, broadcasts "wallpaper_refresh", clears the system wallpaper and runs a follow-up step a
 * second later.
 */
package zennotec.launcher.jarvis.settings;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import unnamed.ActionClickListener;
import unnamed.ActionRunnable2;
import com.google.android.gms.ads.AdRequest;
import unnamed.AppUtils;
import unnamed.AsyncJob2;
import unnamed.BaseActivity;
import unnamed.ButtonClickListener;
import unnamed.DispatchRunnable3;
import unnamed.ImageLoadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.rewarded.RewardedAd;
import unnamed.VariantHolder;
import unnamed.VideoPreparedListener2;

public class LiveWallpaperPreview extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    public VideoView videoView;
    public View watchAdButton, unlockAllButton, applyButton, buttonsLayout;
    public TextView watchAdLabel;
    public View loaderView;
    public ImageView backArrow;
    public TextView disclaimerText;
    public BoltWaveProgressView progressView;

    /**
     * Values of the "wall_path", "wall_thum" and "wall_size" extras; wallSize is a size in
     * megabytes as text, parsed in startDownload.
     */
    public String wallPath, wallThumb, wallSize;
    public boolean unlocked = false;
    public RewardedAd rewardedAd;
    public boolean adRequested = false;
    public DispatchRunnable3 timeoutRunnable;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, the main thread; the ad timeout runs on it.
     */
    public final Handler handler = new Handler();
    /**
     * Expected download size in bytes, set by startDownload; it starts at 1.
     */
    public int wallSizeBytes = 1;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        findViewById(android.R.id.content).setBackgroundColor(Color.BLACK);
        setContentView(R.layout.activity_live_wallpaper_preview);

        videoView = findViewById(R.id.videoView);
        watchAdButton = findViewById(R.id.btn_watch_ad);
        watchAdLabel = findViewById(R.id.lbl_watch_ad);
        loaderView = findViewById(R.id.loader_watch_ad);
        unlockAllButton = findViewById(R.id.btn_unlock_all);
        applyButton = findViewById(R.id.btn_apply_wallpaper);
        buttonsLayout = findViewById(R.id.buttons_layout);
        backArrow = findViewById(R.id.back_arrow);
        disclaimerText = findViewById(R.id.disclaimer_text);

        progressView = findViewById(R.id.progressBar);
        progressView.setVisibility(View.VISIBLE);
        progressView.setWaveColor(AppUtils.getDimmedColor(this, 1f));



        GradientDrawable rewardShape = new GradientDrawable();
        rewardShape.setColor(Color.parseColor("#503f97ab"));
        rewardShape.setCornerRadius(AppUtils.dpToPx(LiveWallpaperPreview.this, 12));
        watchAdButton.setBackground(rewardShape);

        GradientDrawable unlockShape = new GradientDrawable();
        unlockShape.setColor(Color.parseColor("#503f97ab"));
        unlockShape.setCornerRadius(AppUtils.dpToPx(LiveWallpaperPreview.this, 12));
        unlockAllButton.setBackground(unlockShape);

        Typeface typeface = AppUtils.getAppTypeface(this);
        watchAdLabel.setTypeface(typeface);
        // Assumes the unlock-all button is a ViewGroup whose first child is its label; the null
        // check covers a group with no children.
        TextView unlockLabel = (TextView) ((ViewGroup) unlockAllButton).getChildAt(0);
        if(unlockLabel != null) { unlockLabel.setTypeface(typeface); }
        ((TextView) applyButton).setTypeface(typeface);
        if(disclaimerText != null) { disclaimerText.setTypeface(typeface); }

        wallPath = getIntent().getStringExtra("wall_path");
        wallThumb = getIntent().getStringExtra("wall_thum");
        wallSize = getIntent().getStringExtra("wall_size");


        // Without a path there is nothing to play or cache, so the screen closes, and the return
        // skips all the setup below.
        if (wallPath == null) {
            Toast.makeText(this, "Error loading wallpaper", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        // Setup VideoView
        Uri videoUri = Uri.parse(unnamed.ServerHosts.url("https://media.example/" + wallPath));
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new VideoPreparedListener2(1, this));

        refreshUnlockState();
        loadRewardedAd();

        // Back arrow
        backArrow.setOnClickListener(new ButtonClickListener(this, 0));
        watchAdButton.setOnClickListener(new ButtonClickListener(this, 1));
        // Unlock all
        unlockAllButton.setOnClickListener(new ButtonClickListener(this, 2));
        // Apply button
        applyButton.setOnClickListener(new ButtonClickListener(this, 3));
    }

    // Check local unlock state and update UI: unlocked -> show apply; locked -> show watch/unlock row
    public final void refreshUnlockState() {
        if (AppUtils.isAlwaysEnabled(this)) {
            unlocked = true;
        } else {
            Set<String> saved = MyApplication.getPrefs(this)
                    .getStringSet("unlocked_live_walls", new HashSet<>());
            // Matching is on the raw wall path, the same key LiveWallpaperActivity.isUnlocked
            // uses, so an unlock recorded for this path also shows in the grid.
            unlocked = saved != null && saved.contains(wallPath);
        }

        if (unlocked) {
            // Show only Apply
            buttonsLayout.setVisibility(View.GONE);
            applyButton.setVisibility(View.VISIBLE);
        } else {
            // Show Watch Ad + Unlock All
            buttonsLayout.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at most one rewarded-ad load: the guard returns when a load was already started or an
     * ad is held. While loading, the label is swapped for a spinner, a timeout runnable is
     * scheduled 15000 ms ahead, and the load result goes to ActionClickListener.
     */
    public final void loadRewardedAd() {
        if (adRequested || rewardedAd != null) return;
        adRequested = true;
        watchAdLabel.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);

        timeoutRunnable = new DispatchRunnable3(14, this);
        handler.postDelayed(timeoutRunnable, 15000);

        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        AdRequest adRequest = adRequestBuilder.build();
        ActionClickListener actionClickListener = new ActionClickListener(0, this);
        RewardedAd.load(this, adUnitId, adRequest, actionClickListener);
    }

    /**
     * Hides both button rows and shows the progress wave at 0, then either applies a cached copy
     * at once or starts the download.
     */
    public final void startDownload() {
        applyButton.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

        progressView.setProgress(0);

        // -----------------------------
        // 1. Check if already downloaded
        // -----------------------------
        String localPath = getCachedFilePath();
        File localFile = new File(localPath);

        // A zero-length file counts as missing, so an empty file left in the cache is fetched
        // again.
        if (localFile.exists() && localFile.length() > 0) {
            applyWallpaper(localPath);
            return;
        }

        // -----------------------------
        // 2. Fix file size
        // -----------------------------
        if (wallSize != null) {
            try {
                wallSizeBytes = (int) Double.parseDouble(wallSize);
            } catch (Exception e) {
                wallSizeBytes = 1;
            }
        } else {
            wallSizeBytes = 1;
        }
        if (wallSizeBytes < 1) wallSizeBytes = 1;
        wallSizeBytes = wallSizeBytes * 1000000;

        // -----------------------------
        // 3. Download video
        // -----------------------------
        String rootUrl = unnamed.ServerHosts.url(AppUtils.useAlternateHost ? "https://media.example/" : "https://media.example/");
        // The thumbnail URL is formed even when wallThumb is null, but it is only used when
        // wallThumb is non-empty.
        String videoUrl = rootUrl + wallPath;
        String thumbUrl = rootUrl + wallThumb;

        // Thumbnail download
        if (wallThumb != null && !wallThumb.isEmpty()) {

            // The thumbnail is decoded as a Bitmap and delivered to ImageLoadListener, separately
            // from the video download.
            RequestBuilder thumbRequest = Glide.with(LiveWallpaperPreview.this)
                    .asBitmap()
                    .load(thumbUrl);
            thumbRequest.into(new ImageLoadListener(0, LiveWallpaperPreview.this));
        }


        // startDownload returns right after execute(), and the video download goes on in AsyncJob2
        // with mode 2.
        AsyncJob2 asyncTask = new AsyncJob2(
                LiveWallpaperPreview.this, 2, videoUrl
        );
        asyncTask.execute();
    }

    /**
     * Maps the wall path to one file name directly in the cache directory: each character other
     * than letters, digits, '.', '_' and '-' becomes '_'. Example: "live/space 01.mp4" becomes
     * "live_space_01.mp4". A null path falls back to "jarvis_live.mp4".
     */
    public final String getCachedFilePath() {
        if (wallPath == null) { return getCacheDir() + "/jarvis_live.mp4"; }

        String safeName = wallPath.replaceAll("[^a-zA-Z0-9._-]", "_");
        return getCacheDir() + "/" + safeName;
    }

    /**
     * The theme manager is told first, then the path is saved to ThemeManager and to the
     * "live_path" preference, and then the "wallpaper_refresh" broadcast goes out, carrying the
     * path as an extra only when it is non-null.
     */
    public final void applyWallpaper(String path) {

        ThemeManager.getInstance(LiveWallpaperPreview.this).onManualWallpaperApplied(LiveWallpaperPreview.this);
        ThemeManager.saveLiveWallpaperPath(LiveWallpaperPreview.this, path);

        MyApplication.getPrefs(this).edit().putString("live_path", path).apply();

        Intent broadcast = new Intent("wallpaper_refresh");
        if (path != null) {
            broadcast.putExtra("live_path", path);
        }
        LiveWallpaperPreview.this.sendBroadcast(broadcast);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(LiveWallpaperPreview.this);
        try {
            // Clearing the system wallpaper can throw IOException; it is logged and the remaining
            // steps still run.
            wallpaperManager.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }

        AppUtils.setWallpaperOrBackFlag(LiveWallpaperPreview.this, true);
        AppUtils.setAskedDefaultLauncher(LiveWallpaperPreview.this, true);
        Handler delayedAction = new Handler();
        // ActionRunnable2 runs 1000 ms later on the calling thread's looper.
        delayedAction.postDelayed(new ActionRunnable2(6, this), 1000);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts playback on every resume and rechecks the unlock state, so an unlock made on
        // another screen shows on return.
        videoView.start();
        refreshUnlockState();
    }
}
