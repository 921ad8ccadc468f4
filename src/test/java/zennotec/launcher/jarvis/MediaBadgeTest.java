/*
 * Robolectric tests that start the launcher through CommHost.start and check the media widget
 * against a fake player session, notification badges across five app lists, and home gestures sent
 * to the accessibility service. spotifySession builds a MediaController over a dynamic proxy whose
 * handler appends each transport command to the static received list, which j13MediaWidget then
 * compares in full. drag, centrePixel and badges are view helpers: a synthetic tap at a point, a
 * drawn-pixel probe, and a recursive count of visible badges. Each test installs its apps and
 * writes settings or prefs before starting the home, then waits for the drawer's app list before
 * touching the UI.
 */
package zennotec.launcher.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennotec.launcher.jarvis.CommHost.idle;
import static zennotec.launcher.jarvis.CommHost.touch;
import static zennotec.launcher.jarvis.CommHost.waitFor;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import unnamed.AllAppsFragment;
import unnamed.CategoryFragment;
import unnamed.FolderFragment;
import unnamed.FolderRepository;
import unnamed.JarvisHomeFragment;
import unnamed.RecentAppsFragment;
import unnamed.SearchFragment;

import zennotec.launcher.jarvis.media.MediaWidgetActivity;
import zennotec.launcher.jarvis.recievers.MyAccService;
import zennotec.launcher.jarvis.recievers.MyNotificationService;

