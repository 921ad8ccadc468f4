package zennotec.launcher.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennotec.launcher.jarvis.PremiumTest.find;
import static zennotec.launcher.jarvis.PremiumTest.fragment;
import static zennotec.launcher.jarvis.PremiumTest.idle;
import static zennotec.launcher.jarvis.PremiumTest.next;
import static zennotec.launcher.jarvis.PremiumTest.openSettings;
import static zennotec.launcher.jarvis.PremiumTest.openWallpapers;
import static zennotec.launcher.jarvis.PremiumTest.shows;
import static zennotec.launcher.jarvis.PremiumTest.start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;


import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.AppUtils;
import unnamed.LiveWallpaperFragment;
import unnamed.MultiTask;
import unnamed.ParallaxWallpaperFragment;
import zennotec.launcher.jarvis.activities.ParallaxPreviewActivity;
import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;
import zennotec.launcher.jarvis.activities.WallpaperContainerActivity;
import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;
import zennotec.launcher.jarvis.settings.LiveWallpaperActivity;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;
import zennotec.launcher.jarvis.settings.QuickSettingsActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.settings.ThemeActivity;
import zennotec.launcher.jarvis.utils.MyFirebaseMessagingService;

/** J23 (ads, which never fill) and J24 (remote config, topics, pushes, the paid-install ping); the webhook and hosts. */
@RunWith(RobolectricTestRunner.class)
public class AdsServicesTest {
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    @Test
    public void j23_everyAdPlaceFailsWithoutBreakingItsScreen() throws Exception {
        Activity home = start();
        SettingsPage2 settings = openSettings();
        assertNotNull(settings.adLoader);
        assertFalse(shows(settings.nativeAdContainer));
        assertTrue(shows(settings.cardWallpapers));
        // Its native ad was asked of the ads SDK under its unit, and the SDK's no-fill ended in release.
        assertTrue(ShadowLog.getLogsForTag("NativeAd").stream().anyMatch(log -> log.msg.contains("YOUR_NATIVE_AD_UNIT_ID failed to load: No fill.")));

        WallpaperContainerActivity walls = openWallpapers(settings);
        ParallaxWallpaperFragment parallax = fragment(walls, ParallaxWallpaperFragment.class);
        assertNotNull(parallax.adLoader);
        assertFalse(parallax.loaded);
        assertTrue(parallax.adRequested);
        assertEquals(2, parallax.recyclerView.getChildCount());
        assertEquals(2, fragment(walls, LiveWallpaperFragment.class).recyclerView.getChildCount());
        StaticWallpaperFragment stills = fragment(walls, StaticWallpaperFragment.class);
        assertEquals(3, stills.wallpaperGrid.getChildCount());

        // Rewarded unlocks: the previews offer a retry, and a retry fails the same way; nothing gets unlocked.
        fragment(walls, LiveWallpaperFragment.class).recyclerView.getChildAt(0).performClick();
        idle(300);
        LiveWallpaperPreview live = next(LiveWallpaperPreview.class);
        assertEquals("Tap to retry", live.watchAdLabel.getText().toString());
        live.watchAdButton.performClick();
        idle(1000);
        assertEquals("Tap to retry", live.watchAdLabel.getText().toString());
        assertFalse(shows(live.loaderView));
        assertFalse(shows(live.applyButton));
        assertFalse(MyApplication.getPrefs(live).contains("unlocked_live_walls"));
        parallax.recyclerView.getChildAt(1).performClick();
        idle(300);
        assertEquals("Tap to retry", next(ParallaxPreviewActivity.class).watchAdLabel.getText().toString());

        // Interstitial after a still wallpaper is set: the wallpaper is set, the ad fails quietly.
        ShadowLog.clear();
        find(stills.wallpaperGrid, "1520", true).performClick();
        StartApp.waitFor("the wallpaper", () -> "Wallpaper set".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        idle(500);
        assertTrue(ShadowLog.getLogsForTag("InterstitialHelper").get(0).msg.contains("failed to load"));

        // The home's background sheet: its ad slot folds away, the sheet stays usable.
        settings.rowHomeBackground.performClick();
        idle(300);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        PremiumTest.backHome(home);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertFalse(shows(sheet.findViewById(R.id.native_ad_placeholder)));
        assertFalse(shows(sheet.findViewById(R.id.native_ad_container)));
        assertTrue(shows(sheet.findViewById(R.id.rgBackgroundMode)));
    }

    /** the theme screen (quick settings, launcher not the default home) hides its ad slot when no ad comes. */
    @Test
    public void themeScreenHidesItsEmptyAdSlot() throws Exception {
        start();
        SettingsScreensTest.anotherDefaultHome();
        SettingsScreensTest.longPressHome();
        next(QuickSettingsActivity.class).themesItem.performClick();
        assertFalse(shows(next(ThemeActivity.class).findViewById(R.id.native_ad_container)));
    }

    /** After a fetch that succeeds, the remote value (here the default, 30 minutes) holds ads back from first install; then they come. */
    @Test
    public void adGracePeriodFollowsRemoteConfig() throws Exception {
        Activity home = start();
        new MultiTask(home, 11, FirebaseRemoteConfig.getInstance()).onComplete(Tasks.forResult(true));
        SharedPreferences prefs = MyApplication.getPrefs(home);
        assertEquals(30, prefs.getLong("ad_grace_period_minutes", 0));
        assertTrue(AppUtils.isInAdGracePeriod(home));
        SettingsPage2 settings = openSettings();
        assertTrue(shows(settings.tvGracePeriodTimer));
        assertTrue(settings.tvGracePeriodTimer.getText().toString().startsWith("Ad-free time left: 00:2"));
        assertNull(fragment(openWallpapers(settings), ParallaxWallpaperFragment.class).adLoader);

        // Installed 31 minutes ago: the grace period is over.
        prefs.edit().putLong("first_install_time", System.currentTimeMillis() - 31 * 60 * 1000L).apply();
        idle(1000);
        assertFalse(shows(settings.tvGracePeriodTimer));
        assertNotNull(fragment(openWallpapers(settings), ParallaxWallpaperFragment.class).adLoader);
    }

    @Test
    public void j24_servicesAtStartAndWallpaperPushes() throws Exception {
        int pings = StubServer.paidInstalls().size();
        // Firebase as in a new process: this test's Application holds the messaging store.
        FirebaseApp.clearInstancesForTest();
        java.lang.reflect.Method clearTopics = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches");
        clearTopics.setAccessible(true);
        clearTopics.invoke(null);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Activity home = start();
        // Remote config: the defaults apply; the fetch cannot succeed here and copies nothing.
        assertEquals(30, FirebaseRemoteConfig.getInstance().getLong("ad_grace_period_minutes"));
        assertFalse(MyApplication.getPrefs(home).contains("ad_grace_period_minutes"));
        assertFalse(AppUtils.isInAdGracePeriod(home));
        // Topics: both subscriptions are queued for the messaging service.
        String topics = home.getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "");
        assertTrue(topics, topics.contains("S!new_themes") && topics.contains("S!all_users"));

        // Wallpaper pushes post notifications that open the parallax or the live list.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // (Each is posted under the current millisecond as its id, so the second push comes after the first is shown.)
        NotificationManager nm = (NotificationManager) home.getSystemService(NotificationManager.class);
        service.onMessageReceived(new RemoteMessage.Builder("jarvis@fcm.googleapis.com").addData("wallpaper_type", "parallax").addData("title", "New 3D").build());
        StartApp.waitFor("the first notification", () -> shadowOf(nm).getAllNotifications().size() >= 1);
        service.onMessageReceived(new RemoteMessage.Builder("jarvis@fcm.googleapis.com").addData("wallpaper_type", "live").build());
        StartApp.waitFor("the notifications", () -> shadowOf(nm).getAllNotifications().size() >= 2);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(2, posted.size());
        String opened = "";
        for (Notification notification : posted) {
            assertEquals("jarvis_wallpaper_channel", notification.getChannelId());
            notification.contentIntent.send();
            opened += shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName() + " ";
        }
        assertTrue(opened.contains(ParallaxWallpaperActivity.class.getName()) && opened.contains(LiveWallpaperActivity.class.getName()));

        // This package is not the ".prime" build: no paid-install ping.
        idle(1000);
        assertEquals(pings, StubServer.paidInstalls().size());
    }

