package zennotec.launcher.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppUtils;
import unnamed.BroadcastHub;
import unnamed.ClockCalendarFragment;
import unnamed.DiyModeFragment;
import unnamed.WidgetPageFragment;
import unnamed.FolderFragment;
import unnamed.FolderRepository;
import unnamed.HomeWidgetFragment;
import unnamed.JarvisHomeFragment;
import zennotec.launcher.jarvis.settings.AppPickerActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.widgetpage.WidgetAdapter;
import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/** the home page (J2), its top widgets (J3), the widget page (J4) and onboarding/background/page effect (J5). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    /**
     * Each test is a fresh process: the local broadcast hub (a library singleton) forgets earlier tests' screens.
     * Frames come with the looper's clock (idle), so the home's endless animations do not move the clock on their own.
     */
    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ShadowChoreographer.setPaused(true);
        screen = null;
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (real time, up to 15 s) for background work, running the main looper's due tasks meanwhile. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle(16);
            if (screen != null) {
                // The display draws a frame: views that scroll or settle in computeScroll move on.
                View root = screen.getWindow().getDecorView();
                root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                        Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
            }
            Thread.sleep(10);
        }
    }

    /** An installed app with a launcher activity "<pkg>.Main". */
    static String installApp(String pkg, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        shadowOf(ctx().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(ctx().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(ctx().getPackageManager()).addIntentFilterForActivity(main, filter);
        return "TAG_APP//" + pkg + "//" + pkg + ".Main";
    }

    /** Starts the app from the manifest's launcher entry (intro and tour already seen) and returns the home activity. */
    static MainActivity start() throws Exception {
        MyApplication.getPrefs(ctx()).edit().putBoolean("splash_shown", true).putBoolean("onboarding_completed", true).apply();
        screen = StartApp.launch(1);
        return (MainActivity) screen;
    }

    /** The activity on screen, drawn while waiting. */
    static Activity screen;

    static JarvisHomeFragment home(MainActivity main) {
        return (JarvisHomeFragment) main.adapter.getItem(1);
    }

    static RelativeLayout slot(MainActivity main, int index) {
        return (RelativeLayout) home(main).homeLayouts.get(index);
    }

    static MotionEvent event(long down, long at, int action, float x, float y) {
        return MotionEvent.obtain(down, at, action, x, y, 0);
    }

    /** A finger tap: down and up on the view. */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 5, 5));
        view.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, 5, 5));
    }

    /** A finger drag on the view from y0 to y1 in steps of 20 ms. */
    static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 50, y0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(event(t, t + 20 * i, MotionEvent.ACTION_MOVE, 50, y0 + (y1 - y0) * i / 5));
        }
        view.dispatchTouchEvent(event(t, t + 120, MotionEvent.ACTION_UP, 50, y1));
        idle(400);
    }

    static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next.getComponent().getClassName();
    }

    /** Taps the view, or the row around it that takes the tap. */
    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
    }

    /** The first view under root (windows of popups included by the caller) whose text is the string. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The root views of the open windows (activity, dialogs, popups), newest first. */
    @SuppressWarnings("unchecked")
    static ArrayList<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        ArrayList<View> roots = new ArrayList<>((ArrayList<View>) views.get(instance));
        java.util.Collections.reverse(roots);
        return roots;
    }

    static View inWindows(int id) throws Exception {
        for (View root : windows()) {
            View found = root.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * J2: the stored home apps (ring and bottom row) show and launch; an uninstalled app's slot is empty; the folder
     * opens with its apps and Back closes it; the Jarvis icon opens the assistant; pulling down opens search;
     * swiping up opens the drawer; an empty slot's "Add app" puts the picked app on the home.
     */
    @Test
    public void j2HomeAppsFolderAssistantSearchDrawerAndAdd() throws Exception {
        String mail = installApp("com.example.mail", "Mail");
        String maps = installApp("com.example.maps", "Maps");
        String notes = installApp("com.example.notes", "Notes");
        FolderRepository store = new FolderRepository(ctx());
        store.saveList("work", new ArrayList<>(Arrays.asList(maps, notes, "TAG_APP//com.gone//com.gone.Main")));
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            items.add("TAG_EMPTY//TAG_EMPTY");
        }
        items.set(0, mail);
        items.set(12, maps);
        items.set(2, "TAG_FOLDER//work");
        items.set(5, "TAG_APP//com.gone//com.gone.Main");
        store.saveList("home_array_new", items);

        MainActivity main = start();
        JarvisHomeFragment home = home(main);
        waitFor("home icons", () -> ((ImageView) slot(main, 0).getChildAt(0)).getDrawable() != null
                && ((ImageView) slot(main, 12).getChildAt(0)).getDrawable() != null);
        tap(slot(main, 0));
        assertEquals("com.example.mail.Main", startedClass(main));
        tap(slot(main, 12));
        assertEquals("com.example.maps.Main", startedClass(main));

        // The folder shows and opens its installed apps only; Back closes it.
        slot(main, 2).performClick();
        idle(500);
        FolderFragment folder = (FolderFragment) main.getSupportFragmentManager().findFragmentById(R.id.folder_container);
        assertEquals(2, folder.appGrid.getChildCount());
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.folder_container));

        JarvisHomeFragment.jarvisIcon.performClick();
        idle(400);
        assertEquals(JarvisVoiceAssist.class.getName(), startedClass(main));
        idle(1500);

        // Pull down: the search panel; push up closes it.
        assertEquals(DragTopLayout.PanelState.COLLAPSED, JarvisHomeFragment.dragTopLayout.getState());
        drag(JarvisHomeFragment.dragTopLayout, 60, 420);
        waitFor("search panel", () -> JarvisHomeFragment.dragTopLayout.getState() == DragTopLayout.PanelState.EXPANDED);
        assertEquals(View.VISIBLE, home.topDragView.getVisibility());
        JarvisHomeFragment.dragTopLayout.closeTopView(false);

        // Swipe up: the app drawer.
        drag(JarvisHomeFragment.swipeCatcher, 90, -150);
        waitFor("drawer", () -> JarvisHomeFragment.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
        JarvisHomeFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        idle(500);

        // The uninstalled app's slot is empty: its menu's "Add app" opens the picker for that slot.
        slot(main, 5).performClick();
        idle(100);
        click(withText(home.popupWindow.getContentView(), main.getString(R.string.add_app)));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(5, pick.getIntExtra("extra_home_position", -1));
        AppPickerActivity picker = Robolectric.buildActivity(AppPickerActivity.class, pick).setup().get();
        waitFor("app list", () -> picker.adapter != null);
        idle(100);
        click(withText(picker.recyclerView, "Notes"));
        idle(500);
        assertTrue(picker.isFinishing());
        waitFor("new icon", () -> slot(main, 5).getChildAt(0) instanceof ImageView
                && ((ImageView) slot(main, 5).getChildAt(0)).getDrawable() != null);
        tap(slot(main, 5));
        assertEquals("com.example.notes.Main", startedClass(main));
    }

    /** The stub server's forecast for the city (the values the widget must show). */
    static JSONObject forecast(String city) throws Exception {
        URL url = new URL(System.getProperty("jarvis.server") + "/v1/forecast.json?q=" + city + "&days=3&aqi=yes");
        try (InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("current");
        }
    }

    /** The clock shows the current time in the pattern (the minute may just have turned). */
    static void assertClock(TextView clock, String pattern) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault());
        String shown = clock.getText().toString();
        long now = System.currentTimeMillis();
        assertTrue(shown, shown.equals(format.format(new java.util.Date(now))) || shown.equals(format.format(new java.util.Date(now - 60000))));
    }

    static HomeWidgetFragment infoWidget(MainActivity main) {
        return (HomeWidgetFragment) home(main).getChildFragmentManager().findFragmentByTag("home_top_container");
    }

    /**
     * J3: the info widget's clock follows the 12/24 h choice of its time popup; the weather for the stored city comes
     * from the weather service in °C, and in °F once the weather dialog switches the unit; the battery level follows
     * the battery broadcast; the day strip zooms the calendar in, a tap on it zooms out.
     */
    @Test
    public void j3InfoWidgetClockWeatherBatteryCalendar() throws Exception {
        MyApplication.getPrefs(ctx()).edit().putString("weather_city", "Oslo").putBoolean("time_12_hour", false).apply();
        MainActivity main = start();
        JSONObject now = forecast("Oslo");
        waitFor("weather", () -> "Oslo".contentEquals(infoWidget(main).cityText.getText())
                && ("" + (int) now.optDouble("temp_c")).contentEquals(infoWidget(main).tempText.getText()));
        HomeWidgetFragment widget = infoWidget(main);
        assertEquals("\u00b0c", widget.temperatureText.getText().toString());
        assertEquals(now.getJSONObject("condition").getString("text"), widget.weatherDescText.getText().toString());

        idle(1000);
        assertClock(widget.timeText, "HH:mm");
        assertEquals(View.GONE, widget.pmText.getVisibility());
        widget.timeText.performClick();
        inWindows(R.id.radio_12).performClick();
        idle(100);
        assertClock(widget.timeText, "hh:mm");
        assertEquals(View.VISIBLE, widget.pmText.getVisibility());

        // The weather dialog: Fahrenheit, save; the refetched forecast shows in °F.
        widget.weatherInfoContainer.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RadioButton) withText(dialog, main.getString(R.string.weather_fahrenheit))).setChecked(true);
        click(withText(dialog, main.getString(R.string.weather_save)));
        waitFor("°F", () -> infoWidget(main) != null && infoWidget(main).temperatureText != null
                && "\u00b0f".contentEquals(infoWidget(main).temperatureText.getText()));
        widget = infoWidget(main);
        assertEquals("" + (int) now.getDouble("temp_f"), widget.tempText.getText().toString());

        ctx().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 37)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle(100);
        assertEquals("37%", widget.batteryPercentText.getText().toString());

        widget.dayContainer.performClick();
        System.err.println("DBGC " + LocalBroadcastManager.getInstance(ctx()).sendBroadcast(new Intent("load_zoom_in_calendar")) + " added=" + home(main).isAdded() + " icons=" + (JarvisHomeFragment.appIconsLayout != null) + " layouts=" + (home(main).homeLayouts != null) + " ctx=" + home(main).context + " hasL=" + widget.dayContainer.hasOnClickListeners());
        idle(100);
        System.err.println("DBGC2 " + home(main).getChildFragmentManager().getFragments() + " vis=" + JarvisHomeFragment.fragmentsContainer.getVisibility() + " same=" + (JarvisHomeFragment.fragmentsContainer.getRootView() == main.getWindow().getDecorView()));
        idle(500);
        JarvisHomeFragment home = home(main);
        ClockCalendarFragment calendar = (ClockCalendarFragment) home.getChildFragmentManager().findFragmentByTag("zoom_in_calendar");
        assertNotNull(home.getChildFragmentManager().getFragments() + " " + widget.isAdded() + " " + (widget == infoWidget(main)), calendar);
        assertEquals(View.VISIBLE, JarvisHomeFragment.fragmentsContainer.getVisibility());
        calendar.getView().findViewById(R.id.mainLay).performClick();
        idle(500);
        assertEquals(View.GONE, JarvisHomeFragment.fragmentsContainer.getVisibility());
        assertFalse(calendar.isAdded());
    }

    /** In 12-hour mode the zoomed calendar shows the hour after noon as 12, not 00. */
    @Test
    public void zoomedCalendarShowsTwelveAfterNoon() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now half past twelve.
        TimeZone.setDefault(new SimpleTimeZone((int) Math.floorMod(45_000_000L - System.currentTimeMillis(), 86_400_000L), "noon"));
        try {
            MainActivity main = start();
            infoWidget(main).dayContainer.performClick();
            waitFor("calendar", () -> home(main).getChildFragmentManager().findFragmentByTag("zoom_in_calendar") != null);
            String time = ClockCalendarFragment.timeText.getText().toString();
            assertTrue(time, time.startsWith("12:3") && time.contains(" PM"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A second home screen that was opened and closed again leaves the DIY shortcut to the one on screen. */
    @Test
    public void closedHomeNoLongerEntersDiy() throws Exception {
        start();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        idle(1000);
        ShadowToast.reset();
        BroadcastHub.getInstance(ctx()).sendBroadcast(new Intent("start_diy"));
        idle(1000);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    static AppWidgetProviderInfo provider(String pkg, boolean configure) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(pkg, pkg + ".Widget");
        info.configure = configure ? new ComponentName(pkg, pkg + ".Configure") : null;
        shadowOf(AppWidgetManager.getInstance(ctx())).addInstalledProvider(info);
        return info;
    }

    /** Taps "add" on the widget page; the system's picker binds the allocated id to the provider and answers OK. */
    static void addWidget(MainActivity main, WidgetPageFragment page, AppWidgetProviderInfo chosen, int id) throws Exception {
        Thread.sleep(1001); // the page ignores taps less than a second (wall clock) apart
        shadowOf(MyApplication.appWidgetHost).setAppWidgetIdToAllocate(id);
        page.addImage.performClick();
        idle(150);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.getAction());
        assertEquals(id, pick.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        shadowOf(AppWidgetManager.getInstance(ctx())).bindAppWidgetId(id, chosen.provider);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        idle(300);
    }

    /**
     * J4: a widget added through the system picker is bound and shown; one whose provider needs configuring is shown
     * once its configuration screen answers (request 6, through MainActivity); without premium a third asks for
     * premium; in edit mode a widget is removed, and the page keeps what is left.
     */
    @Test
    public void j4WidgetPageAddConfigureRemoveAndPremiumLimit() throws Exception {
        AppWidgetProviderInfo clock = provider("com.example.clock", false);
        AppWidgetProviderInfo notes = provider("com.example.notes", true);
        MainActivity main = start();
        MainActivity.viewPager.setCurrentItem(0);
        WidgetPageFragment page = (WidgetPageFragment) main.adapter.getItem(0);
        assertEquals(View.VISIBLE, page.emptyText.getVisibility());

        int first = 11;
        int second = 12;
        addWidget(main, page, clock, first);
        assertEquals(1, page.widgets.size());
        assertEquals(View.GONE, page.emptyText.getVisibility());
        View shown = ((WidgetAdapter.Holder) page.widgetRecyclerView.findViewHolderForAdapterPosition(0)).content.getChildAt(0);
        assertEquals(first, ((AppWidgetHostView) shown).getAppWidgetId());

        addWidget(main, page, notes, second);
        assertEquals(1, page.widgets.size());
        main.onActivityResult(6, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, second));
        idle(300);
        assertEquals(2, page.widgets.size());
        assertEquals(second, page.widgets.get(1).getAppWidgetId());

        Thread.sleep(1001);
        page.addImage.performClick();
        idle(150);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.premium_dialog_title)));

        page.widgetOptionImage.performClick();
        idle(100);
        ((WidgetAdapter.Holder) page.widgetRecyclerView.findViewHolderForAdapterPosition(0)).removeButton.performClick();
        idle(300);
        assertEquals(1, page.widgets.size());
        assertEquals(second, page.widgets.get(0).getAppWidgetId());
        assertEquals(Arrays.asList("1:" + second + ":4:3"), new FolderRepository(ctx()).getList("home_widgets_v2"));
    }

    /**
     * J5: a first start shows the tour's hints one after another (tap to go on) until the last, which records it and
     * opens the settings.
     */
    @Test
    public void j5OnboardingHintsUntilFinished() throws Exception {
        MyApplication.getPrefs(ctx()).edit().putBoolean("splash_shown", true).apply();
        MainActivity main = (MainActivity) StartApp.launch(1);
        idle(600);
        assertEquals(View.VISIBLE, main.onboardingOverlay.getVisibility());
        assertEquals(main.getString(R.string.onboarding_first_hint), main.onboardingText.getText().toString());
        main.onboardingOverlay.performClick();
        // The search panel is shown as the first hint's demonstration, then the Jarvis icon's hint.
        waitFor("search demo", () -> main.onboardingOverlay.getVisibility() == View.GONE
                && JarvisHomeFragment.dragTopLayout.getState() == DragTopLayout.PanelState.EXPANDED);
        waitFor("assistant hint", () -> "AI voice assistant".contentEquals(main.onboardingText.getText())
                && main.onboardingOverlay.getVisibility() == View.VISIBLE
                && JarvisHomeFragment.dragTopLayout.getState() == DragTopLayout.PanelState.COLLAPSED);
        main.onboardingOverlay.performClick();
        waitFor("categories hint", () -> "Add and Edit Categories.".contentEquals(main.onboardingText.getText())
                && MainActivity.viewPager.getCurrentItem() == 2);
        main.onboardingOverlay.performClick();
        waitFor("settings hint", () -> "Jarvis Settings.".contentEquals(main.onboardingText.getText())
                && MainActivity.viewPager.getCurrentItem() == 1);
        assertFalse(MyApplication.getPrefs(ctx()).getBoolean("onboarding_completed", false));
        main.onboardingOverlay.performClick();
        assertEquals(View.GONE, main.onboardingOverlay.getVisibility());
        assertTrue(MyApplication.getPrefs(ctx()).getBoolean("onboarding_completed", false));
        assertEquals(SettingsPage2.class.getName(), startedClass(main));
    }

    /** The tour's close button ends it without recording it, so the next start shows it again. */
    @Test
    public void j5OnboardingClosedIsNotRecorded() throws Exception {
        MyApplication.getPrefs(ctx()).edit().putBoolean("splash_shown", true).apply();
        MainActivity main = (MainActivity) StartApp.launch(1);
        idle(600);
        main.onboardingCloseButton.performClick();
        assertEquals(View.GONE, main.onboardingOverlay.getVisibility());
        idle(6000);
        assertEquals(View.GONE, main.onboardingOverlay.getVisibility());
        assertFalse(MyApplication.getPrefs(ctx()).getBoolean("onboarding_completed", false));
    }

    /** Opens DIY mode with the code's "start_diy" broadcast; the panel opens on the last chosen option (colour scheme first). */
    static void openDiy(MainActivity main) throws Exception {
        assertTrue(LocalBroadcastManager.getInstance(ctx()).sendBroadcast(new Intent("start_diy")));
        waitFor("DIY panel", () -> main.getSupportFragmentManager().findFragmentByTag("diy_mode_frag") != null);
        diyScreen(main, unnamed.ColorSchemeFragment.class);
        idle(1500);
    }

    /** Taps a DIY option row (optionsBox index) and returns the screen it opens. */
    static androidx.fragment.app.Fragment diyOption(MainActivity main, int row, Class<?> screen) throws Exception {
        DiyModeFragment.optionsBox.getChildAt(row).performClick();
        return diyScreen(main, screen);
    }

    /** Waits for the DIY panel to show the screen of the class, and returns it. */
    static androidx.fragment.app.Fragment diyScreen(MainActivity main, Class<?> screen) throws Exception {
        DiyModeFragment diy = (DiyModeFragment) main.getSupportFragmentManager().findFragmentByTag("diy_mode_frag");
        waitFor("DIY screen " + screen.getSimpleName(), () -> {
            androidx.fragment.app.Fragment shown = diy.getChildFragmentManager().findFragmentById(R.id.fragment_container);
            return screen.isInstance(shown) && shown.getView() != null && shown.getView().getParent() != null;
        });
        idle(600);
        return diy.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * J5: the background picker (DIY) sets wallpaper mode with the dim colour, still and motion mode, and the home
     * repaints each time; the page-effect screen sets the pager's transformer, each name its own.
     */
    @Test
    public void j5BackgroundPickerAndPageEffect() throws Exception {
        AppUtils.colorCounter = 0;
        MainActivity main = start();
        openDiy(main);
        View sheet = diyOption(main, 2, unnamed.BackgroundPickerSheet.class).getView();
        assertEquals(View.VISIBLE, MainActivity.motionBackground.getVisibility());
        ((RadioButton) sheet.findViewById(R.id.rbWallpaper)).setChecked(true);
        assertEquals(View.GONE, MainActivity.motionBackground.getVisibility());
        View dim = sheet.findViewById(R.id.seekBarDullness);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layDullnessControl).getVisibility());
        ((android.widget.SeekBar) dim).setProgress(40);
        dim.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT));
        idle(100);
        String dimColor = String.format("#%02X000000", (int) (((android.widget.SeekBar) dim).getProgress() / 100f * 255));
        assertEquals(dimColor, MyApplication.getPrefs(ctx()).getString("mainDimColor", ""));
        assertEquals(android.graphics.Color.parseColor(dimColor),
                ((GradientDrawable) MainActivity.mainLayout.getBackground()).getColor().getDefaultColor());

        ((RadioButton) sheet.findViewById(R.id.rbStillBackground)).setChecked(true);
        assertEquals(View.GONE, MainActivity.motionBackground.getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.layDullnessControl).getVisibility());
        int[] colors = ((GradientDrawable) MainActivity.mainLayout.getBackground()).getColors();
        assertEquals(AppUtils.getBackColor(main), colors[0]);
        ((RadioButton) sheet.findViewById(R.id.rbMotionBackground)).setChecked(true);
        assertEquals(View.VISIBLE, MainActivity.motionBackground.getVisibility());
        assertEquals(0, MainActivity.getBackgroundMode(main));

        androidx.fragment.app.Fragment shown = diyOption(main, 6, unnamed.HomePageAnimationFragment.class);
        android.widget.RadioGroup effects = (android.widget.RadioGroup) ((ViewGroup) shown.getView()).getChildAt(0);
        java.util.HashSet<Class<?>> seen = new java.util.HashSet<>();
        for (int i = 0; i < effects.getChildCount(); i++) {
            RadioButton effect = (RadioButton) effects.getChildAt(i);
            effect.performClick();
            Object transformer = ReflectionHelpers.getField(MainActivity.viewPager, "mPageTransformer");
            assertEquals(effect.getText() + "Transformer", transformer.getClass().getSimpleName());
            seen.add(transformer.getClass());
        }
        assertEquals(effects.getChildCount(), seen.size());
    }
}
