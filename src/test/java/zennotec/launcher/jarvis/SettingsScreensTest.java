/*
 * Robolectric tests that drive the launcher's sub-screens through the taps a user makes: a long
 * press on the home, the app drawer, an app's options dialog, the settings rows and the home-slot
 * pickers. Each test starts from a home launched by home(), and every screen after it comes from
 * follow(), which builds the activity the previous screen asked for. Results are read from three
 * places: preferences kept as JSON arrays (read with stored()), the views themselves, and local
 * broadcasts caught by recordBroadcasts(). A recorder only catches broadcasts sent after it is
 * registered, so each test registers it just before the action it checks.
 */
package zennotec.launcher.jarvis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zennotec.launcher.jarvis.SettingsTest.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClient;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import unnamed.AllAppsFragment;
import unnamed.AppUtils;
import unnamed.BroadcastHub;
import unnamed.JarvisHomeFragment;
import unnamed.PopupHelper;
import zennotec.launcher.jarvis.diyfragments.IconPackActivity2;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;
import zennotec.launcher.jarvis.recievers.MyNotificationService;
import zennotec.launcher.jarvis.settings.AppPickerActivity;
import zennotec.launcher.jarvis.settings.CustomizeActivity;
import zennotec.launcher.jarvis.settings.EditIconActivity;
import zennotec.launcher.jarvis.settings.HiddenAppsActivity;
import zennotec.launcher.jarvis.settings.LiveWallpaperActivity;
import zennotec.launcher.jarvis.settings.LockedAppsActivity;
import zennotec.launcher.jarvis.settings.QuickSettingsActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.settings.ShortcutPickerActivity;
import zennotec.launcher.jarvis.settings.ThemeActivity;
import zennotec.launcher.jarvis.settings.ThemeCustomizeActivity;
import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;
import zennotec.launcher.jarvis.settings.UnreadNotificationBadge;

