package zennotec.launcher.jarvis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zennotec.launcher.jarvis.InstalledApps.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import unnamed.AllAppsFragment;
import unnamed.AppEntry2;
import unnamed.AppSection;
import unnamed.AppUtils;
import unnamed.JarvisHomeFragment;
import unnamed.PopupHelper;
import unnamed.RecentAppsFragment;
import unnamed.SearchFragment;

/** the app drawer (J7) and the search page (J8), from the app's start, on apps installed in the host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    @Before
    public void clean() throws Exception {
        newProcess();
    }

    /** Starts the launcher and swipes the drawer up. */
    static Activity openDrawer() throws Exception {
        Activity home = StartApp.launch(5);
        JarvisHomeFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        idle(1000);
        StartApp.waitFor("the drawer's list", () -> AllAppsFragment.filteredAppsList != null && !AllAppsFragment.filteredAppsList.isEmpty());
        return home;
    }

    static SearchFragment searchPage(Activity home) {
        JarvisHomeFragment jarvis = (JarvisHomeFragment) ((MainActivity) home).adapter.getItem(1);
        return (SearchFragment) jarvis.getChildFragmentManager().findFragmentByTag("top_view");
    }

    /** The drawer's sections as "name:label,label ...". */
    static String sections() {
        StringBuilder out = new StringBuilder();
        for (Object s : new ArrayList<Object>(AllAppsFragment.filteredAppsList)) {
            AppSection section = (AppSection) s;
            out.append(out.length() == 0 ? "" : " ").append(section.name).append(':');
            for (int i = 0; i < section.apps.size(); i++) {
                out.append(i == 0 ? "" : ",").append(((AppEntry2) section.apps.get(i)).label);
            }
        }
        return out.toString();
    }

    static List<String> labels(List<?> apps) {
        List<String> out = new ArrayList<>();
        for (Object app : new ArrayList<Object>(apps)) {
            out.add(((AppEntry2) app).label);
        }
        return out;
    }

    /** The drawer cell of the app labelled label, scrolled into view. */
    static View cell(String label) {
        for (int i = 0; i < AllAppsFragment.filteredAppsList.size(); i++) {
            if (labels(((AppSection) AllAppsFragment.filteredAppsList.get(i)).apps).contains(label)) {
                AllAppsFragment.recyclerView.scrollToPosition(i);
                idle(300);
                TextView text = findText(AllAppsFragment.recyclerView, label);
                assertNotNull("cell " + label, text);
                return (View) text.getParent();
            }
        }
        throw new AssertionError("no drawer entry " + label + " in " + sections());
    }

    /** Long-presses the app's drawer cell and picks "App options" in its popup: the options dialog. */
    static Dialog options(String label) {
        cell(label).performLongClick();
        idle(400);
        assertTrue(PopupHelper.popup.isShowing());
        ((View) findText(PopupHelper.popup.getContentView(), context().getString(R.string.app_options_str)).getParent()).performClick();
        idle(400);
        return ShadowDialog.getLatestDialog();
    }

    static void pick(Dialog dialog, int label) {
        ((View) findText(dialog.getWindow().getDecorView(), context().getString(label)).getParent()).performClick();
        idle(400);
    }

    @Test
    @Config(shadows = ShortcutShadow.class)
    public void j7Drawer() throws Exception {
        installSet();
        prefs().edit().putString("hidden_apps_list", "[\"org.telegram.messenger\"]").apply();
        addShortcut("com.instagram.android", "story", "New story");
        Activity home = openDrawer();

        // Every launchable app but the hidden one, in letter sections; the settings and DIY entries lead the list.
        assertEquals("C:Calculator D:DIY customise I:Instagram L:Launcher settings S:Spotify W:WhatsApp Y:YouTube", sections());
        assertEquals("[Launcher settings, DIY customise]", labels(AllAppsFragment.allAppsList).subList(0, 2).toString());

        // The grid/list toggle switches the cells' layout.
        assertTrue(((RecyclerView) cell("Spotify").getParent()).getLayoutManager() instanceof GridLayoutManager);
        AllAppsFragment.listGriImg.performClick();
        idle(500);
        assertFalse(AppUtils.isGridMode(home));
        assertFalse(((RecyclerView) cell("Spotify").getParent()).getLayoutManager() instanceof GridLayoutManager);

        // Tapping an app launches it.
        drainStarted();
        cell("Spotify").performClick();
        assertEquals("com.spotify.music/com.spotify.music.Main", nextComponent());

        // Long-press: the popup lists the app's shortcuts, which start.
        cell("Instagram").performLongClick();
        idle(400);
        TextView shortcut = findText(PopupHelper.popup.getContentView(), "New story");
        ((View) shortcut.getParent()).performClick();
        assertEquals("[com.instagram.android/story]", ShortcutShadow.started.toString());
        assertFalse(PopupHelper.popup != null && PopupHelper.popup.isShowing());

        // Options: lock puts it on the locked list, and the row then offers unlock.
        pick(options("Instagram"), R.string.lock_str);
        assertEquals("[com.instagram.android]", AppUtils.getAppLockerList(home).toString());
        Dialog dialog = options("Instagram");
        assertNotNull(findText(dialog.getWindow().getDecorView(), home.getString(R.string.unlock_str)));
        // Edit icon opens the icon editor for the app.
        drainStarted();
        pick(dialog, R.string.edit_app_icon);
        Intent edit = nextStarted();
        assertEquals("zennotec.launcher.jarvis.settings.EditIconActivity", edit.getComponent().getClassName());
        assertEquals("com.instagram.android", edit.getStringExtra("packagename"));

        // Hide removes it from the drawer and from search.
        pick(options("Instagram"), R.string.hide_app_str);
        until("drawer without Instagram", () -> !sections().contains("Instagram"));
        until("search without Instagram", () -> !labels(searchPage(home).appList).contains("Instagram"));
        assertTrue(labels(searchPage(home).appList).contains("Spotify"));
    }

    /** The options dialog of an app whose label is styled text shows the label and the app's rows. */
    @Test
    public void optionsOfAnAppWithAStyledLabel() throws Exception {
        InstalledApps.install("com.styled", "Styled", 1);
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo("com.styled").applicationInfo.nonLocalizedLabel = new SpannableString("Styled");
        openDrawer();
        View dialog = options("Styled").getWindow().getDecorView();
        assertNotNull(findText(dialog, "Styled"));
        assertNotNull(findText(dialog, context().getString(R.string.lock_str)));
    }

    /** with a secure screen lock, a locked app starts only once the device credential is confirmed. */
    @Test
    public void lockedAppAsksForTheCredential() throws Exception {
        installSet();
        Activity home = openDrawer();
        pick(options("Spotify"), R.string.lock_str);
        KeyguardManager keyguard = context().getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        drainStarted();
        cell("Spotify").performClick();
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, ask.getAction());
        assertEquals(ask, nextStarted());
        assertNull(nextStarted());
        // Cancelled: nothing starts.
        shadowOf(home).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());
        // Confirmed: the app starts.
        cell("Spotify").performClick();
        ask = shadowOf(home).getNextStartedActivityForResult().intent;
        drainStarted();
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals("com.spotify.music/com.spotify.music.Main", nextComponent());
        // An app that is not locked starts at once.
        cell("WhatsApp").performClick();
        assertEquals("com.whatsapp/com.whatsapp.Main", nextComponent());
    }

    @Test
    public void drawerSortsByInstallDateAndOpensItsOwnEntries() throws Exception {
        installSet();
        Activity home = openDrawer();
        // The options button's "by last installed" sorts newest first in date sections; the two entries count as today.
        AllAppsFragment.optionsImg.performClick();
        idle(400);
        ((View) findText(PopupHelper.popup.getContentView(), home.getString(R.string.by_last_installed)).getParent()).performClick();
        until("date sections", () -> sections().startsWith(home.getString(R.string.today)));
        assertEquals(home.getString(R.string.today) + ":Launcher settings,DIY customise "
                + home.getString(R.string.this_week) + ":Spotify "
                + home.getString(R.string.this_month) + ":Instagram,YouTube "
                + home.getString(R.string.older) + ":WhatsApp,Telegram,Calculator", sections());

        // The settings entry opens the settings page, the DIY entry enters DIY mode; neither has a popup.
        drainStarted();
        cell("Launcher settings").performClick();
        assertEquals("zennotec.launcher.jarvis.settings.SettingsPage2", nextStarted().getComponent().getClassName());
        assertFalse(cell("DIY customise").performLongClick());
        cell("DIY customise").performClick();
        idle(200);
        assertEquals(home.getString(R.string.diy_mode_active), ShadowToast.getTextOfLatestToast());
    }

    static void type(String text) throws InterruptedException {
        SearchFragment.searchEdit.setText(text);
        Thread.sleep(350);
        idle(100);
    }

    @Test
    public void j8Search() throws Exception {
        installSet();
        long now = System.currentTimeMillis();
        UsageStatsManager usage = context().getSystemService(UsageStatsManager.class);
        org.robolectric.Shadows.shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.whatsapp").setFirstTimeStamp(now - 2 * DAY).setLastTimeStamp(now - 3600_000).setLastTimeUsed(now - 3600_000).build());
        org.robolectric.Shadows.shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.android.calculator2").setFirstTimeStamp(now - 2 * DAY).setLastTimeStamp(now - 60_000).setLastTimeUsed(now - 60_000).build());
        prefs().edit().putBoolean("show_new_apps", true).apply();
        Activity home = openDrawer();
        // The drawer's search pill opens the search page.
        AllAppsFragment.searchLayout.performClick();
        idle(500);
        SearchFragment search = searchPage(home);
        assertEquals(View.VISIBLE, search.searchStringContainer.getVisibility());

        // Recent apps (last used first) and new apps (newest installs) fill, and a tap launches.
        until("recent row", () -> RecentAppsFragment.recentAppsLayout.getChildCount() == 2);
        assertEquals("[Calculator, WhatsApp]", texts(RecentAppsFragment.recentAppsLayout).toString());
        until("new apps row", () -> RecentAppsFragment.newAppsLayout.getChildCount() == 4);
        assertEquals("[Spotify, Instagram, YouTube, WhatsApp]", texts(RecentAppsFragment.newAppsLayout).toString());
        drainStarted();
        touch(RecentAppsFragment.recentAppsLayout.getChildAt(0), 50);
        assertEquals("com.android.calculator2/com.android.calculator2.Main", nextComponent());

        // Prefix matches first, then substring matches; the "search web" row echoes the text.
        type("s");
        until("results", () -> search.appsSearchContainer.getVisibility() == View.VISIBLE);
        assertEquals("[Spotify, Launcher settings, DIY customise, Instagram, WhatsApp]", labels(search.filteredAppList).toString());
        assertEquals("s", search.searchStringText.getText().toString());
        drainStarted();
        ((View) findText(search.appsRecyclerView, "Spotify").getParent()).performClick();
        assertEquals("com.spotify.music/com.spotify.music.Main", nextComponent());

        // An empty query clears.
        type("");
        assertEquals(View.GONE, search.appsSearchContainer.getVisibility());
        assertTrue(search.filteredAppList.isEmpty());

        // Maps, store and web search the query.
        type("jazz");
        drainStarted();
        search.button1Layout.performClick();
        idle(300);
        assertEquals(Uri.parse("http://maps.google.co.in/maps?q=jazz"), nextStarted().getData());
        search.button2Layout.performClick();
        idle(300);
        assertEquals(Uri.parse("market://search?q=jazz"), nextStarted().getData());
        search.button3Layout.performClick();
        idle(300);
        assertEquals(Uri.parse("http://www.google.com/search?q=jazz"), nextStarted().getData());

        // A newly installed app is found.
        install("com.netflix.mediaclient", "Netflix", 0);
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.netflix.mediaclient")));
        until("drawer has Netflix", () -> sections().contains("Netflix"));
        type("netf");
        until("Netflix found", () -> labels(search.filteredAppList).contains("Netflix"));
    }
}