    /** A theme push whose theme_data is empty is notified by its theme_id, as one without theme_data. */
    @Test
    public void themePushWithEmptyThemeDataIsNotified() throws Exception {
        Activity home = start();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("jarvis@fcm.googleapis.com").addData("theme_data", "")
                .addData("theme_id", "neon").addData("title", "New theme").build());
        NotificationManager nm = home.getSystemService(NotificationManager.class);
        StartApp.waitFor("the theme notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
    }

    /** The ".prime" build of the same code: the home pings the paid-install webhook once. */
    public static class PrimeBuild extends MainActivity {
        @Override
        public String getPackageName() {
            return "zennotec.launcher.jarvis.prime";
        }
    }

    @Test
    public void paidInstallPingIsSentOnceForThePrimeBuild() throws Exception {
        start();
        int pings = StubServer.paidInstalls().size();
        Robolectric.buildActivity(PrimeBuild.class).setup();
        StartApp.waitFor("the paid-install ping", () -> StubServer.paidInstalls().size() > pings);
        List<String> sent = StubServer.paidInstalls();
        assertEquals(pings + 1, sent.size());
        String body = sent.get(pings);
        assertTrue(body, body.contains("\"packageName\": \"zennotec.launcher.jarvis.prime\"") && body.contains("\"version\"")
                && body.contains("\"country\"") && body.contains("\"installer\""));
        StartApp.waitFor("install_tracked", () -> RuntimeEnvironment.getApplication().getSharedPreferences("app_data", 0).getBoolean("install_tracked", false));

        Robolectric.buildActivity(PrimeBuild.class).setup();
        idle(1000);
        Thread.sleep(500);
        assertEquals(pings + 1, StubServer.paidInstalls().size());
    }
}