/** Native graphics: app labels from LauncherApps are measured, and legacy graphics measures them as empty (package names show). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreensTest {
    /**
     * Runs once per class, before any test, because every test reaches the app through StartApp.
     */
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    /**
     * Clears the statics that would otherwise carry one test's theme manager, broadcast hub or
     * purchase into the next test.
     */
    @Before
    public void fresh() throws Exception {
        newProcess();
    }

    /**
     * Needs a home that is already running, since it uses the static slidingPanel. The 1.5 s idle
     * lets the expand animation run. The drawer counts as ready only when its list shows the
     * "Launcher settings" entry.
     */
    static void openDrawer() throws InterruptedException {
        JarvisHomeFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        idle(1500);
        StartApp.waitFor("the drawer's list", () -> SettingsTest.findText(AllAppsFragment.recyclerView, "Launcher settings") != null);
    }

    /** A long press on the home's empty space. */
    static void longPressHome() {
        // Both events share the down time `now`. The up event's time is read after 800 ms of
        // looper time has passed, so the gesture is long enough to count as a long press. The
        // point (20, 20) stands for the home's empty space.
        long now = SystemClock.uptimeMillis();
        JarvisHomeFragment.mainLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        idle(800);
        JarvisHomeFragment.mainLayout.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
    }

    /**
     * Takes the next started intent off the queue, so a second call returns the one after it. For
     * an explicit intent it gives the class name, and for an implicit one, such as a system
     * settings screen, it gives the action. It gives null when nothing started, which lets a table
     * entry of null assert that a tap opened nothing.
     */
    static String startedClass(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /** A list the app keeps as a JSON array in its preferences. */
    static List<String> stored(String key) throws Exception {
        // A missing key reads as "[]", so an unset list comes back empty instead of throwing.
        JSONArray array = new JSONArray(MyApplication.getPrefs(context()).getString(key, "[]"));
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        return list;
    }

    /** Long-presses the app in the drawer, opens its options and taps one of them. */
    static void appOption(String app, int option) throws Exception {
        openDrawer();
        await(() -> findText(AllAppsFragment.recyclerView, app) != null, app + " in the drawer");
        View cell = findText(AllAppsFragment.recyclerView, app);
        while (!cell.isLongClickable()) cell = (View) cell.getParent();
        cell.performLongClick();
        idle(500);
        // The long press opens PopupHelper's popup, and its "app options" entry opens the options
        // dialog.
        tapText(PopupHelper.popup.getContentView(), context().getString(R.string.app_options_str));
        // The tap waits until the dialog is showing and also lists the option's text.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context().getString(option)) != null, "the options");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context().getString(option));
        idle(300);
    }

    /** Records the local broadcasts the pages refresh on. */
    static List<String> recordBroadcasts(String... actions) {
        // The caller gets back a live list. The receiver appends each matching action in arrival
        // order and keeps duplicates, so two identical broadcasts show up as two entries.
        List<String> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        BroadcastHub.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, filter);
        return received;
    }

    @Test
    public void j16SubScreens() throws Exception {
        // The app is installed and marked hidden before the home launches, so the drawer's first
        // load leaves it out.
        InstalledApps.install("com.whatsapp", "WhatsApp", 40);
        MyApplication.getPrefs(context()).edit().putString("hidden_apps_list", "[\"com.whatsapp\"]").apply();
        Activity home = home();
        openDrawer();
        assertNull(findText(AllAppsFragment.recyclerView, "WhatsApp"));
        // The drawer is collapsed again so the long press lands on the home layout rather than on
        // the drawer.
        JarvisHomeFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        idle(500);
        longPressHome();
        QuickSettingsActivity quick = follow(home, QuickSettingsActivity.class);
        // The launcher is the default home and nothing is bought: the top row offers Prime, and the tiles open what the code names.
        assertEquals(quick.getString(R.string.get_prime), quick.setDefaultText.getText().toString());
        // Each entry pairs a tile with the activity it should start. With the launcher as the
        // default home and no purchase, the Prime-gated tiles lead to the billing page.
        Object[][] tiles = {{quick.setDefaultHomeRow, NewBillingPage.class}, {quick.themesItem, NewBillingPage.class},
                {quick.liveWallpaperItem, NewBillingPage.class}, {quick.wallpaperItem, WallpaperActivity.class}, {quick.homeWidgetItem, CustomizeActivity.class},
                {quick.diyItem, ThemeCustomizeActivity.class}, {quick.parallaxItem, ParallaxWallpaperActivity.class}};
        // Each check takes exactly one started intent off the queue. If a tile started two
        // activities, the second would be checked against the next tile.
        for (Object[] tile : tiles) {
            ((View) tile[0]).performClick();
            assertEquals(tile[1] == null ? null : ((Class<?>) tile[1]).getName(), startedClass(quick));
        }
        quick.settingsGear.performClick();
        SettingsPage2 page = follow(quick, SettingsPage2.class);
        assertEquals("v1.0", page.tvVersionCode.getText().toString());
        // Hidden apps: un-hide WhatsApp; back on the home the drawer lists it again.
        page.rowHideApp.performClick();
        HiddenAppsActivity hidden = follow(page, HiddenAppsActivity.class);
        assertNotNull(findText(hidden.flowLayout, "WhatsApp"));
        ((ViewGroup) hidden.flowLayout.getChildAt(0)).getChildAt(2).performClick();
        idle(700);
        // Removing the only row empties the layout, shows the empty text and clears the stored
        // hidden list.
        assertEquals(0, hidden.flowLayout.getChildCount());
        assertEquals(View.VISIBLE, hidden.emptyText.getVisibility());
        assertTrue(AppUtils.getHiddenAppsList(context()).isEmpty());
        hidden.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(hidden.isFinishing());
        // The drawer is reopened and polled, since its list may refresh only after queued work
        // runs.
        openDrawer();
        await(() -> findText(AllAppsFragment.recyclerView, "WhatsApp") != null, "WhatsApp back in the drawer");
        // The drawer's settings shortcut opens the settings page too.
        tapText(AllAppsFragment.recyclerView, "Launcher settings");
        // The drawer's shortcut starts the settings page from the home activity itself, so the
        // intent is read from `home`.
        assertEquals(SettingsPage2.class.getName(), startedClass(home));
    }

    /** Another launcher is the default home. */
    static void anotherDefaultHome() {
        // Adds a resolve info for the MAIN/HOME intent that points at another package, so the
        // package manager resolves the home intent to that package.
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.other.launcher";
        other.activityInfo.name = "com.other.launcher.Home";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
    }

    /** not the default home, the top row offers to become it, and DIY and 4D parallax open nothing. */
    @Test
    public void quickSettingsWhenNotTheDefaultHome() throws Exception {
        Activity home = home();
        // This is registered after the home is up. The quick settings screen, opened next, is what
        // sees the other default home.
        anotherDefaultHome();
        longPressHome();
        QuickSettingsActivity quick = follow(home, QuickSettingsActivity.class);
        assertEquals(quick.getString(R.string.set_as_default_home), quick.setDefaultText.getText().toString());
        // The null entries assert that the DIY and parallax tiles start nothing.
        Object[][] tiles = {{quick.themesItem, ThemeActivity.class}, {quick.liveWallpaperItem, LiveWallpaperActivity.class}, {quick.diyItem, null}, {quick.parallaxItem, null}};
        for (Object[] tile : tiles) {
            ((View) tile[0]).performClick();
            assertEquals(tile[1] == null ? null : ((Class<?>) tile[1]).getName(), startedClass(quick));
        }
    }

    @Test
    public void lockedAppsAndTheirCredential() throws Exception {
        InstalledApps.install("com.whatsapp", "WhatsApp", 40);
        Activity home = home();
        // Locking through the app's options stores its package in the APP_LOCKER list.
        appOption("WhatsApp", R.string.lock_str);
        assertEquals(List.of("com.whatsapp"), stored("APP_LOCKER"));
        // With a screen lock, the locked-apps screen asks for the credential first, and lists nothing without it.
        KeyguardManager keyguard = (KeyguardManager) context().getSystemService(Context.KEYGUARD_SERVICE);
        // Both flags are set so the keyguard reports a secured device, whichever flag the screen
        // reads.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        SettingsPage2 page = openSettings(home);
        page.rowAppLocker.performClick();
        LockedAppsActivity locked = follow(page, LockedAppsActivity.class);
        // The locked-apps screen asks for the credential with a for-result start of
        // ACTION_CONFIRM_DEVICE_CREDENTIAL.
        Intent ask = shadowOf(locked).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, ask.getAction());
        assertEquals(0, locked.appsLayout.getChildCount());
        // An OK result delivered for that same intent is what fills the list.
        shadowOf(locked).receiveResult(ask, Activity.RESULT_OK, null);
        assertNotNull(findText(locked.appsLayout, "WhatsApp"));
        ((ViewGroup) locked.appsLayout.getChildAt(0)).getChildAt(1).performClick(); // the row: name, remove button, icon
        idle(700);
        assertTrue(stored("APP_LOCKER").isEmpty());
        assertEquals(View.VISIBLE, locked.emptyText.getVisibility());
        // The second opening answers the credential request with RESULT_CANCELED, and the screen
        // finishes without listing anything.
        page.rowAppLocker.performClick();
        LockedAppsActivity cancelled = follow(page, LockedAppsActivity.class);
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void editIconNeedsPrime() throws Exception {
        InstalledApps.install("com.whatsapp", "WhatsApp", 40);
        Activity home = home();
        appOption("WhatsApp", R.string.edit_app_icon);
        EditIconActivity edit = follow(home, EditIconActivity.class);
        // The package edited reaches the editor through a static field, which the option tap sets.
        assertEquals("com.whatsapp", EditIconActivity.packageName);
        assertEquals(1, edit.recommendsView.getChildCount());
        edit.recommendsView.getChildAt(0).performClick();
        // Without a purchase, tapping the single recommended icon shows the premium dialog.
        // Nothing is saved and the editor stays open.
        Dialog premium = ShadowDialog.getLatestDialog();
        assertNotNull(findText(premium.getWindow().getDecorView(), context().getString(R.string.premium_dialog_title)));
        assertTrue(stored(AppUtils.customIconsListKey).isEmpty());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void editIconWithPrimeSavesTheIconAndReloadsTheHome() throws Exception {
        InstalledApps.install("com.whatsapp", "WhatsApp", 40);
        // The purchase is recorded before the home launches, and the test then waits for AppUtils
        // to report Prime. The billing state is only settled after startup.
        BillingClient.recordPurchaseForTest("jarvis.prime.upgrade");
        Activity home = home();
        await(() -> AppUtils.isAlwaysEnabled(context()), "Prime");
        appOption("WhatsApp", R.string.edit_app_icon);
        EditIconActivity edit = follow(home, EditIconActivity.class);
        // The recorder is registered after the editor opens, so it catches only the broadcasts
        // sent by the save.
        List<String> refreshes = recordBroadcasts("load_home_icons", "apply_changes_all_apps");
        edit.recommendsView.getChildAt(0).performClick();
        idle(300);
        List<String> icons = stored(AppUtils.customIconsListKey);
        assertEquals(1, icons.size());
        // A saved icon entry starts with the package twice, joined by "//". The assertion message
        // shows the entry if the check fails.
        assertTrue(icons.get(0), icons.get(0).startsWith("com.whatsapp//com.whatsapp//"));
        assertTrue(refreshes.containsAll(List.of("load_home_icons", "apply_changes_all_apps")));
        assertTrue(edit.isFinishing());
        // Saving finishes the editor and starts the home activity again.
        assertEquals(MainActivity.class.getName(), startedClass(edit));
    }

    @Test
    public void iconPacksListTheInstalledPacksAndApplyOne() throws Exception {
        // A fake pack answers the "org.adw.launcher.THEMES" intent, so the packs screen lists it
        // as installed.
        ResolveInfo pack = new ResolveInfo();
        pack.activityInfo = new ActivityInfo();
        pack.activityInfo.packageName = "com.example.iconpack";
        pack.activityInfo.name = "com.example.iconpack.Pack";
        pack.nonLocalizedLabel = "Neon Icons";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), pack);
        SettingsPage2 page = openSettings(home());
        page.cardVisualFx.performClick();
        IconPackActivity2 packs = follow(page, IconPackActivity2.class);
        // The Orbit line icons are Prime's: the purchase page opens and nothing is saved.
        packs.findViewById(R.id.option_orbit).performClick();
        packs.findViewById(R.id.apply_icon_pack).performClick();
        assertEquals(NewBillingPage.class.getName(), startedClass(packs));
        assertFalse(AppUtils.isLineIconsMode(context()));
        assertFalse(packs.isFinishing());
        // An installed pack: the chooser lists it, a tap picks it, Apply saves it and the icons reload.
        packs.findViewById(R.id.option_third_party).performClick();
        idle(300);
        Dialog chooser = ShadowDialog.getLatestDialog();
        tapText(chooser.getWindow().getDecorView(), "Neon Icons");
        assertFalse(chooser.isShowing());
        // The recorder is registered after the chooser closes, so only Apply's broadcasts are
        // counted.
        List<String> refreshes = recordBroadcasts("load_home_icons", "apply_changes_all_apps");
        packs.findViewById(R.id.apply_icon_pack).performClick();
        idle(300);
        // The pack is saved by its package name, not by its label.
        assertEquals("com.example.iconpack", AppUtils.getIconPackName(context()));
        assertTrue(refreshes.containsAll(List.of("load_home_icons", "apply_changes_all_apps")));
        assertTrue(packs.isFinishing());
    }

    @Test
    public void unreadBadgesNeedNotificationAccess() throws Exception {
        SettingsPage2 page = openSettings(home());
        page.rowNotificationBadge.performClick();
        UnreadNotificationBadge badges = follow(page, UnreadNotificationBadge.class);
        assertEquals(View.VISIBLE, badges.findViewById(R.id.setup_warning_card).getVisibility());
        badges.findViewById(R.id.grant_access_button).performClick();
        // The grant button starts an implicit intent, so startedClass returns its action.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", startedClass(badges));
        // Access granted there; back on the screen the warning goes (badges turn on by themselves only for Prime).
        Settings.Secure.putString(context().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context(), MyNotificationService.class).flattenToString());
        returnTo(badges);
        assertEquals(View.GONE, badges.findViewById(R.id.setup_warning_card).getVisibility());
        // Badges stay off after access is granted, because this test has no purchase.
        assertEquals("off", AppUtils.getNotificationOnOff(context()));
        List<String> refreshes = recordBroadcasts("NOTI_CHANGED");
        Switch badgeSwitch = badges.findViewById(R.id.switch_on_off);
        // The first click turns badges on and shows a toast. The second click turns them off. Each
        // toggle sends one NOTI_CHANGED, so two clicks give two entries in order.
        badgeSwitch.performClick();
        assertEquals("on", AppUtils.getNotificationOnOff(context()));
        assertEquals(context().getString(R.string.turning_on_notifications), ShadowToast.getTextOfLatestToast());
        badgeSwitch.performClick();
        idle(100);
        assertEquals("off", AppUtils.getNotificationOnOff(context()));
        assertEquals(List.of("NOTI_CHANGED", "NOTI_CHANGED"), refreshes);
    }

    @Test
    public void pickersPutTheChosenItemInTheHomeSlot() throws Exception {
        InstalledApps.install("com.whatsapp", "WhatsApp", 40);
        // A fake app answers ACTION_CREATE_SHORTCUT, so the shortcut picker lists it.
        ResolveInfo maker = new ResolveInfo();
        maker.activityInfo = new ActivityInfo();
        maker.activityInfo.packageName = "com.example.notes";
        maker.activityInfo.name = "com.example.notes.MakeShortcut";
        maker.nonLocalizedLabel = "Note shortcut";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CREATE_SHORTCUT), maker);
        Activity home = home();
        JarvisHomeFragment page = homeFragment(home);
        // Each home slot is a string. An empty slot is emptyTag, then "//", then emptyTag again,
        // and indexOf finds the first such slot. homeLayouts holds the slot views at the same
        // indexes.
        int slot = page.homeItems.indexOf(AppUtils.emptyTag + "//" + AppUtils.emptyTag);
        // An empty slot's menu: Add app.
        ((View) page.homeLayouts.get(slot)).performClick();
        tapText(page.popupWindow.getContentView(), context().getString(R.string.add_app));
        AppPickerActivity apps = follow(home, AppPickerActivity.class);
        await(() -> findText(apps.recyclerView, "WhatsApp") != null, "the apps");
        tapText(apps.recyclerView, "WhatsApp");
        idle(500);
        assertTrue(apps.isFinishing());
        // The picked app is saved at the same index of home_array_new as
        // TAG_APP//package//activity, and homeItems gets the same value.
        assertTrue(stored("home_array_new").get(slot).startsWith("TAG_APP//com.whatsapp//com.whatsapp.Main"));
        assertTrue(((String) page.homeItems.get(slot)).startsWith("TAG_APP//com.whatsapp//"));
        // The next empty slot: Add shortcuts; the maker answers with its shortcut.
        int slot2 = page.homeItems.indexOf(AppUtils.emptyTag + "//" + AppUtils.emptyTag);
        ((View) page.homeLayouts.get(slot2)).performClick();
        tapText(page.popupWindow.getContentView(), context().getString(R.string.add_shortcuts));
        ShortcutPickerActivity shortcuts = follow(home, ShortcutPickerActivity.class);
        tapText(shortcuts.recyclerView, "Note shortcut");
        // Tapping the maker starts it for a result, with ACTION_CREATE_SHORTCUT aimed at its own
        // component.
        Intent ask = shadowOf(shortcuts).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, ask.getAction());
        assertEquals("com.example.notes.MakeShortcut", ask.getComponent().getClassName());
        // The reply carries a shortcut name and a target intent as extras, the same form a
        // shortcut maker's result takes.
        Intent made = new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "Groceries").putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                new Intent(Intent.ACTION_VIEW, Uri.parse("notes://list/groceries")).setComponent(new ComponentName("com.example.notes", "com.example.notes.Open")));
        shadowOf(shortcuts).receiveResult(ask, Activity.RESULT_OK, made);
        idle(500);
        assertTrue(shortcuts.isFinishing());
        String entry = stored("home_array_new").get(slot2);
        // The saved entry starts with SHORTCUT//package// and ends with "|~|" followed by the
        // shortcut's name. homeItems holds exactly the same string.
        assertTrue(entry, entry.startsWith("SHORTCUT//com.example.notes//") && entry.endsWith("|~|Groceries"));
        assertEquals(entry, page.homeItems.get(slot2));
    }
}
