/*
 * Drives the launcher from its home screen through the settings page's wallpapers card into the
 * wallpaper hub, then checks the hub's static, live and parallax pages end to end. The static
 * helpers form the navigation path: openHub clicks through activities with follow, page picks a
 * hub page, and chip, tile and sortBy act on that page's views. Every step that starts work is
 * followed by idle or waitFor, so the paused main looper runs posted tasks and background work
 * while the stub server answers. The stub server is started once for the class, and purchases and
 * two process-wide singletons are reset before each test. Tests that need Prime, sensors or a
 * network state set it up before opening the hub.
 */
package zennotec.launcher.jarvis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;
import unnamed.AppUtils;
import unnamed.BillingManager;
import unnamed.LiveWallpaperFragment;
import unnamed.ParallaxWallpaperFragment;
import unnamed.UnlockStore;
import unnamed.VideoPlayerHolder;
import unnamed.WallpaperItem;
import zennotec.launcher.jarvis.activities.ParallaxPreviewActivity;
import zennotec.launcher.jarvis.activities.WallpaperContainerActivity;
import zennotec.launcher.jarvis.diyfragments.LiveWallService;
import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;
import zennotec.launcher.jarvis.parallax.ParallaxWallpaperService;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;
import zennotec.launcher.jarvis.settings.SettingsPage2;

