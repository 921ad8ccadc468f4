package zennotec.launcher.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppUtils;
import unnamed.BillingManager;
import unnamed.JarvisHomeFragment;
import unnamed.LiveWallpaperFragment;
import unnamed.ParallaxWallpaperFragment;
import unnamed.WidgetPageFragment;
import zennotec.launcher.jarvis.activities.WallpaperContainerActivity;
import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;
import zennotec.launcher.jarvis.settings.PremiumThemesActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.themes.ThemeManager;

/** J22: the Prime purchase and the gates it opens. Billing answers unpaid unless a test records a purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    static final String PRIME = "jarvis.prime.upgrade";

    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    /** A returning user on a connected phone who owns nothing; then the app starts as Android starts it. */
    static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BillingClient.clearPurchasesForTest();
        // These singletons outlive Robolectric's per-test Application: forget the previous tests' ones (and the
        // screens still registered with them), as a new process would.
        ReflectionHelpers.setStaticField(BillingManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ThemeManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        MyApplication.getPrefs(app).edit().putBoolean("onboarding_completed", true).apply();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        return StartApp.launch(6);
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds: the stub server answers on Volley's own threads, in real time. */
    static void until(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        StartApp.waitFor(what, done);
    }

    /** Starts the activity the app asked for last (it must be a cls) and lets its requests to the stub server end. */
    static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(3000);
        return activity;
    }

    static SettingsPage2 openSettings() throws Exception {
        JarvisHomeFragment.settingsIcon2.performClick();
        idle(300);
        return next(SettingsPage2.class);
    }

    /** The wallpaper hub from the settings page, with its three lists loaded. */
    static WallpaperContainerActivity openWallpapers(SettingsPage2 settings) throws Exception {
        settings.cardWallpapers.performClick();
        idle(300);
        WallpaperContainerActivity walls = next(WallpaperContainerActivity.class);
        for (int page : new int[] {2, 1, 0}) {
            walls.viewPager.setCurrentItem(page, false);
            idle(300);
            // A page lays its list out only while it is shown.
            RecyclerView list = page == 0 ? fragment(walls, StaticWallpaperFragment.class).wallpaperGrid
                    : page == 1 ? fragment(walls, LiveWallpaperFragment.class).recyclerView : fragment(walls, ParallaxWallpaperFragment.class).recyclerView;
            until("wallpaper page " + page, () -> list.getChildCount() > 0);
            idle(500);
        }
        return walls;
    }

    /** The activity comes back to the front (its onResume runs). */
    static void backHome(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle(1000);
    }

    /** The innermost view showing text, or its nearest clickable ancestor when click is set. */
    static View find(View view, String text, boolean click) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, click);
                if (found != null) {
                    return found;
                }
            }
        } else if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            while (click && !view.isClickable()) {
                view = (View) view.getParent();
            }
            return view;
        }
        return null;
    }

    static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void j22_upgradeCardSellsPrimeAndOpensGates() throws Exception {
        Activity home = start();
        SettingsPage2 settings = openSettings();
        assertTrue(shows(settings.cardPowerLevel));
        settings.cardPowerLevel.performClick();
        NewBillingPage page = next(NewBillingPage.class);
        assertEquals("Unlock Prime for $2.99", page.purchaseButton.getText().toString());
        assertTrue(page.purchaseButton.isEnabled());
        assertTrue(shows(page.contentView));
        assertEquals(View.INVISIBLE, page.disclaimerView.getVisibility());

        // Nothing bought: the store flow ends without a purchase, silently, and Prime stays locked.
        page.purchaseButton.performClick();
        idle(1000);
        assertFalse(AppUtils.isAlwaysEnabled(page));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // Bought (by the test): the flow says it is owned, the app verifies, acknowledges and records Prime.
        BillingClient.recordPurchaseForTest(PRIME);
        page.purchaseButton.performClick();
        idle(1000);
        assertEquals("Verifying purchase...", ShadowToast.getTextOfLatestToast());
        assertTrue(MyApplication.getPrefs(page).getBoolean("jarvis_prime", false));
        boolean[] acknowledged = {false};
        BillingManager.getInstance(page).client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                (result, purchases) -> acknowledged[0] = purchases.get(0).isAcknowledged());
        idle(100);
        assertTrue(acknowledged[0]);
        View welcome = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(welcome, "Welcome to Prime!", false));
        find(welcome, "Continue", true).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The gates the settings page keeps: no upgrade card, no ad.
        SettingsPage2 again = openSettings();
        assertFalse(shows(again.cardPowerLevel));
        assertNull(again.adLoader);

        // The home re-checks on every return: once the store no longer lists the purchase, Prime is revoked.
        BillingClient.clearPurchasesForTest();
        backHome(home);
        assertFalse(AppUtils.isAlwaysEnabled(home));
    }

    /** Every premium gate asks for Prime until the purchase is recorded, then lets the user through. */
    @Test
    public void gatesAskUntilPrimeIsRecorded() throws Exception {
        // A user who already has two widgets on the widget page.
        MyApplication.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("home_widgets_v2", "[\"1:1:4:2\",\"1:2:4:2\"]").apply();
        Activity home = start();
        SettingsPage2 settings = openSettings();

        // Themes: a paid theme says "Unlock theme" and its button opens the purchase page.
        settings.cardThemes.performClick();
        idle(300);
        PremiumThemesActivity store = next(PremiumThemesActivity.class);
        until("the theme list", () -> store.progressBar.getVisibility() == View.GONE);
        find(store.getWindow().getDecorView(), "Forge", true).performClick();
        ThemePreviewActivity preview = next(ThemePreviewActivity.class);
        assertEquals("Unlock theme", preview.downloadButton.getText().toString());
        preview.downloadButton.performClick();
        next(NewBillingPage.class);

        // Wallpapers: a paid still asks for Prime; a live wallpaper is locked and "Unlock all" opens the purchase page.
        WallpaperContainerActivity walls = openWallpapers(settings);
        find(fragment(walls, StaticWallpaperFragment.class).wallpaperGrid, "310", true).performClick();
        premiumDialogShown();
        fragment(walls, LiveWallpaperFragment.class).recyclerView.getChildAt(0).performClick();
        idle(300);
        LiveWallpaperPreview live = next(LiveWallpaperPreview.class);
        assertTrue(shows(live.buttonsLayout));
        assertFalse(shows(live.applyButton));
        live.unlockAllButton.performClick();
        next(NewBillingPage.class);

        // Widgets: a third widget needs Prime.
        WidgetPageFragment widgets = fragment((FragmentActivity) home, WidgetPageFragment.class);
        widgets.addImage.performClick();
        premiumDialogShown();

        // Bought in the store outside the app: the home's resume check acknowledges it and records Prime.
        BillingClient.recordPurchaseForTest(PRIME);
        backHome(home);
        assertEquals("Premium Features Unlocked!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.isAlwaysEnabled(home));

        find(store.getWindow().getDecorView(), "Forge", true).performClick();
        assertEquals("Download theme", next(ThemePreviewActivity.class).downloadButton.getText().toString());
        backHome(live);
        assertTrue(shows(live.applyButton));
        assertFalse(shows(live.buttonsLayout));
        widgets.addImage.performClick();
        idle(500);
        assertEquals(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_PICK, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /** The purchase page shows its disclaimer to users in India (SIM country first). */
    @Test
    public void purchasePageShowsTheDisclaimerInIndia() throws Exception {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimCountryIso("in");
        start();
        openSettings().cardPowerLevel.performClick();
        assertTrue(shows(next(NewBillingPage.class).disclaimerView));
    }

    static void premiumDialogShown() {
        idle(500);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), "Premium feature", false));
        dialog.dismiss();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
