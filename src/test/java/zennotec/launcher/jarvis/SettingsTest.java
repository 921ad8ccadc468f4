/*
 * Robolectric tests of the launcher's settings page, together with the static helpers that
 * SettingsScreensTest imports. The helpers drive the app as a user would: home() launches past
 * onboarding, openSettings() taps the home's gear, and follow() builds each activity from the
 * intent its caller started. findText() and tapText() walk the view tree by shown text, while
 * idle() and await() move the paused main looper forward. newProcess() runs before each test and
 * clears the statics that outlive a test. The @After hook puts the app's language back to the
 * system's. The tests check what each settings row changes in preferences, in the home's views and
 * in the intents it starts.
 */
package zennotec.launcher.jarvis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.provider.Settings;
import androidx.core.os.LocaleListCompat;
import androidx.test.platform.app.InstrumentationRegistry;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.robolectric.shadows.ShadowAlarmManager;
import zennotec.launcher.jarvis.activities.WallpaperContainerActivity;
import zennotec.launcher.jarvis.diyfragments.IconPackActivity2;
import zennotec.launcher.jarvis.recievers.MyAccService;
import zennotec.launcher.jarvis.settings.LockedAppsActivity;
import zennotec.launcher.jarvis.settings.UnreadNotificationBadge;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.android.billingclient.api.BillingClient;