/** static (J19), live (J20) and parallax (J21) wallpapers, from the settings page's wallpapers card. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Product id recorded as bought to unlock paid wallpapers; the Prime tests record it before
     * the hub opens, while the locked-parallax test records it only once the billing page is up.
     */
    static final String PRIME = "jarvis.prime.upgrade";

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the whole class, so all tests share one server and its served files.
        StartApp.startServer();
    }

    @Before
    public void fresh() throws Exception {
        // A purchase recorded by an earlier Prime test would otherwise unlock the paid tiles that
        // the locked-item tests expect to see locked.
        BillingClient.clearPurchasesForTest();
        // These process-wide singletons outlive Robolectric's per-test app: forget the earlier tests' ones.
        for (Field instance : new Field[] {LocalBroadcastManager.class.getDeclaredField("mInstance"), BillingManager.class.getDeclaredField("instance")}) {
            // Both fields are private statics, so reflection must open them before they can be
            // written.
            instance.setAccessible(true);
            // The receiver is null because the fields are static;
            // LocalBroadcastManager.getInstance then builds a new instance when it next finds its
            // field null.
            instance.set(null, null);
        }
    }

    static void idle(long ms) {
        // Advances the paused looper's clock by ms and runs every task due in that span: after
        // idle(500) a task posted with a 400 ms delay has run but one with 600 ms has not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (background threads and the stub server answer meanwhile). */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        StartApp.waitFor(what, done);
    }

    /** Follows the activity {@code from} started last, asserting its class. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Builds the activity from the intent that was actually started, so its extras reach it,
        // and setup takes it through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        // Gives work the new activity posts while starting up a chance to run before the caller
        // inspects it.
        idle(500);
        return controller;
    }

    static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    /** The device's network reaches the internet (the stub server). */
    static void online() {
        // Without the internet capability on the active network, code that reads
        // NetworkCapabilities would see the device as offline and the hub would not load from the
        // server.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity()).setNetworkCapabilities(connectivity().getActiveNetwork(), caps);
    }

    static Activity home() throws Exception {
        // The network must be online before launch so that the home screen already sees it while
        // starting.
        online();
        return StartApp.launch(5);
    }

    /** Home → settings icon → settings page → its wallpapers card → the wallpaper hub. */
    static ActivityController<WallpaperContainerActivity> openHub(Activity home) {
        // Each hop is the same three steps: click, let the click's work run, then follow the
        // activity it started; follow fails the test if a different activity was opened.
        home.findViewById(R.id.settings_2).performClick();
        idle(300);
        SettingsPage2 settings = follow(home, SettingsPage2.class).get();
        settings.findViewById(R.id.cardWallpapers).performClick();
        idle(300);
        return follow(settings, WallpaperContainerActivity.class);
    }

    /** The hub's page, after a tap on its bottom-navigation item. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity hub, int navItem, Class<T> cls) {
        // The click only switches pages; the fragment is found afterwards among those the manager
        // holds.
        hub.findViewById(navItem).performClick();
        idle(500);
        // Returns the first fragment of the wanted class, and throws instead of returning null so
        // a missing page names itself in the failure.
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    static List<String> texts(LinearLayout chips) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Every chip must be a TextView; any other child would make this cast fail.
            out.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        return out;
    }

    static View chip(LinearLayout chips, String label) {
        // indexOf returns the first chip with that label, or -1 when there is none, which fails
        // the assertion.
        int i = texts(chips).indexOf(label);
        assertTrue("no chip " + label, i >= 0);
        return chips.getChildAt(i);
    }

    /** The tile at adapter position i, laid out by the grid. */
    static View tile(RecyclerView grid, int i) {
        // A RecyclerView only creates view holders for positions it has laid out, so the grid is
        // measured and laid out at an exact 1080 by 4000 size; this is redone on each call so a
        // list changed by a chip or a sort is laid out again.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
        // Null here means the position is out of range or did not fit in the laid-out area.
        assertNotNull("no tile " + i, holder);
        return holder.itemView;
    }

    static List<String> paths(List<WallpaperItem> items) {
        List<String> out = new ArrayList<>();
        for (WallpaperItem item : items) {
            // Sort and filter assertions compare these paths, which are the server-relative file
            // names of the items.
            out.add(item.path);
        }
        return out;
    }

    static void sortBy(View sortIcon, int item) {
        // Clicking the icon shows a PopupMenu; its listener is invoked directly with the item of
        // that id, as a tap on it would.
        sortIcon.performClick();
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    static byte[] served(String path) throws Exception {
        // Reads the file the stub server serves for that path, so a download can be compared byte
        // for byte.
        return Files.readAllBytes(StubServer.DATA.resolve("files").resolve(path));
    }

    static String toast() {
        // Before any toast the text is null; String.valueOf turns it into "null", so equals checks
        // inside waitFor never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Shared by the live and parallax previews: the first ad load fails after half a second, and a
     * tap must show the loader and hide the label until the second load fails as well.
     */
    static void assertAdFailedThenRetries(View watchAd, TextView label, View loader) {
        idle(500);
        assertEquals("Tap to retry", label.getText().toString());
        assertEquals(View.GONE, loader.getVisibility());
        watchAd.performClick(); // loads again
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(View.GONE, label.getVisibility());
        idle(500);
        assertEquals("Tap to retry", label.getText().toString());
    }

    // ---------------------------------------------------------------- J19 static

    @Test
    public void j19StaticWallpaper() throws Exception {
        WallpaperContainerActivity hub = openHub(home()).get();
        StaticWallpaperFragment page = page(hub, R.id.nav_static, StaticWallpaperFragment.class);
        // The adapter is only set once the list has arrived from the server.
        waitFor("the static list", () -> page.adapter != null);
        // The "#all" chip shows the item count, three here.
        assertEquals(List.of("#all (3)", "#shuffle all", "space", "abstract", "nature"), texts(page.categoryLayout));

        tile(page.wallpaperGrid, 0).performClick(); // aurora, free
        WallpaperManager manager = WallpaperManager.getInstance(hub);
        // Setting the wallpaper downloads the image first, so the bitmap appears only after the
        // background work ends.
        waitFor("the system wallpaper", () -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap served = BitmapFactory.decodeFile(StubServer.DATA.resolve("files/static/aurora.png").toString());
        // Comparing a served pixel with the set bitmap shows the system wallpaper came from aurora
        // and not from another file.
        assertEquals(served.getPixel(0, 0), shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(5, 5));
        waitFor("the toast", () -> toast().equals("Wallpaper set"));
        assertEquals(2, hub.getSharedPreferences("orbit_background_prefs", 0).getInt("key_background_mode", 0));
    }

    @Test
    public void staticListChipsSortAndPremiumGate() throws Exception {
        WallpaperContainerActivity hub = openHub(home()).get();
        StaticWallpaperFragment page = page(hub, R.id.nav_static, StaticWallpaperFragment.class);
        waitFor("the static list", () -> page.adapter != null);

        sortBy(page.sortIcon, 3);
        // Item 3 orders the paths in reverse, moss before ember before aurora; item 1 restores
        // ascending order.
        assertEquals(List.of("static/moss.png", "static/ember.png", "static/aurora.png"), paths(page.adapter.items));
        sortBy(page.sortIcon, 1);
        assertEquals(List.of("static/aurora.png", "static/ember.png", "static/moss.png"), paths(page.adapter.items));
        chip(page.categoryLayout, "nature").performClick();
        assertEquals(List.of("static/moss.png"), paths(page.adapter.items));
        // Shuffling reorders but keeps all three items.
        chip(page.categoryLayout, "#shuffle all").performClick();
        assertEquals(3, page.adapter.items.size());
        // Returns to the full list, which after the ascending sort puts ember at position 1 for
        // the next step.
        chip(page.categoryLayout, "#all (3)").performClick();

        View ember = tile(page.wallpaperGrid, 1); // paid
        assertEquals(View.VISIBLE, ember.findViewById(R.id.lock_icon).getVisibility());
        ember.performClick();
        // Tapping a locked tile shows the premium dialog instead of downloading.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> title = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(title, "Premium feature", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title.isEmpty());
        // After a second of idling, any download the tap had started would have run; isFirstLoad
        // still true and no system bitmap show none began.
        idle(1000);
        assertTrue("no download for a paid tile", page.isFirstLoad);
        assertNull(shadowOf(WallpaperManager.getInstance(hub)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void staticAddOpensSystemCropAndSet() throws Exception {
        WallpaperContainerActivity hub = openHub(home()).get();
        StaticWallpaperFragment page = page(hub, R.id.nav_static, StaticWallpaperFragment.class);
        // Tapping add starts the system image picker for any image type.
        page.addButton.performClick();
        Intent pick = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The device's wallpaper cropper.
        String cropper = Resources.getSystem().getString(Resources.getSystem().getIdentifier("config_wallpaperCropperPackage", "string", "android"));
        ComponentName crop = new ComponentName(cropper, cropper + ".Crop");
        // Registers an activity matching ACTION_CROP_AND_SET_WALLPAPER with the default category
        // and the content scheme; without one the picked image would have no activity to go to.
        shadowOf(hub.getPackageManager()).addActivityIfNotPresent(crop);
        IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        shadowOf(hub.getPackageManager()).addIntentFilterForActivity(crop, filter);

        // A content URI, matching the only scheme the cropper's filter accepts.
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Intent cropAndSet = shadowOf(hub).getNextStartedActivity();
        // The latest toast is the failure message, so a missing crop request shows what the app
        // reported.
        assertNotNull(toast(), cropAndSet);
        assertEquals(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, cropAndSet.getAction());
        assertEquals(image, cropAndSet.getData());
    }

    @Test
    public void staticCheckboxesBlurAndSyncColours() throws Exception {
        WallpaperContainerActivity hub = openHub(home()).get();
        StaticWallpaperFragment page = page(hub, R.id.nav_static, StaticWallpaperFragment.class);
        waitFor("the static list", () -> page.adapter != null);
        // Both boxes start unchecked, so a single click turns each on.
        page.syncColorCheckBox.performClick();
        page.blurCheckBox.performClick();
        assertTrue(AppUtils.isWallpaperColorSync(hub));
        assertTrue(MyApplication.getPrefs(hub).getBoolean("wallpaper_blurr_sync", false));
        // The colour before any wallpaper is set, so the wait below ends when syncing has changed
        // it.
        int before = AppUtils.getColor1(hub);

        tile(page.wallpaperGrid, 0).performClick(); // aurora
        waitFor("the synced colour", () -> AppUtils.getColor1(hub) != before);
        WallpaperManager manager = WallpaperManager.getInstance(hub);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        float[] synced = new float[3];
        float[] served = new float[3];
        Color.colorToHSV(AppUtils.getColor1(hub), synced);
        Color.colorToHSV(BitmapFactory.decodeFile(StubServer.DATA.resolve("files/static/aurora.png").toString()).getPixel(0, 0), served);
        // Only the hue is compared, within 6 degrees: a served hue of 200 accepts a synced hue
        // from 194 to 206.
        assertEquals(served[0], synced[0], 6f);
    }

    @Test
    public void offlineHubShowsMessageAndRetry() throws Exception {
        Activity home = home();
        // Kept so the network can be restored later in the test.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        // With no active network info, the app's connectivity check sees the device offline as the
        // hub opens.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        WallpaperContainerActivity hub = openHub(home).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StaticWallpaperFragment page = page(hub, R.id.nav_static, StaticWallpaperFragment.class);
        // The page also shows its own status message while offline.
        assertEquals(View.VISIBLE, page.statusText.getVisibility());

        String[] requested = hub.getPackageManager().getPackageInfo(hub.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue("reading the network state needs its permission", Arrays.asList(requested).contains(Manifest.permission.ACCESS_NETWORK_STATE));

        // The first retry is still offline: it toasts and leaves the dialog open.
        dialog.findViewById(R.id.btn_retry).performClick();
        assertEquals("Internet still unavailable", toast());
        assertTrue(dialog.isShowing());
        // Restoring the saved network lets the next retry close the dialog.
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.btn_retry).performClick();
        assertFalse(dialog.isShowing());
    }

    // ---------------------------------------------------------------- J20 live

    /** The live-wallpaper request names a service the system accepts as a wallpaper (its chooser builds this WallpaperInfo). */
    static void assertRequests(Intent request, Context context, Class<? extends WallpaperService> cls) throws Exception {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.getAction());
        ComponentName service = request.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(context, cls), service);
        // GET_META_DATA is needed so the service's wallpaper meta-data is present for
        // WallpaperInfo below.
        ResolveInfo info = context.getPackageManager().resolveService(new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(service), PackageManager.GET_META_DATA);
        assertEquals(Manifest.permission.BIND_WALLPAPER, info.serviceInfo.permission);
        // The WallpaperInfo constructor parses the service's wallpaper meta-data and throws if it
        // is missing or invalid, which fails the test.
        new WallpaperInfo(context, info);
    }

    /** Starts a wallpaper service's engine the way the system does: create, attach to the surface, show. */
    static WallpaperService.Engine startEngine(Class<? extends WallpaperService> cls) {
        // setupService creates the service; each call returns a new engine.
        WallpaperService.Engine engine = Robolectric.setupService(cls).onCreateEngine();
        // The calls follow the system's order: create, surface created, then visible, which is
        // when playback may start.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Test
    public void j20LiveWallpaper() throws Exception {
        // Recorded before the hub opens so the list and the preview already see Prime.
        BillingClient.recordPurchaseForTest(PRIME);
        ActivityController<WallpaperContainerActivity> hubController = openHub(home());
        WallpaperContainerActivity hub = hubController.get();
        LiveWallpaperFragment page = page(hub, R.id.nav_live, LiveWallpaperFragment.class);
        waitFor("the live list", () -> page.adapter != null);
        assertEquals(List.of("#all", "#shuffle all", "abstract", "tech"), texts(page.categoryLayout));

        // A live wallpaper engine already runs (nothing stored yet).
        VideoPlayerHolder running = (VideoPlayerHolder) startEngine(LiveWallService.class);
        assertNull(running.player);

        tile(page.recyclerView, 0).performClick(); // pulse
        // peek leaves the intent queued for follow, and keeps it to deliver the preview's result
        // to the hub later.
        Intent opened = shadowOf(hub).peekNextStartedActivity();
        LiveWallpaperPreview preview = follow(hub, LiveWallpaperPreview.class).get();
        ShadowVideoView video = shadowOf(preview.videoView);
        // The preview streams straight from the server while the file is stored.
        assertEquals(System.getProperty("jarvis.server") + "/live/pulse.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The platform's player for the stream has prepared it.
        String stream = video.getVideoURIString();
        // The shadow player can only prepare a data source that has media info; here a 1000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer previewPlayer = new MediaPlayer();
        previewPlayer.setDataSource(stream);
        previewPlayer.prepare();
        // The listener is called by hand with a prepared player, and it must set looping and mute
        // the player.
        video.getOnPreparedListener().onPrepared(previewPlayer);
        assertTrue(previewPlayer.isLooping());
        assertEquals(0f, shadowOf(previewPlayer).getLeftVolume(), 0f);

        DataSource file = DataSource.toDataSource(preview.getCachedFilePath());
        // Registers the stored path too, so engines opening the file can prepare it.
        ShadowMediaPlayer.addMediaInfo(file, new ShadowMediaPlayer.MediaInfo(1000, 0)); // the device plays the stored mp4

        // Prime unlocks it: only "apply" is offered.
        assertEquals(View.GONE, preview.buttonsLayout.getVisibility());
        preview.applyButton.performClick();
        // Apply downloads the file first, so the request starts only after the background work
        // ends.
        waitFor("the live wallpaper request", () -> shadowOf(preview).peekNextStartedActivity() != null);
        assertRequests(shadowOf(preview).getNextStartedActivity(), preview, LiveWallService.class);
        File stored = new File(preview.getCachedFilePath());
        // The stored file must match the served file byte for byte.
        assertArrayEquals(served("live/pulse.mp4"), Files.readAllBytes(stored.toPath()));
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        // Delivers the preview's result to the hub for the intent it started, and the resume that
        // follows shows the toast.
        shadowOf(hub).receiveResult(opened, Activity.RESULT_OK, null);
        hubController.pause().resume();
        assertEquals("Wallpaper set", toast());

        // The running engine switched to the stored file; the engine the system starts for the chosen service plays it too.
        assertEquals(file, shadowOf(running.player).getDataSource());
        // A second engine stands in for the one the system starts for the chosen service; it must
        // read the stored file without being told.
        VideoPlayerHolder engine = (VideoPlayerHolder) startEngine(LiveWallService.class);
        // Lets the engine's posted start of playback run.
        idle(100);
        assertEquals(file, shadowOf(engine.player).getDataSource());
        assertTrue(engine.player.isPlaying());
        assertTrue(engine.player.isLooping());
        engine.onVisibilityChanged(false);
        // The pause may be posted, so the looper runs 600 ms before checking.
        idle(600);
        assertFalse("paused while hidden", engine.player.isPlaying());
    }

    @Test
    public void liveLockedItemSortAndAdFailure() throws Exception {
        WallpaperContainerActivity hub = openHub(home()).get();
        LiveWallpaperFragment page = page(hub, R.id.nav_live, LiveWallpaperFragment.class);
        waitFor("the live list", () -> page.adapter != null);
        // Without a Prime purchase or any unlock, no "#unlocked" chip is shown.
        assertFalse("no #unlocked chip while nothing is unlocked", texts(page.categoryLayout).contains("#unlocked"));
        View sort = page.getView().findViewById(R.id.sort_icon);
        sortBy(sort, 3);
        // Items 3 and 1 reverse and restore path order here too.
        assertEquals(List.of("live/flare.mp4", "live/pulse.mp4"), paths(page.adapter.items));
        sortBy(sort, 1);
        assertEquals(List.of("live/pulse.mp4", "live/flare.mp4"), paths(page.adapter.items));
        sortBy(sort, 4);
        // Item 4 leaves no live items while nothing is unlocked.
        assertTrue(page.adapter.items.isEmpty());
        // The abstract chip leaves flare at position 0.
        chip(page.categoryLayout, "abstract").performClick();

        View flare = tile(page.recyclerView, 0);
        assertEquals(View.VISIBLE, flare.findViewById(R.id.lock_icon).getVisibility());
        flare.performClick();
        LiveWallpaperPreview preview = follow(hub, LiveWallpaperPreview.class).get();
        assertEquals(View.VISIBLE, preview.buttonsLayout.getVisibility());
        assertEquals(View.GONE, preview.applyButton.getVisibility());
        assertAdFailedThenRetries(preview.watchAdButton, preview.watchAdLabel, preview.loaderView);
        // A failed ad must not add flare to the unlocked set.
        assertFalse(MyApplication.getPrefs(preview).getStringSet("unlocked_live_walls", new java.util.HashSet<>()).contains("live/flare.mp4"));
        preview.unlockAllButton.performClick();
        // Unlock-all leads to the billing page.
        assertEquals(NewBillingPage.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- J21 parallax

    static SensorManager sensors() {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // The shadow manager starts without an accelerometer; one is added only when missing, so
        // repeated calls never register a second.
        if (manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        return manager;
    }

    static void tilt(SensorManager manager, float x) {
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Sends x as given with y at 0 and z at standard gravity to every registered listener.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {x, 0f, 9.81f}).build());
    }

    /** The renderer's downloaded copies of a photo and its depth map. */
    static File[] parallaxCache(Context context) {
        // Only files whose names start with "parallax_" count, so other cache files do not affect
        // the checks.
        return context.getCacheDir().listFiles((dir, name) -> name.startsWith("parallax_"));
    }

    @Test
    public void j21ParallaxWallpaper() throws Exception {
        BillingClient.recordPurchaseForTest(PRIME);
        // The accelerometer must exist before the preview opens so it can register for it.
        SensorManager sensors = sensors();
        ActivityController<WallpaperContainerActivity> hubController = openHub(home());
        WallpaperContainerActivity hub = hubController.get();
        ParallaxWallpaperFragment page = page(hub, R.id.nav_parallax, ParallaxWallpaperFragment.class);
        waitFor("the parallax list", () -> page.adapter != null);
        assertEquals(List.of("#all", "#shuffle all", "nature", "desert"), texts(page.categoryLayout));

        // Position 1 is dunes; with Prime it shows no reward icon.
        View dunes = tile(page.recyclerView, 1); // paid, unlocked by Prime
        assertEquals(View.GONE, dunes.findViewById(R.id.reward_icon).getVisibility());
        dunes.performClick();
        ActivityController<ParallaxPreviewActivity> previewController = follow(hub, ParallaxPreviewActivity.class);
        ParallaxPreviewActivity preview = previewController.get();
        assertEquals(View.VISIBLE, preview.applyWallpaperButton.getVisibility());
        // The progress bar hides once both the photo and its depth map have loaded.
        waitFor("the photo and depth map", () -> preview.progressBar.getVisibility() == View.GONE);

        // Tilt moves the picture; the renderer draws the pair.
        assertTrue(shadowOf(sensors).hasListener(preview.parallaxController));
        // Two readings, first at 0 then at 3; after the second the controller's tilt is negative,
        // so it runs opposite to the sensor's x.
        tilt(sensors, 0f);
        tilt(sensors, 3f);
        assertTrue(preview.parallaxController.getTiltX() < 0f);
        // Drives the renderer's callbacks by hand with a 320 by 470 surface and null GL arguments,
        // so creating, resizing and drawing one frame must run without error.
        preview.renderer.onSurfaceCreated(null, null);
        preview.renderer.onSurfaceChanged(null, 320, 470);
        preview.renderer.onDrawFrame(null);

        preview.applyWallpaperButton.performClick();
        assertRequests(shadowOf(preview).getNextStartedActivity(), preview, ParallaxWallpaperService.class);
        // The store keeps the chosen photo and depth map paths for the service to read.
        UnlockStore store = UnlockStore.getInstance(preview);
        assertTrue(store.getOriginal().endsWith("/parallax/dunes.png"));
        assertTrue(store.getDepth().endsWith("/parallax/dunes_depth.png"));
        assertTrue(preview.isFinishing());
        // Destroying the preview must unregister its sensor listener.
        previewController.pause().stop().destroy();
        assertFalse("sensors off when the preview is gone", shadowOf(sensors).hasListener(preview.parallaxController));
        hubController.pause().resume();
        assertEquals("Wallpaper set", toast());

        // The system starts the chosen service's engine: it fetches (the cache was cleared) and draws the stored pair.
        for (File f : parallaxCache(hub)) {
            assertTrue(f.delete());
        }
        WallpaperService.Engine engine = startEngine(ParallaxWallpaperService.class);
        // Hashes of the served photo and depth map, compared below with the cache's contents.
        List<Integer> pair = List.of(Arrays.hashCode(served("parallax/dunes.png")), Arrays.hashCode(served("parallax/dunes_depth.png")));
        // Ends only when the cache holds exactly two files whose bytes match the served pair; a
        // file that cannot be read yet makes this poll return false and try again.
        waitFor("the engine's pair", () -> {
            List<Integer> cached = new ArrayList<>();
            for (File f : parallaxCache(hub)) {
                try {
                    cached.add(Arrays.hashCode(Files.readAllBytes(f.toPath())));
                } catch (java.io.IOException e) {
                    return false;
                }
            }
            return cached.size() == 2 && cached.containsAll(pair);
        });
        // The visible engine registers one listener, and hiding it removes it.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        engine.onVisibilityChanged(false);
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void parallaxLockedItemAndAdFailure() throws Exception {
        WallpaperContainerActivity hub = openHub(home()).get();
        ParallaxWallpaperFragment page = page(hub, R.id.nav_parallax, ParallaxWallpaperFragment.class);
        waitFor("the parallax list", () -> page.adapter != null);
        // Ridge sits at position 0 and is free, so it has no reward icon.
        assertEquals(View.GONE, tile(page.recyclerView, 0).findViewById(R.id.reward_icon).getVisibility()); // ridge, free
        // The desert chip leaves only dunes, which is paid and locked.
        chip(page.categoryLayout, "desert").performClick();
        assertEquals(1, page.adapter.wallpapers.size());
        View dunes = tile(page.recyclerView, 0);
        assertEquals(View.VISIBLE, dunes.findViewById(R.id.reward_icon).getVisibility());

        dunes.performClick();
        ActivityController<ParallaxPreviewActivity> previewController = follow(hub, ParallaxPreviewActivity.class);
        ParallaxPreviewActivity preview = previewController.get();
        assertEquals(View.VISIBLE, preview.buttonsLayout.getVisibility());
        assertEquals(View.GONE, preview.applyWallpaperButton.getVisibility());
        assertAdFailedThenRetries(preview.watchAdButton, preview.watchAdLabel, preview.adLoaderView);

        // "Unlock all": the user buys Prime, and the preview offers "apply" when it is back.
        preview.unlockAllButton.performClick();
        NewBillingPage billing = follow(preview, NewBillingPage.class).get();
        // Recorded once the billing page is up, so the purchase flow that the button starts finds
        // it.
        BillingClient.recordPurchaseForTest(PRIME);
        // The button is enabled only after the page has loaded from billing.
        waitFor("the purchase page", billing.purchaseButton::isEnabled);
        billing.purchaseButton.performClick();
        waitFor("Prime", () -> AppUtils.isAlwaysEnabled(preview));
        // Resuming the preview makes it check Prime again and switch its buttons to apply.
        previewController.pause().resume();
        assertEquals(View.VISIBLE, preview.applyWallpaperButton.getVisibility());
        assertEquals(View.GONE, preview.buttonsLayout.getVisibility());
    }
}