/** the media widget (J13), notification badges and the home's accessibility actions (J14). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaBadgeTest {
    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test of the class, the same set-up PremiumTest uses.
        StartApp.startServer();
    }

    /** The player app's side of its media session: the transport commands it receives. */
    static final List<String> received = new ArrayList<>();

    /** Spotify plays "Song" by "Band" (200 s, at 60 s) with magenta cover art. */
    static MediaController spotifySession() {
        // j13MediaWidget asserts the whole command list, so commands left from an earlier session
        // would break its equality check.
        received.clear();
        // Every ISessionController call lands in this handler, so the controller needs no real
        // player process.
        ISessionController player = (ISessionController) Proxy.newProxyInstance(ISessionController.class.getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    // Methods typed to return an IBinder get a fresh Binder, so binder results are
                    // never null.
                    if (type == android.os.IBinder.class) {
                        return new Binder();
                    }
                    // Only the five transport names are logged. With more than one argument the
                    // second is appended: seekTo(x, 75000) logs "seekTo 75000", while a
                    // one-argument pause logs just "pause".
                    if (Arrays.asList("play", "pause", "next", "previous", "seekTo").contains(method.getName())) {
                        received.add(method.getName() + (args.length > 1 ? " " + args[1] : ""));
                    }
                    // A proxy that returns null for a primitive return type throws
                    // NullPointerException, so boolean, long and int methods get false, 0L and 0
                    // instead.
                    return type == boolean.class ? (Object) false : type == long.class ? (Object) 0L : type == int.class ? (Object) 0 : null;
                });
        Context app = RuntimeEnvironment.getApplication();
        MediaController session = new MediaController(app, new MediaSession.Token(Process.myUid(), player));
        // An 8x8 bitmap filled with one colour, so centrePixel on the widget's art view can tell
        // exactly when this art is drawn.
        Bitmap art = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.MAGENTA);
        shadowOf(session).setPackageName("com.spotify.music");
        shadowOf(session).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").putLong(MediaMetadata.METADATA_KEY_DURATION, 200000)
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, art).build());
        // Playing at 60000 ms at speed 1 out of a 200000 ms duration; the seek arithmetic checked
        // further down starts from these two numbers.
        shadowOf(session).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 60000, 1f).build());
        return session;
    }

    /** A finger down on the arc at (x, y) and up again. */
    static void drag(View arc, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart with no move, so the arc takes its value from
        // where the finger landed.
        arc.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        arc.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static int centrePixel(View view) {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        // NATIVE graphics mode is what makes draw produce real pixels here.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void j13MediaWidget() throws Exception {
        // Spotify is the only music player installed; WhatsApp is there to check that non-music
        // apps stay out of the picker.
        InstalledApps.install("com.spotify.music", "Spotify", 1);
        InstalledApps.install("com.whatsapp", "WhatsApp", 1);
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Starting at volume 1 means reaching the maximum later can only come from the volume arc.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        Activity home = CommHost.start();
        // The widget looks for music players among the drawer's apps, which load in the background.
        waitFor(() -> !AllAppsFragment.allAppsList.isEmpty());

        // The home's music icon opens the media widget.
        touch(JarvisHomeFragment.topLeftInner);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaWidgetActivity.class.getName(), intent.getComponent().getClassName());
        // The widget is built from the very intent the home started, so any extras the home put in
        // reach it.
        ActivityController<MediaWidgetActivity> controller = Robolectric.buildActivity(MediaWidgetActivity.class, intent).setup();
        MediaWidgetActivity widget = controller.get();

        // Without notification access the prompt opens the listener settings.
        assertEquals(View.VISIBLE, widget.permissionPromptView.getVisibility());
        widget.actionButton.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(widget).getNextStartedActivity().getAction());
        // Listing the app's notification listener in this secure setting grants access, and the
        // pause and resume let the widget check access again.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MyNotificationService.class).flattenToString());
        controller.pause().resume();
        waitFor(() -> !widget.items.isEmpty()); // the music-app look-up (AsyncJob2 3) has run
        idle(100);

        // No session: "Select music app" lists the installed music apps and starts the chosen one.
        assertEquals(app.getString(R.string.select_music_app), widget.appNameView.getText().toString());
        widget.appNameView.performClick();
        // The picker lists music apps only, so the count of 1 proves WhatsApp was filtered out.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, picker.getListView().getCount());
        assertEquals("Spotify", picker.getListView().getItemAtPosition(0));
        shadowOf(picker).clickOnItem(0);
        assertEquals("com.spotify.music/com.spotify.music.Main", shadowOf(widget).getNextStartedActivity().getComponent().flattenToString());

        // The player's session is active on return: its app name, title and artist, art and play state show.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(spotifySession());
        // The controller is registered with the session manager first; the resume then makes the
        // widget look for sessions again.
        controller.pause().resume();
        // The test waits until the art is actually drawn instead of asserting at once.
        waitFor(() -> centrePixel(widget.albumArtView) == Color.MAGENTA);
        assertEquals("Spotify", widget.appNameView.getText().toString());
        assertEquals("Song, Band", widget.titleView.getText().toString());
        // The pause icon shows because the session state is STATE_PLAYING.
        assertEquals(R.drawable.pause_24dp_e3e3e3_fill0_wght400_grad0_opsz24, shadowOf(widget.playPauseButton.getDrawable()).getCreatedFromResId());

        // The buttons go to the session's transport controls; the time arc seeks.
        widget.playPauseButton.performClick();
        widget.prevButton.performClick();
        widget.nextButton.performClick();
        widget.forwardButton.performClick();
        widget.rewindButton.performClick();
        drag(widget.timeSeekBar, widget.timeSeekBar.getWidth() / 2f, 0);
        // Traced from 60000 of 200000 ms: play/pause while playing sends pause; forward gives
        // 60000 + 15000 = 75000; rewind gives 60000 - 15000 = 45000; a tap at the arc's horizontal
        // middle gives 200000 / 2 = 100000.
        assertEquals(Arrays.asList("pause", "previous", "next", "seekTo 75000", "seekTo 45000", "seekTo 100000"), received);

        // The volume arc sets the music stream's volume (its right end is the loudest).
        drag(widget.volumeSeekBar, widget.volumeSeekBar.getWidth(), widget.volumeSeekBar.getHeight());
        // The bottom-right corner is the arc's far end, so the stream must land exactly on its
        // maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void noMusicAppInstalledSaysSo() throws Exception {
        InstalledApps.install("com.whatsapp", "WhatsApp", 1);
        Context app = RuntimeEnvironment.getApplication();
        // Access is granted before the home starts, so the widget opens straight into its session
        // check and its permission prompt stays gone.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MyNotificationService.class).flattenToString());
        Activity home = CommHost.start();
        waitFor(() -> !AllAppsFragment.allAppsList.isEmpty());
        touch(JarvisHomeFragment.topLeftInner);
        MediaWidgetActivity widget = Robolectric.buildActivity(MediaWidgetActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // With access and no session, but no known music player installed: the label says so and lists nothing.
        waitFor(() -> app.getString(R.string.no_music_apps_installed).equals(widget.appNameView.getText().toString()));
        assertEquals(View.GONE, widget.permissionPromptView.getVisibility());
        // With no music app to choose, the label must not open an empty picker.
        assertTrue(!widget.appNameView.hasOnClickListeners());
    }

    /** The notification badges shown under root (a badge counts when it and its parents up to root are visible). */
    static int badges(View root) {
        int count = 0;
        // An invisible view returns 0 before its children are visited, so a visible badge inside a
        // GONE row counts nothing.
        if (root.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // A badge is recognised by its view id or, in dialog layouts, by the "DIALOG_BADGE" tag.
        if (root.getId() == R.id.notification_badge || "DIALOG_BADGE".equals(root.getTag())) {
            count++;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                count += badges(((ViewGroup) root).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void j14BadgesFollowNotifications() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        for (String pkg : new String[]{"com.instagram.android", "com.whatsapp"}) {
            InstalledApps.install(pkg, pkg.equals("com.whatsapp") ? "WhatsApp" : "Instagram", 5);
            // Each app gets a daily usage record last used a minute ago, which puts both apps into
            // the recent-apps list.
            shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder
                    .newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 86400_000L).setLastTimeStamp(now - 60_000).setLastTimeUsed(now - 60_000).build());
        }
        // The home's first slot holds folder_1, whose entries follow the
        // "label//package//activity" form.
        ArrayList<String> homeSlots = new ArrayList<>(List.of("TAG_FOLDER//folder_1"));
        new FolderRepository(app).saveList("home_array_new", homeSlots);
        new FolderRepository(app).saveList("folder_1", new ArrayList<>(List.of("Instagram//com.instagram.android//com.instagram.android.Main",
                "WhatsApp//com.whatsapp//com.whatsapp.Main")));
        // Badges stay off unless this pref reads "on"; the end of the test switches it to "off".
        MyApplication.getPrefs(app).edit().putString("notification_on_off", "on").commit();
        MainActivity home = (MainActivity) CommHost.start();
        // The drawer loads the apps in the background and then tells the search page to copy them.
        waitFor(() -> !AllAppsFragment.allAppsList.isEmpty());
        // The extra idle lets the search page copy the drawer's list before anything is typed.
        idle(500);

        // Both apps show in the drawer, the search results ("a"), recent apps, the categories and the home folder.
        JarvisHomeFragment jarvis = (JarvisHomeFragment) home.adapter.getItem(1);
        SearchFragment search = (SearchFragment) jarvis.getChildFragmentManager().findFragmentByTag("top_view");
        JarvisHomeFragment.searchText.performClick();
        // Typing "a" matches both app labels and the settings entry, which is why three rows are
        // awaited.
        SearchFragment.searchEdit.setText("a");
        // Instagram, WhatsApp and the drawer's "Launcher settings" entry, after the typing pause.
        waitFor(() -> search.appsRecyclerView.getChildCount() == 3);
        ((View) jarvis.homeLayouts.get(0)).performClick();
        idle(1000);
        // The home folder opens into R.id.folder_container, so its view can be searched for badges
        // like the other lists.
        FolderFragment folder = (FolderFragment) home.getSupportFragmentManager().findFragmentById(R.id.folder_container);
        View[] areas = {AllAppsFragment.recyclerView, search.appsRecyclerView, RecentAppsFragment.recentAppsLayout,
                ((CategoryFragment) home.adapter.getItem(2)).recyclerView, folder.getView()};

        // A posted notification badges its app everywhere; removing it clears the badge.
        MyNotificationService listener = Robolectric.setupService(MyNotificationService.class);
        // A notification from Instagram only, with id 1, uid 10001 and posted at now; WhatsApp
        // serves as the control app that must stay unbadged.
        StatusBarNotification posted = new StatusBarNotification("com.instagram.android", "com.instagram.android", 1, null, 10001, 0,
                new Notification(), Process.myUserHandle(), null, now);
        listener.onNotificationPosted(posted);
        idle(1000);
        for (View area : areas) {
            // Exactly one badge per area: Instagram is badged and WhatsApp is not, in every list.
            assertEquals(area.toString(), 1, badges(area));
        }
        listener.onNotificationRemoved(posted);
        idle(1000);
        for (View area : areas) {
            assertEquals(area.toString(), 0, badges(area));
        }

        // Notifications switched off in settings: a notification adds no badge.
        MyApplication.getPrefs(app).edit().putString("notification_on_off", "off").commit();
        listener.onNotificationPosted(posted);
        idle(1000);
        // After the pref is turned off, only the drawer is checked for the re-posted notification.
        assertEquals(0, badges(AllAppsFragment.recyclerView));
    }

    @Test
    public void j14HomeGesturesGoThroughAccessibilityService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Listing the app's accessibility service here lets the home use it for global actions.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, MyAccService.class).flattenToString());
        // Swipe-to-search is off so that a downward swipe on the home opens the notification shade
        // instead.
        MyApplication.getPrefs(app).edit().putBoolean("double_tap_lock_enabled", true).putBoolean("swipe_down_to_search", false).commit();
        CommHost.start();
        MyAccService service = Robolectric.setupService(MyAccService.class);
        // The test calls onServiceConnected itself, since the service is only set up and not bound
        // by the system.
        service.onServiceConnected();

        // A double tap on empty home space locks the screen.
        long t = SystemClock.uptimeMillis();
        View space = JarvisHomeFragment.mainLayout;
        // Two taps 150 ms apart at the same point, each lasting 50 ms, form the double tap.
        for (long at : new long[]{t, t + 150}) {
            space.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50, 50, 0));
            space.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        idle(500);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).getGlobalActionsPerformed());

        // A swipe down opens the notification shade.
        t = SystemClock.uptimeMillis();
        View swipe = JarvisHomeFragment.swipeCatcher;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 200, 0));
        // A 380-pixel drop in 40 ms, from y 20 to y 400.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 400, 0));
        idle(500);
        // Global actions accumulate, so the earlier lock-screen action is still first in the list.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN, AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS),
                shadowOf(service).getGlobalActionsPerformed());
    }
}
