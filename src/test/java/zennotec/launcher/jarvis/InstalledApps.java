package zennotec.launcher.jarvis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserHandle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The apps tests' input and hands: launchable apps installed in the Robolectric host the way the launcher
 * reads them (PackageManager and LauncherApps), and touches, waits and look-ups on the UI.
 */
final class InstalledApps {
    static final long DAY = 24L * 60 * 60 * 1000;

    private InstalledApps() {
    }

    /** A new process: the process-wide singletons (SettingsTest.newProcess) and the shortcuts of an earlier test. */
    static void newProcess() throws Exception {
        SettingsTest.newProcess();
        ShortcutShadow.shortcuts.clear();
        ShortcutShadow.started.clear();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return MyApplication.getPrefs(context());
    }

    /** Installs pkg with one launcher activity pkg + ".Main" labelled label, installed daysAgo days ago. */
    static void install(String pkg, String label, int daysAgo) {
        Context context = context();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        app.flags = ApplicationInfo.FLAG_INSTALLED;
        app.enabled = true;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        activity.exported = true;
        activity.enabled = true;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        info.firstInstallTime = System.currentTimeMillis() - daysAgo * DAY;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, activity.name), filter);
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(activity, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), launcherInfo);
    }

    /** The test set: six apps named in the seed category assets, installed 3 to 60 days ago. */
    static void installSet() {
        install("com.whatsapp", "WhatsApp", 40);
        install("com.spotify.music", "Spotify", 3);
        install("com.google.android.youtube", "YouTube", 20);
        install("com.android.calculator2", "Calculator", 60);
        install("org.telegram.messenger", "Telegram", 50);
        install("com.instagram.android", "Instagram", 10);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper while the app's own threads and timers work, until cond holds (at most ~6 s). */
    static void until(String what, BooleanSupplier cond) throws InterruptedException {
        StartApp.waitFor(what, cond);
    }

    /** The first TextView under root showing exactly text, or null. */
    static TextView findText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The non-empty texts of all TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && ((TextView) root).length() > 0) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** A finger down on the view's centre, held holdMs, then lifted. */
    static void touch(View view, long holdMs) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(holdMs);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void drainStarted() {
        while (nextStarted() != null) {
            // older starts are not this step's
        }
    }

    /** The next activity started, as "package/class". */
    static String nextComponent() {
        Intent next = nextStarted();
        return next == null || next.getComponent() == null ? String.valueOf(next) : next.getComponent().flattenToString();
    }

    /** Gives pkg one dynamic app shortcut (the launcher is the default launcher, so it may list them). */
    static void addShortcut(String pkg, String id, String label) {
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context(), id).setShortLabel(label).setIntent(new Intent(Intent.ACTION_VIEW)).build();
        ReflectionHelpers.setField(shortcut, "mPackageName", pkg);
        ShortcutShadow.shortcuts.add(shortcut);
        shadowOf(context().getSystemService(LauncherApps.class)).setHasShortcutHostPermission(true);
    }

    /** LauncherApps' shortcut calls, which Robolectric's shadow leaves out: queries by package, icons, starts. */
    @Implements(LauncherApps.class)
    public static class ShortcutShadow extends ShadowLauncherApps {
        static final List<ShortcutInfo> shortcuts = new ArrayList<>();
        static final List<String> started = new ArrayList<>();

        @Implementation
        protected List<ShortcutInfo> getShortcuts(LauncherApps.ShortcutQuery query, UserHandle user) {
            String pkg = ReflectionHelpers.getField(query, "mPackage");
            List<ShortcutInfo> out = new ArrayList<>();
            for (ShortcutInfo shortcut : shortcuts) {
                if (shortcut.getPackage().equals(pkg)) {
                    out.add(shortcut);
                }
            }
            return out;
        }

        @Implementation
        protected Drawable getShortcutIconDrawable(ShortcutInfo shortcut, int density) {
            return null;
        }

        @Implementation
        protected void startShortcut(String pkg, String id, Rect bounds, Bundle options, UserHandle user) {
            started.add(pkg + "/" + id);
        }
    }
}