import unnamed.AllAppsFragment;
import unnamed.BillingManager;
import unnamed.AppUtils;
import unnamed.HomeWidgetFragment;
import unnamed.JarvisHomeFragment;
import unnamed.RecentAppsFragment;
import zennotec.launcher.jarvis.settings.HiddenAppsActivity;
import zennotec.launcher.jarvis.settings.QuickSettingsActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.themes.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Runs once per class, before any test, because every test reaches the app through StartApp.
     */
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    /**
     * What a new process starts without: the theme manager (made from the saved theme), the local broadcast hub and the billing
     * manager, statics that outlive a test in this JVM (the hub would still deliver to an earlier test's pages), and any purchase.
     */
    static void newProcess() throws Exception {
        // Each field is static. Setting it to null through reflection makes the next access build
        // a fresh instance. setAccessible lets these writes go through whatever the fields' access
        // modifiers are.
        for (Field field : new Field[] {ThemeManager.class.getDeclaredField("instance"), LocalBroadcastManager.class.getDeclaredField("mInstance"),
                BillingManager.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // Clearing purchases keeps a Prime purchase from one test out of the next.
        BillingClient.clearPurchasesForTest();
    }

    @Before
    public void fresh() throws Exception {
        newProcess();
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every message due in that span, so
        // delayed posts such as animations fire. It does not wait on background threads, which is
        // what await() is for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the main looper run until the condition holds (background threads post to it). */
    static void await(java.util.function.BooleanSupplier condition, String what) throws InterruptedException {
        StartApp.waitFor(what, condition);
    }

    /** Follows the next activity {@code from} started, asserting its class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the next started intent off the queue and asserts it names cls explicitly. It then
        // builds the activity from that same intent, so its extras arrive, and runs it through
        // setup's create, start and resume. The 600 ms idle lets its posted UI work run.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle(600);
        return activity;
    }

    /** The user comes back to the activity from a screen laid over it: it pauses and resumes. */
    static void returnTo(Activity activity) {
        // Pausing and then resuming triggers the checks a screen makes when it resumes, such as
        // re-reading a permission the test has just granted.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle(600);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the first JarvisHomeFragment in the support fragment manager. It fails the test if
     * there is none.
     */
    static JarvisHomeFragment homeFragment(Activity home) {
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JarvisHomeFragment) return (JarvisHomeFragment) fragment;
        }
        throw new AssertionError("no home page");
    }

    /** The view showing {@code text} under root, or null. */
    static View findText(View root, String text) {
        // A depth-first, parent-first search that returns the first match. contentEquals compares
        // against any CharSequence, including styled text. Hidden views are searched too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows {@code text}: the nearest view up from the text that takes clicks. */
    static void tapText(View root, String text) {
        // Fails with the missing text named, instead of a null pointer error further down.
        View view = findText(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static Activity home() throws Exception {
        // The onboarding flag is set before the launch so the home opens directly. apply() updates
        // the in-memory preferences at once.
        MyApplication.getPrefs(context()).edit().putBoolean("onboarding_completed", true).apply();
        return StartApp.launch(5);
    }

    static SettingsPage2 openSettings(Activity home) {
        // The gear is a static view on the home fragment. The 400 ms idle lets its click start the
        // page before follow() reads the intent.
        JarvisHomeFragment.settingsIcon2.performClick();
        idle(400);
        return follow(home, SettingsPage2.class);
    }

    @After
    public void systemLanguage() {
        // The language test changes the app-wide locale, and this keeps it from carrying into
        // later tests.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    @Test
    public void j15SettingsPage() throws Exception {
        Activity home = home();
        SettingsPage2 page = openSettings(home);
        // Time format: 24 hours; the dialog closes and the home clock follows.
        page.rowTime.performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        ((RadioButton) time.findViewById(R.id.rb_2)).performClick();
        idle(1100);
        assertFalse(time.isShowing());
        assertFalse(AppUtils.isTime12Hour(context()));
        HomeWidgetFragment clock = (HomeWidgetFragment) homeFragment(home).getChildFragmentManager().findFragmentByTag("home_top_container");
        assertEquals(View.GONE, clock.pmText.getVisibility());
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), clock.timeText.getText().toString());
        // Recently searched apps off: the search page's recent box follows.
        assertEquals(View.VISIBLE, RecentAppsFragment.recentAppsContainer.getVisibility());
        // The preference is read with a default of true, so the check passes only if the row
        // stored false.
        page.rowShowRecentSearched.performClick();
        idle(1100);
        assertFalse(MyApplication.getPrefs(context()).getBoolean("recent_app_search_enabled", true));
        assertEquals(View.GONE, RecentAppsFragment.recentAppsContainer.getVisibility());
        // Language.
        page.rowLanguage.performClick();
        idle(300);
        Dialog languages = ShadowDialog.getLatestDialog();
        // Tapping the language's row closes the dialog and sets the app locales to "fr".
        tapText(languages.findViewById(R.id.languages_recycler_view), "Français");
        idle(300);
        assertFalse(languages.isShowing());
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // Privacy link and a card.
        page.rowPrivacy.performClick();
        // The privacy row starts an ACTION_VIEW intent whose data is the policy's address.
        Intent privacy = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://vendor.example/privacypolicy", privacy.getDataString());
        page.cardWallpapers.performClick();
        idle(200);
        follow(page, WallpaperContainerActivity.class);
    }

    /** The rows and cards not in the job test open what the code names. */
    @Test
    public void rowsAndCardsOpenTheirScreens() throws Exception {
        Activity home = home();
        SettingsPage2 page = openSettings(home);
        // Each click takes exactly one started intent off the queue and checks its class.
        Object[][] rows = {{page.cardVisualFx, IconPackActivity2.class}, {page.rowNotificationBadge, UnreadNotificationBadge.class},
                {page.rowAppLocker, LockedAppsActivity.class}, {page.rowHideApp, HiddenAppsActivity.class}, {page.cardPowerLevel, NewBillingPage.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        page.rowSupport.performClick();
        // The support row opens the store's listing for the app, checked by the intent's data
        // string.
        assertEquals("https://play.google.com/store/apps/details?id=zennotec.launcher.jarvis&hl=en-IN", shadowOf(page).getNextStartedActivity().getDataString());
        // The interface card closes the page and the home opens DIY mode.
        page.cardInterface.performClick();
        assertTrue(page.isFinishing());
        returnTo(home);
        assertNotNull(((MainActivity) home).getSupportFragmentManager().findFragmentByTag("diy_mode_frag"));
    }

    @Test
    public void doubleTapLockNeedsTheAccessibilityService() throws Exception {
        SettingsPage2 page = openSettings(home());
        // Without the accessibility service, the row leaves the switch and the preference off and
        // shows a dialog. Its continue button opens the system's accessibility settings.
        page.rowDoubleTapLock.performClick();
        assertFalse(page.switchDoubleTap.isChecked());
        assertFalse(MyApplication.getPrefs(context()).getBoolean("double_tap_lock_enabled", false));
        Dialog ask = ShadowDialog.getLatestDialog();
        tapText(ask.getWindow().getDecorView(), page.getString(R.string.continue_str));
        assertFalse(ask.isShowing());
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(page).getNextStartedActivity().getAction());
        // The user turns the service on there and comes back.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(context(), MyAccService.class).flattenToString());
        returnTo(page);
        assertTrue(page.switchDoubleTap.isChecked());
        assertTrue(MyApplication.getPrefs(context()).getBoolean("double_tap_lock_enabled", false));
    }

    @Test
    public void restartSchedulesTheHomeThenEndsTheProcess() throws Exception {
        SettingsPage2 page = openSettings(home());
        // Holds the exit status. It keeps -1 unless System.exit is called.
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // Both checkPermission overrides allow everything, so only exits are intercepted.
        // checkExit records the status and throws, which keeps the JVM running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            page.rowRestartLauncher.performClick();
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, exit[0]);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm removes each alarm it returns, so the loop visits every alarm once
        // and stops at null. It looks for the alarm whose pending intent starts MainActivity,
        // asserts that alarm is of type RTC, and fails if no alarm starts the home.
        for (ShadowAlarmManager.ScheduledAlarm alarm; (alarm = alarms.getNextScheduledAlarm()) != null; ) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
                assertEquals(AlarmManager.RTC, alarm.type);
                return;
            }
        }
        fail("no alarm starts the home");
    }
}
