/*
 * Drives the theme store end to end against the stub server. From the home, the settings page
 * opens the store, a tile opens the preview, and downloading applies the theme and brings the home
 * back. The static helpers chain in that order, each building the next activity from the intent
 * the previous one started and waiting on the looper or a condition for server work. The tests
 * check what applying wrote (saved_theme_id, colours, icon mode, wallpaper, the home's top widget)
 * and that it survives a new process. Paid themes lead to billing without Prime and download with
 * it, a missing archive applies nothing, and the Default Theme tile resets the look.
 */
package zennotec.launcher.jarvis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zennotec.launcher.jarvis.SettingsTest.*;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClient;

import unnamed.AppUtils;
import unnamed.TimeWeatherWidgetFragment;
import zennotec.launcher.jarvis.parallax.ParallaxWallpaperService;
import zennotec.launcher.jarvis.settings.PremiumThemesActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.themes.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    /**
     * newProcess is the same reset that j18Themes calls mid-test before starting the app again to
     * check that the saved theme is restored.
     */
    @Before
    public void fresh() throws Exception {
        newProcess();
    }

    /** The home's settings icon, then the settings page's themes card; waits for the server's list. */
    static PremiumThemesActivity openStore(Activity home) throws Exception {
        SettingsPage2 page = openSettings(home);
        page.cardThemes.performClick();
        // The 200 ms let the click's start reach the activity queue before follow reads it.
        idle(200);
        PremiumThemesActivity store = follow(page, PremiumThemesActivity.class);
        // Waits for both signs, because a hidden progress bar alone would not show that the
        // category tabs have been built.
        await(() -> store.progressBar.getVisibility() == View.GONE && store.tabsLayout.getChildCount() > 0, "theme list and categories");
        return store;
    }

    /**
     * Looks only at the RecyclerView's attached children and matches the themeName text exactly. A
     * tile scrolled out of view is therefore reported as missing, the same as one that does not
     * exist.
     */
    static View tile(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.themeName)).getText().toString())) {
                return item;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Downloads the previewed theme and lets it apply; returns the activities then started (the home comes back). */
    static List<Intent> download(ThemePreviewActivity preview) throws Exception {
        preview.downloadButton.performClick();
        // Checked right after the click: the overlay is shown synchronously, before any server
        // work.
        assertEquals(View.VISIBLE, preview.loadingOverlay.getVisibility());
        await(() -> "100%".equals(preview.progressText.getText().toString()) && preview.loadingOverlay.getVisibility() == View.GONE, "download");
        // Once the download reports 100% and the overlay hides, 2500 ms more lets the delayed
        // apply and restart run.
        idle(2500);
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes one intent per call, so the loop drains the whole queue
        // and a later call would find it empty.
        for (Intent next; (next = shadowOf(preview).getNextStartedActivity()) != null; ) started.add(next);
        return started;
    }

    static MainActivity backHome(List<Intent> started) {
        for (Intent intent : started) {
            // Skips intents that carry only an action and no component, such as a wallpaper
            // picker, and builds the first one aimed at MainActivity. It then idles 2000 ms so the
            // home's pages settle.
            if (intent.getComponent() != null && MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
                MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
                idle(2000);
                return home;
            }
        }
        throw new AssertionError("the home did not come back: " + started);
    }

    @Test
    public void j18Themes() throws Exception {
        Context ctx = context();
        Activity start = home();
        PremiumThemesActivity store = openStore(start);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < store.tabsLayout.getChildCount(); i++) {
            tabs.append(((TextView) store.tabsLayout.getChildAt(i)).getText()).append(',');
        }
        // The trailing comma comes from the loop: three tabs, All plus the two categories.
        assertEquals("All,Sci-Fi,Minimal,", tabs.toString());
        assertEquals(3, store.themesRecyclerView.getChildCount());
        // Tab 1 is Sci-Fi; its filter leaves one of the three tiles, Neon Core.
        store.tabsLayout.getChildAt(1).performClick();
        idle(300);
        assertEquals(1, store.themesRecyclerView.getChildCount());
        View neon = tile(store.themesRecyclerView, "Neon Core");
        // The server's thumbnail replaces the placeholder.
        int placeholder = ctx.getDrawable(R.drawable.placeholder_theme).getIntrinsicWidth();
        // The placeholder's intrinsic width is the reference: any other width means another
        // drawable was loaded into the thumbnail.
        await(() -> ((ImageView) neon.findViewById(R.id.themeThumb)).getDrawable().getIntrinsicWidth() != placeholder, "thumbnail");
        neon.performClick();
        idle(300);
        ThemePreviewActivity preview = follow(store, ThemePreviewActivity.class);
        assertEquals("Neon Core", preview.themeName.getText().toString());
        assertEquals(2, preview.screenshotAdapter.getItemCount());
        assertEquals(preview.getString(R.string.download_theme), preview.downloadButton.getText().toString());
        MainActivity home = backHome(download(preview));
        // Applying writes the theme id, its first colour and icon mode, sets a system wallpaper,
        // and puts the time-and-weather widget on top of the home.
        assertEquals("neon", MyApplication.getPrefs(ctx).getString("saved_theme_id", null));
        assertEquals(0xFF00C8E6, AppUtils.getColor1(ctx));
        assertFalse(AppUtils.isLineIconsMode(ctx));
        assertNotNull(shadowOf(WallpaperManager.getInstance(ctx)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(topWidget(home) instanceof TimeWeatherWidgetFragment);
        // The theme's images on the home (core icon); art the theme lacks (the dialer icon) stays as it was.
        assertTrue(ShadowLog.getLogsForTag("ThemeManager").stream().anyMatch(log -> log.msg.startsWith("loadImage SUCCESS") && log.msg.endsWith("/neon/core_icon.png")));
        assertNotNull(((ImageView) homeFragment(home).getView().findViewById(R.id.dialer_icon)).getDrawable());
        // newProcess, then a start through the manifest with 3 s per hop, checks that the saved id
        // is loaded again and the widget restored.
        newProcess();
        Activity again = StartApp.launch(3);
        assertEquals("neon", ThemeManager.getInstance(ctx).getCurrentTheme().id);
        assertTrue(topWidget(again) instanceof TimeWeatherWidgetFragment);
    }

    static Object topWidget(Activity home) {
        // The home fragment holds the top widget as a child fragment under the tag
        // home_top_container.
        return homeFragment(home).getChildFragmentManager().findFragmentByTag("home_top_container");
    }

    /** Starts the app as a theme link does: the launcher intent with the theme's JSON; MainActivity opens its preview. */
    static ThemePreviewActivity startWithLink(String themeJson) throws Exception {
        Context ctx = context();
        // onboarding_completed is set before the start. The 5000 ms idle then lets the splash hop
        // to MainActivity, which opens the preview from theme_data, so two follows reach it.
        MyApplication.getPrefs(ctx).edit().putBoolean("onboarding_completed", true).apply();
        Intent link = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()).putExtra("theme_data", themeJson);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        idle(5000);
        return follow(follow(splash, MainActivity.class), ThemePreviewActivity.class);
    }

    @Test
    public void paidThemeNeedsPremiumAndFailedDownloadAppliesNothing() throws Exception {
        Context ctx = context();
        ThemePreviewActivity paid = startWithLink("{\"_id\":\"forge\",\"name\":\"Forge\",\"price\":\"paid\",\"zip_path\":\"themes/forge.zip\"}");
        // Without Prime the paid theme offers unlock, and the click goes to NewBillingPage with no
        // download, so the overlay stays hidden and no jarvis_themes/forge folder exists.
        assertEquals(ctx.getString(R.string.unlock_theme), paid.downloadButton.getText().toString());
        paid.downloadButton.performClick();
        idle(500);
        assertEquals(NewBillingPage.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, paid.loadingOverlay.getVisibility());
        assertFalse(new File(ctx.getFilesDir(), "jarvis_themes/forge").exists());
        // ghost's zip_path is not served: the stub answers 404, which is shown as a toast, and
        // nothing is written, started, saved or made current.
        ThemePreviewActivity ghost = startWithLink("{\"_id\":\"ghost\",\"name\":\"Ghost\",\"price\":\"free\",\"zip_path\":\"themes/ghost.zip\"}");
        ghost.downloadButton.performClick();
        await(() -> ghost.loadingOverlay.getVisibility() == View.GONE, "the failure");
        idle(2500);
        assertEquals("Download failed: HTTP 404", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(ctx.getFilesDir(), "jarvis_themes/ghost").exists());
        assertNull(shadowOf(ghost).getNextStartedActivity());
        assertNull(MyApplication.getPrefs(ctx).getString("saved_theme_id", null));
        assertNull(ThemeManager.getInstance(ctx).getCurrentTheme());
    }

    @Test
    public void premiumUnlocksPaidThemeAndDefaultResets() throws Exception {
        Context ctx = context();
        // Recorded before the home starts, so the purchase is there when the app checks it; await
        // then waits until Prime is enabled.
        BillingClient.recordPurchaseForTest("jarvis.prime.upgrade");
        Activity start = home();
        await(() -> AppUtils.isAlwaysEnabled(ctx), "premium");
        PremiumThemesActivity store = openStore(start);
        tile(store.themesRecyclerView, "Forge").performClick();
        idle(300);
        ThemePreviewActivity preview = follow(store, ThemePreviewActivity.class);
        // With Prime the paid Forge theme offers download instead of unlock.
        assertEquals(ctx.getString(R.string.download_theme), preview.downloadButton.getText().toString());
        // Read before the download: Forge changes colours and icon mode but leaves the widget type
        // as it was.
        String widget = AppUtils.getHomeWidgetType(ctx);
        List<Intent> started = download(preview);
        MainActivity home = backHome(started);
        assertEquals("forge", MyApplication.getPrefs(ctx).getString("saved_theme_id", null));
        assertEquals(0xFFE67814, AppUtils.getColor1(ctx));
        assertTrue(AppUtils.isLineIconsMode(ctx));
        assertEquals(widget, AppUtils.getHomeWidgetType(ctx));
        // Its parallax wallpaper: both images fetched, then the system picker for the parallax service.
        await(() -> new File(ctx.getFilesDir(), "parallax_cache/theme_depth.png").exists(), "parallax images");
        idle(500);
        // The live-wallpaper request is started by the home, so its queue is drained into the same
        // list before the search.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) started.add(next);
        assertTrue(started.toString(), started.stream().anyMatch(intent -> WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(intent.getAction())
                && ParallaxWallpaperService.class.getName().equals(((android.content.ComponentName) intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName())));
        // The built-in look: its tile resets to the default colours and restarts the home.
        PremiumThemesActivity again = openStore(home);
        tile(again.themesRecyclerView, "Default Theme").performClick();
        idle(500);
        // The Default Theme tile applies without a preview: the saved id becomes default, the base
        // colour returns, no theme is current, a toast is shown and MainActivity restarts.
        assertEquals("default", MyApplication.getPrefs(ctx).getString("saved_theme_id", null));
        assertEquals(0xFF2D4862, AppUtils.getColor1(ctx));
        assertNull(ThemeManager.getInstance(ctx).getCurrentTheme());
        assertEquals("Applied Default Theme", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
