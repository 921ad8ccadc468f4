/*
 * Shows a full-screen media widget for whichever app owns the first active media session. It lays
 * everything out as percentages of the screen size, and wires the playback, seek and volume
 * controls to listener objects. onCreate finds the views and checks that this package's
 * notification listener is enabled; without it, the permission prompt is shown instead of the
 * player. layoutViews connects a MediaController, registers the shared sessionCallback and sizes
 * the arcs, art and labels. updateMetadata and updatePlayPauseIcon refresh the visible track from
 * that controller, and onDestroy unregisters the callback and clears isActive.
 */
package zennotec.launcher.jarvis.media;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.ThemeManager;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AbstractMapBase;
import unnamed.AsyncJob2;
import unnamed.BaseActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.JarvisHomeFragment;
import unnamed.LayoutClickListener;
import unnamed.MediaControlClickListener;
import zennotec.launcher.jarvis.recievers.MyNotificationService;
import unnamed.MediaSessionCallback;
import unnamed.MediaWidgetRunnable;
import unnamed.MultiListenerAdapter;
import unnamed.MusicAppPickListener;
import unnamed.SessionRetryRunnable;
import unnamed.TypedHolder;
import unnamed.AppUtils;

public class MediaWidgetActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public RelativeLayout mainContainer;
    public TextView appNameView, elapsedView, remainingView;
    public ImageButton playPauseButton, prevButton, nextButton, forwardButton, rewindButton;

    public ArcSeekBar timeSeekBar, volumeSeekBar;

    public ImageView volumeIcon;
    public TextView artistView;
    public ArcTextView titleView;
    public Button actionButton;
    public RoundedImageView albumArtView;
    public LinearLayout permissionPromptView, titleLayout;
    public TextView permissionText;
    public RelativeLayout timeSeekLayout, volumeSeekLayout;

    public RelativeLayout artLayout;
    public RelativeLayout mahaMainLayout;

    /**
     * Null until connectActiveSession finds a session; replaced, with its callback moved, on each
     * reconnect.
     */
    public MediaController mediaController;
    /**
     * Set to this in onCreate and used as the Context everywhere else, so it must be assigned
     * before layoutViews or connectActiveSession runs.
     */
    public MediaWidgetActivity activity;
    /**
     * Built in a field initializer, so it uses the looper of the thread that constructs the
     * activity; onDestroy removes progressUpdater from it.
     */
    public final Handler handler = new Handler();
    public AudioManager audioManager;

    /**
     * Pixel size of the display, read once in onCreate; every size, margin and translation below
     * is an integer percentage of these.
     */
    public int screenWidth, screenHeight;
    /**
     * When true, the next onResume re-reads the enabled listener setting before doing anything
     * else.
     */
    public boolean notificationCheckPending = false;

    public final MediaSessionCallback sessionCallback = new MediaSessionCallback(this);

    public final MediaWidgetRunnable progressUpdater = new MediaWidgetRunnable(this, 1);
    /**
     * True from onCreate until onDestroy; updateMetadata only starts Glide loads while it is set.
     */
    public boolean isActive = false;

    public ArcLayout arcLayout;

    /**
     * When set, the next onResume clears it and runs layoutViews again.
     */
    public boolean needsRefresh = false;

    public final ArrayList items = new ArrayList();

    /**
     * Walks the tree depth-first: a ViewGroup only recurses and is never itself styled, and any
     * TextView leaf, including Button, gets the typeface.
     */
    public static void applyTypeface(View view, Typeface typeface) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }

    /**
     * Binds to the first entry of the active session list, or, when there is none, shows a "select
     * app" label and schedules a retry 3.5 seconds later.
     */
    public final void connectActiveSession() {
        ComponentName component = new ComponentName(this.activity, MyNotificationService.class);
        MediaSessionManager sessionManager = (MediaSessionManager) this.activity.getSystemService(Context.MEDIA_SESSION_SERVICE);
        // Requires the notification listener named by the component to be enabled; otherwise the
        // platform throws SecurityException, which layoutViews catches.
        List sessions = sessionManager.getActiveSessions(component);

        if (!sessions.isEmpty()) {
            // The old callback is removed before the field is replaced, so a previous session
            // stops reporting into sessionCallback.
            if (this.mediaController != null) {
                this.mediaController.unregisterCallback(this.sessionCallback);
            }
            this.mediaController = (MediaController) sessions.get(0);
            this.mediaController.registerCallback(this.sessionCallback);

            String packageName = this.mediaController.getPackageName();
            String appName = packageName;
            // If the package cannot be resolved, the raw package name stays as the displayed
            // label.
            try {
                PackageManager pm = this.activity.getPackageManager();
                appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Log.d("ActiveMusicApp", "Package: " + packageName + ", Name: " + appName);
            appNameView.setText(appName);

            updateMetadata();
            updatePlayPauseIcon(this.mediaController.getPlaybackState());
            this.handler.post(this.progressUpdater);
        } else {
            // Uses a fresh Handler rather than the handler field, so this retry is not among the
            // callbacks removed in onDestroy.
            new Handler().postDelayed(new SessionRetryRunnable(this), 3500L);
            appNameView.setText(this.activity.getString(R.string.select_music_app));
        }
    }

    /**
     * Session connection failures are turned into toasts, and layout continues anyway, so the
     * widget still appears without a controller.
     */
    public final void layoutViews() {
        try {
            connectActiveSession();
        } catch (SecurityException e) {
            Toast.makeText(this.activity, this.activity.getString(R.string.cannot_access_media_sessions_please_grant_permissions), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this.activity, "Unexpected error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        AsyncJob2 asyncJob2 = new AsyncJob2(this);
        Void[] voidArr = new Void[0];
        asyncJob2.execute(voidArr);

        this.mainContainer.setVisibility(View.VISIBLE);
        this.appNameView.setOnClickListener(new LayoutClickListener(this, 2));

        // Rule 14 is CENTER_HORIZONTAL and -2 is WRAP_CONTENT; on a 1080 x 2400 screen the title
        // block is 702 px wide with a 768 px top margin.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams((this.screenWidth * 65) / 100, -2);
        titleParams.setMargins(0, (this.screenHeight * 32) / 100, 0, 0);
        titleParams.addRule(14);
        this.titleLayout.setLayoutParams(titleParams);

        // Width 60% and height 50% of the screen width, e.g. 648 x 540 px at 1080 px wide, pushed
        // down by 25% of the height.
        RelativeLayout.LayoutParams timeSeekParams = new RelativeLayout.LayoutParams((this.screenWidth * 60) / 100, (this.screenWidth * 50) / 100);
        timeSeekParams.setMargins(0, (this.screenHeight * 25) / 100, 0, 0);
        timeSeekParams.addRule(14);
        this.timeSeekLayout.setLayoutParams(timeSeekParams);

        RelativeLayout.LayoutParams volumeSeekParams = new RelativeLayout.LayoutParams((this.screenWidth * 60) / 100, (this.screenWidth * 50) / 100);
        // Rule 12 is ALIGN_PARENT_BOTTOM, so this copy of the seek layout sits 25% of the height
        // above the bottom instead of below the top.
        volumeSeekParams.setMargins(0, 0, 0, (this.screenHeight * 25) / 100);
        volumeSeekParams.addRule(14);
        volumeSeekParams.addRule(12);
        this.volumeSeekLayout.setLayoutParams(volumeSeekParams);

        // With a 2400 px height the time arc moves down 288 px and the volume arc up 192 px.
        this.timeSeekBar.setTranslationY(this.screenHeight * 12 / 100);
        this.volumeSeekBar.setTranslationY(-(this.screenHeight * 8 / 100));

        // Rule 13 is CENTER_IN_PARENT; the art box is a square half the screen width, e.g. 540 x
        // 540 px.
        RelativeLayout.LayoutParams artParams = new RelativeLayout.LayoutParams((this.screenWidth * 50) / 100, (this.screenWidth * 50) / 100);
        artParams.addRule(13);
        this.artLayout.setLayoutParams(artParams);
        this.artLayout.setAlpha(0.8f);
        this.artLayout.setTranslationY(this.screenHeight * 2 / 100);

        // A full-width square placed BELOW (rule 3) the art layout, then pulled up by 25% of the
        // height at the end of this block.
        RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(this.screenWidth, this.screenWidth);
        arcParams.addRule(3, this.artLayout.getId());
        this.arcLayout.setLayoutParams(arcParams);

        // Start 180 and sweep -180 lay the buttons on a half circle of radius 30% of the width
        // (324 px at 1080), which scaleY 0.65 then flattens.
        this.arcLayout.setRadius((this.screenWidth * 30) / 100);
        this.arcLayout.setSweepAngle(-180.0f);
        this.arcLayout.setStartAngle(180.0f);
        this.arcLayout.setScaleY(0.65f);
        this.arcLayout.setTranslationY(this.screenHeight * -25 / 100);

        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(-2, -2);
        timeParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        timeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        timeParams.setMargins(0, 0, 0, this.screenHeight / 100);
        this.elapsedView.setLayoutParams(timeParams);

        RelativeLayout.LayoutParams remainingParams = new RelativeLayout.LayoutParams(-2, -2);
        remainingParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        remainingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        remainingParams.setMargins(0, 0, 0, this.screenHeight / 100);
        this.remainingView.setLayoutParams(remainingParams);

        this.titleView.setTranslationY(this.screenHeight * 3 / 100);

        // Every child is cast to ImageButton, so adding any other view type to the arc layout
        // throws ClassCastException here.
        for (int i = 0; i < this.arcLayout.getChildCount(); i++) {
            ImageButton button = (ImageButton) this.arcLayout.getChildAt(i);
            button.setScaleY(2.0f);
        }

        // The container is made invisible before the posted runnable (mode 0) runs after the next
        // layout pass.
        this.mainContainer.setAlpha(0.0f);
        this.mainContainer.post(new MediaWidgetRunnable(this, 0));

        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        AbstractMapBase.attach(this);
    }

    /**
     * Each child starts at zero scale and alpha and grows to 0.95 over 300 ms; nested groups are
     * handled recursively, with delays counted again from zero.
     */
    public static void animateChildren(ViewGroup group) {
        int childCount = group.getChildCount();
        int i = 0;
        while (i < childCount) {
            View view = group.getChildAt(i);
            view.setScaleX(0.0f);
            view.setScaleY(0.0f);
            view.setAlpha(0.0f);
            view.animate()
                    .scaleX(0.95f)
                    .scaleY(0.95f)
                    .alpha(0.95f)
                    .setDuration(300L)
                    .setStartDelay(i * 100L)
                    .start();
            if (view instanceof ViewGroup) {
                animateChildren((ViewGroup) view);
            }
            i++;
        }
    }

    /**
     * Entries are expected as "package//sessionId"; each entry that splits into exactly two parts
     * and names an installed package becomes one dialog item.
     */
    public final void showMusicAppPicker(MediaWidgetActivity context, ArrayList musicApps) {
        ArrayList appLabels = new ArrayList();
        HashMap mapAppLabelToSessionInfo = new HashMap();
        PackageManager pm = context.getPackageManager();

        Iterator iterator = musicApps.iterator();
        while (iterator.hasNext()) {
            String entry = (String) iterator.next();
            // An entry with no separator, or with more than one, gives a length other than 2 and
            // is skipped.
            String[] split = entry.split("//");
            if (split.length == 2) {
                String packageName = split[0];
                String sessionId = split[1];
                try {
                    String appLabel = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
                    appLabels.add(appLabel);
                    // Two sessions from the same app share a label; both appear in the list, but
                    // the map keeps only the later entry for that label.
                    mapAppLabelToSessionInfo.put(appLabel, packageName + "//" + sessionId);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }

        // Reached when the input is empty or no entry survived the checks above; a toast is shown
        // and no dialog opens.
        if (appLabels.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.no_music_apps_installed), Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.select_music_app);
        // The item array follows appLabels order, and the listener receives the same list and map
        // to turn a clicked position back into package and session.
        builder.setItems((CharSequence[]) appLabels.toArray(new String[0]), new MusicAppPickListener(this, appLabels, mapAppLabelToSessionInfo, context));
        builder.show();
    }

    /**
     * Does nothing when the layout has no prompt view; otherwise it styles, shows and wires the
     * prompt and its button.
     */
    public final void showPermissionPrompt() {
        if (this.permissionPromptView != null) {
            this.permissionText.setTypeface(AppUtils.getAppTypeface(this.activity));
            this.actionButton.setTypeface(AppUtils.getAppTypeface(this.activity));
            this.permissionPromptView.setTranslationY(this.screenHeight * 15 / 100);
            this.permissionPromptView.setVisibility(View.VISIBLE);
            // Codes 6 and 7 select the prompt and button actions inside MediaControlClickListener.
            this.permissionPromptView.setOnClickListener(new MediaControlClickListener(this, 6));
            this.actionButton.setOnClickListener(new MediaControlClickListener(this, 7));
        }
    }

    /**
     * Leaves every view unchanged when there is no controller or no metadata yet.
     */
    public final void updateMetadata() {
        if (this.mediaController == null) {
            return;
        }

        MediaMetadata metadata = this.mediaController.getMetadata();
        if (metadata == null) {
            return;
        }

        String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
        String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
        // With both values set, the arc text reads "Title, Artist"; with no artist it is the title
        // alone.
        this.titleView.setText(artist != null ? title + ", " + artist : title);
        // -1 is the ARGB int for opaque white.
        this.titleView.setTextColor(-1);

        Bitmap albumArt = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);

        // Embedded art is loaded straight from the bitmap with disk caching off; with no art, the
        // themed or bundled default image is used.
        if (albumArt != null) {
            if (this.isActive) {
                Glide.with(this).as(Drawable.class)
                        .load(albumArt)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .transform(new CenterCrop())
                        .into(this.albumArtView);
            }
        } else if (this.isActive) {
            ThemeManager themeManager = ThemeManager.getInstance(this.activity);
            // The bundled default is used whenever no custom theme is active, no current theme
            // exists or the theme gives no default art.
            if (!themeManager.isCustomThemeActive() || themeManager.getCurrentTheme() == null || themeManager.getCurrentTheme().assets.mediaDefaultAlbumArt == null) {
                Glide.with(this).load(R.drawable.default_album_art).into(this.albumArtView);
            } else {
                Glide.with(this).load(themeManager.getCurrentTheme().assets.mediaDefaultAlbumArt).into(this.albumArtView);
            }
        }

        // Re-reads the playback state here as well, since a metadata change may come with a state
        // change.
        updatePlayPauseIcon(this.mediaController.getPlaybackState());

        Typeface typeface = AppUtils.getAppTypeface(this.activity);
        this.titleView.setTypeface(typeface);
        this.artistView.setTypeface(typeface);
        this.elapsedView.setTypeface(typeface);
        this.remainingView.setTypeface(typeface);
    }

    /**
     * A null state leaves the icon as it is; 3 is PlaybackState.STATE_PLAYING, so only playing
     * shows pause and every other state, paused or buffering alike, shows play.
     */
    public final void updatePlayPauseIcon(PlaybackState state) {
        if (state == null) {
            return;
        }

        if (state.getState() == 3) {
            this.playPauseButton.setImageResource(R.drawable.pause_24dp_e3e3e3_fill0_wght400_grad0_opsz24);
        } else {
            this.playPauseButton.setImageResource(R.drawable.play_arrow_24dp_e3e3e3_fill0_wght400_grad0_opsz24);
        }
    }

    /**
     * Views must all be found before layoutViews runs, because layoutViews sizes them and
     * connectActiveSession writes to appNameView.
     */
    @Override // unnamed.BaseActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isActive = true;
        setContentView(R.layout.activity_media_util);
        this.activity = this;

        // Read before any layout, since every later size in this class derives from these two
        // values.
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        this.mainContainer = (RelativeLayout) findViewById(R.id.main_container);
        this.mainContainer.setTranslationY(this.screenHeight * 15 / 100);
        this.mainContainer.setScaleX(1.2f);
        this.mainContainer.setScaleY(1.2f);
        this.mainContainer.setOnClickListener(new LayoutClickListener(this, 0));

        this.mahaMainLayout = (RelativeLayout) findViewById(R.id.mahaMainLay);

        // Built in code rather than found in the layout; it is styled below and added to
        // mainContainer at the end of this block.
        this.appNameView = new TextView(this.activity);

        this.timeSeekLayout = (RelativeLayout) findViewById(R.id.time_seek_lay);
        this.albumArtView = (RoundedImageView) findViewById(R.id.albumArt);
        this.titleView = (ArcTextView) findViewById(R.id.songTitle);

        this.artistView = (TextView) findViewById(R.id.songArtist);
        this.artistView.setVisibility(View.GONE);

        this.elapsedView = (TextView) findViewById(R.id.textElapsed);
        this.remainingView = (TextView) findViewById(R.id.textRemaining);
        this.playPauseButton = (ImageButton) findViewById(R.id.btnPlayPause);
        this.prevButton = (ImageButton) findViewById(R.id.btnPrev);
        this.nextButton = (ImageButton) findViewById(R.id.btnNext);
        this.volumeIcon = (ImageView) findViewById(R.id.volumeIcon);
        this.forwardButton = (ImageButton) findViewById(R.id.btnForward);
        this.rewindButton = (ImageButton) findViewById(R.id.btnRewind);

        this.timeSeekBar = (ArcSeekBar) findViewById(R.id.seekBar);
        this.volumeSeekBar = (ArcSeekBar) findViewById(R.id.volumeBar);
        this.volumeSeekLayout = (RelativeLayout) findViewById(R.id.volumeSeekLay);
        this.permissionPromptView = (LinearLayout) findViewById(R.id.permissionPromptView);
        this.permissionText = (TextView) findViewById(R.id.permissionText);
        this.artLayout = (RelativeLayout) findViewById(R.id.artLay);
        this.arcLayout = (ArcLayout) findViewById(R.id.arcLayout);
        this.actionButton = (Button) findViewById(R.id.button1);
        this.titleLayout = (LinearLayout) findViewById(R.id.titleLay);

        RelativeLayout.LayoutParams appNameParams = new RelativeLayout.LayoutParams(-2, -2);
        appNameParams.addRule(14);
        // Pushes the label 72% of the screen height down, e.g. 1728 px at 2400 px high; text size
        // unit 1 is dip.
        appNameParams.setMargins(0, this.screenHeight * 72 / 100, 0, 0);
        this.appNameView.setLayoutParams(appNameParams);
        this.appNameView.setTextColor(AppUtils.getColor2(this.activity));
        this.appNameView.setTextSize(1, 11.0f);

        GradientDrawable border = new GradientDrawable();
        // At 1080 px wide the corner radius is 21 px and the stroke 3 px, since 1080 / 300 = 3.6
        // is truncated.
        border.setCornerRadius((this.screenWidth * 2) / 100);
        border.setStroke(this.screenWidth / 300, AppUtils.getColor1(this.activity));
        this.appNameView.setBackground(border);

        // Horizontal padding 3% and vertical 2% of the width, e.g. 32 and 21 px at 1080.
        int padding = (this.screenWidth * 3) / 100;
        int paddingVert = (this.screenWidth * 2) / 100;
        this.appNameView.setPadding(padding, paddingVert, padding, paddingVert);

        ThemeManager themeManager = ThemeManager.getInstance(this.activity);
        if (themeManager.isCustomThemeActive() && themeManager.getCurrentTheme() != null) {
            String selectAppBgImage = themeManager.getCurrentTheme().assets.mediaSelectAppBg;
            if (selectAppBgImage != null) {
                ThemeManager.loadImageToBackground(this.activity, selectAppBgImage, this.appNameView);
            }
        }
        this.mainContainer.addView(this.appNameView);

        this.volumeIcon.setTranslationY(this.screenHeight * 5 / 100);
        this.volumeIcon.setTranslationX(this.screenWidth * 2 / 100);

        this.audioManager = (AudioManager) this.activity.getSystemService(AUDIO_SERVICE);
        // The volume arc spans 0 to the music stream's maximum, starting at the current level, so
        // its progress is a raw volume step.
        int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        this.volumeSeekBar.setMax(maxVolume);
        this.volumeSeekBar.setProgress(currentVolume);
        this.volumeSeekBar.setOnArcSeekBarChangeListener(new TypedHolder(27, this));

        // Each button gets the same listener class, and the integer selects which control it
        // drives.
        this.playPauseButton.setOnClickListener(new MediaControlClickListener(this, 0));
        this.prevButton.setOnClickListener(new MediaControlClickListener(this, 1));
        this.nextButton.setOnClickListener(new MediaControlClickListener(this, 2));
        this.forwardButton.setOnClickListener(new MediaControlClickListener(this, 3));
        this.rewindButton.setOnClickListener(new MediaControlClickListener(this, 4));

        this.albumArtView.setScaleX(0.8f);
        this.albumArtView.setScaleY(0.8f);

        this.albumArtView.setOnClickListener(new MediaControlClickListener(this, 5));
        this.timeSeekBar.setOnArcSeekBarChangeListener(new MultiListenerAdapter(23, this));

        this.mahaMainLayout.setOnClickListener(new LayoutClickListener(this, 1));

        // Active media sessions are only readable while this app's notification listener is enabled
        String packageName = this.activity.getPackageName();
        String enabledListeners = Settings.Secure.getString(this.activity.getContentResolver(), "enabled_notification_listeners");
        // The setting is one string of enabled listener components, so this is a substring test
        // for the package name; a null setting counts as not enabled.
        if (enabledListeners == null || !enabledListeners.contains(packageName)) {
            showPermissionPrompt();
            this.mainContainer.setVisibility(View.GONE);
        } else {
            layoutViews();
        }

        // Runs on both branches, after appNameView has been added, so it is restyled too.
        applyTypeface(this.mainContainer, AppUtils.getAppTypeface(this.activity));
    }

    /**
     * Clears isActive before anything else can call updateMetadata, so no Glide load starts
     * against the destroyed activity.
     */
    @Override // unnamed.BaseActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        this.isActive = false;
        if (this.mediaController != null) {
            this.mediaController.unregisterCallback(this.sessionCallback);
        }
        // Stops any pending run of progressUpdater on the handler field.
        this.handler.removeCallbacks(this.progressUpdater);
        JarvisHomeFragment.animateMusicMode(this.activity, false);
    }

    /**
     * Each flag is cleared before its work runs; if both are set and access is granted,
     * layoutViews runs twice.
     */
    @Override // unnamed.BaseActivity, android.app.Activity
    public final void onResume() {
        super.onResume();

        if (this.notificationCheckPending) {
            this.notificationCheckPending = false;
            String packageName = this.activity.getPackageName();
            String enabledListeners = Settings.Secure.getString(this.activity.getContentResolver(), "enabled_notification_listeners");
            // Access is still missing, so the prompt stays and the needsRefresh check is skipped
            // for this resume.
            if (enabledListeners == null || !enabledListeners.contains(packageName)) {
                showPermissionPrompt();
                this.mainContainer.setVisibility(View.GONE);
                return;
            } else {
                this.mainContainer.setVisibility(View.VISIBLE);
                this.permissionPromptView.setVisibility(View.GONE);
                layoutViews();
            }
        }

        if (this.needsRefresh) {
            this.needsRefresh = false;
            layoutViews();
        }
    }

    /**
     * Does nothing without a controller, metadata, playback state or a positive duration;
     * otherwise it sets the arc to a 0 to 100 percentage and writes m:ss labels.
     */
    public static void updatePlaybackProgress(MediaWidgetActivity activity) {
        if (activity.mediaController != null && activity.mediaController.getMetadata() != null) {
            PlaybackState playbackState = activity.mediaController.getPlaybackState();
            if (playbackState != null) {
                long duration = activity.mediaController.getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION);
                long currentPosition = playbackState.getPosition();
                if (duration > 0) {
                    // E.g. duration 240000 ms and position 90000 ms give 9000000 / 240000 = 37,
                    // truncated from 37.5.
                    int progress = (int) ((100 * currentPosition) / duration);
                    activity.timeSeekBar.setProgress(progress);

                    int elapsedSeconds = (int) (currentPosition / 1000);
                    // 90000 ms is 90 seconds, shown as "1:30" with the seconds zero-padded to two
                    // digits.
                    activity.elapsedView.setText(String.format("%d:%02d", elapsedSeconds / 60, elapsedSeconds % 60));

                    // With the same numbers, 150 seconds remain, shown as "-2:30".
                    int remainingSeconds = (int) ((duration - currentPosition) / 1000);
                    activity.remainingView.setText("-" + String.format("%d:%02d", remainingSeconds / 60, remainingSeconds % 60));
                }
            }
        }
    }
}
