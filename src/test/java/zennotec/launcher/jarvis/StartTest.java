/*
 * Checks the app's start through the manifest's MAIN/LAUNCHER entry. SplashActivity either plays
 * its typed intro and then starts MainActivity, or, once the splash_shown pref is set, finishes at
 * once and forwards the start intent's extras. Each test builds the activities itself with
 * Robolectric and takes the started intents from the shadow's queue. It then builds the next
 * activity from that intent, so the hops run in order. The main looper is advanced by hand in 10
 * ms steps, so timing assertions land between known delayed posts.
 */
package zennotec.launcher.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.JarvisHomeFragment;
import unnamed.WidgetPageFragment;
import unnamed.CategoryFragment;
import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.themes.JarvisTheme;

/** J1: the start through the manifest's launcher entry, the intro, and the start intent's extras. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    /**
     * Shares the per-test setup with HomeTest, so both classes begin each test from the same
     * state.
     */
    @Before
    public void freshProcess() {
        new HomeTest().freshProcess();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run for ms in 10 ms steps, so chains of delayed posts advance as on a device. */
    private static void idle(long ms) {
        // Rounds up to the next multiple of 10: idle(15) runs two steps, 20 ms in all, and idle(0)
        // runs none.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The manifest's launcher intent for this app, as a home screen builds it. */
    private static Intent launcherIntent() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("no MAIN/LAUNCHER entry in the manifest", intent);
        return intent;
    }

    /** J1: a first start types the intro, records it, then opens the home pager on the home page. */
    @Test
    public void firstStartShowsIntroThenHomePager() {
        Intent launch = launcherIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // After 1000 ms the intro is only part way typed, so the text is a non-empty prefix
        // shorter than the 11 characters of the full name.
        idle(1000);
        String partial = splash.jarvisText.getText().toString();
        assertTrue(partial, partial.length() > 0 && "J.A.R.V.I.S".startsWith(partial) && partial.length() < 11);
        // At 3800 ms the whole text is shown but no activity has been started yet, so the hop home
        // comes only after the intro has finished.
        idle(2800);
        assertEquals("J.A.R.V.I.S", splash.jarvisText.getText().toString());
        assertTrue(splash.launcherText.getText().toString().startsWith("L A U N C H E R"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 400 ms more (4200 in all) is enough for the splash to finish, record the pref and start
        // MainActivity. getNextStartedActivity removes the intent from the queue.
        idle(400);
        assertTrue(splash.isFinishing());
        assertTrue(MyApplication.getPrefs(context()).getBoolean("splash_shown", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(500);
        // Three pages with the current one at index 1: the home page sits between the widget page
        // and the categories.
        assertEquals(3, MainActivity.viewPager.getAdapter().getCount());
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        assertTrue(home.adapter.getItem(0) instanceof WidgetPageFragment);
        assertTrue(home.adapter.getItem(1) instanceof JarvisHomeFragment);
        assertTrue(home.adapter.getItem(2) instanceof CategoryFragment);
        assertTrue(home.adapter.getItem(1).isResumed());
        assertNotNull(JarvisHomeFragment.jarvisIcon);
        // Empty extras open nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** A later start skips the intro and passes the start intent's extras on: theme_id opens the theme preview. */
    @Test
    public void laterStartGoesStraightHomeWithExtras() {
        MyApplication.getPrefs(context()).edit().putBoolean("splash_shown", true).apply();
        Intent launch = launcherIntent().putExtra("theme_id", "t42");
        // No idling here: with the pref set, the splash finishes during setup itself and never
        // binds its intro views, hence the null jarvisText.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        assertNull(splash.jarvisText);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t42", next.getStringExtra("theme_id"));

        // Building the home with the forwarded intent is what opens the preview; the extra's id
        // comes back inside the serialized JarvisTheme.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("t42", ((JarvisTheme) preview.getSerializableExtra("extra_theme")).getId());
    }

    /**
     * handleThemeIntent's branches on a running home (singleTask: onNewIntent): theme_data is parsed and
     * theme_name overrides its name; theme_data without an id opens nothing, nor does broken JSON.
     */
    @Test
    public void themeDataExtrasOnNewIntent() {
        MyApplication.getPrefs(context()).edit().putBoolean("splash_shown", true).apply();
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class)).setup();
        MainActivity home = controller.get();
        // A plain intent opens nothing, so each later null check sees only what the preceding
        // newIntent started.
        assertNull(shadowOf(home).getNextStartedActivity());

        // newIntent delivers to the already running activity; the JSON's name Mark is replaced by
        // the theme_name extra.
        controller.newIntent(new Intent(context(), MainActivity.class)
                .putExtra("theme_data", "{\"_id\":\"t7\",\"name\":\"Mark\"}").putExtra("theme_name", "Mark II"));
        JarvisTheme theme = (JarvisTheme) shadowOf(home).getNextStartedActivity().getSerializableExtra("extra_theme");
        assertEquals("t7", theme.getId());
        assertEquals("Mark II", theme.getName());

        // The last three intents cover a missing _id, JSON that does not parse, and no theme extra
        // at all; none of them starts an activity.
        controller.newIntent(new Intent(context(), MainActivity.class).putExtra("theme_data", "{\"name\":\"NoId\"}"));
        assertNull(shadowOf(home).getNextStartedActivity());
        controller.newIntent(new Intent(context(), MainActivity.class).putExtra("theme_data", "{broken"));
        assertNull(shadowOf(home).getNextStartedActivity());
        controller.newIntent(new Intent(context(), MainActivity.class).putExtra("other", "x"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
