package zennotec.launcher.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zennotec.launcher.jarvis.HomeTest.ctx;
import static zennotec.launcher.jarvis.HomeTest.idle;
import static zennotec.launcher.jarvis.HomeTest.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.AppUtils;
import unnamed.ColorSchemeFragment;
import unnamed.DiyModeFragment;
import unnamed.HomeWidgetFragment;
import unnamed.JarvisFragment;
import unnamed.JarvisHomeFragment;
import unnamed.TimeWeatherFragment;
import unnamed.TimeWeatherWidgetFragment;
import unnamed.WidgetChoiceFragment;
import zennotec.launcher.jarvis.settings.SettingsPage2;

/** DIY mode, its colour scheme, the home widget choice and the clock options (J17). */
@RunWith(RobolectricTestRunner.class)
public class DiyTest {
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    @Before
    public void freshProcess() throws Exception {
        SettingsTest.newProcess();
        ShadowChoreographer.setPaused(true);
        HomeTest.screen = null;
        AppUtils.colorCounter = 0;
    }

    /** The first colour of the home's background gradient. */
    static int homeBackground() {
        return ((GradientDrawable) MainActivity.mainLayout.getBackground()).getColors()[0];
    }

    /** The top widget the home shows. */
    static Fragment topWidget(MainActivity main) {
        return HomeTest.home(main).getChildFragmentManager().findFragmentByTag("home_top_container");
    }

    /** Picks white (the wheel's centre) in the colour picker the tap opened, and presses its OK button. */
    static void pickWhite(View opener) {
        opener.performClick();
        idle(100);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView());
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
    }

    static ColorPickerView find(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * J17: the code's "start_diy" broadcast shrinks the pager and shows the DIY panel on the colour scheme; a preset
     * and the colour-1 picker set the colours and the home's background repaints; the Jarvis page's picker tints the
     * home's Jarvis icon; the widget choice swaps the home's top widget; the clock popup's 24 h choice applies to the
     * info widget and to the time and weather widget; Back leaves DIY mode and the pager is whole again.
     */
    @Test
    public void j17DiyColoursWidgetChoiceClock() throws Exception {
        MyApplication.getPrefs(ctx()).edit().putBoolean("time_12_hour", true).putString("home_widget_type", "info_widget").apply();
        MainActivity main = HomeTest.start();
        assertEquals(1f, MainActivity.viewPager.getScaleX(), 0.001f);
        HomeTest.openDiy(main);
        assertEquals(0.45f, MainActivity.viewPager.getScaleX(), 0.001f);
        assertEquals(0.45f, MainActivity.viewPager.getScaleY(), 0.001f);
        assertEquals(View.VISIBLE, main.diyOverlay.getVisibility());

        // Colour scheme: a preset sets colour 1 and 2, the colour-1 picker sets colour 1; the home repaints each time.
        ColorSchemeFragment scheme = (ColorSchemeFragment) HomeTest.diyScreen(main, ColorSchemeFragment.class);
        scheme.presetContainer.getChildAt(1).performClick();
        assertEquals(Color.parseColor("#C83240"), AppUtils.getColor1(main));
        assertEquals(Color.parseColor("#77AE9D"), AppUtils.getColor2(main));
        waitFor("home repainted", () -> homeBackground() == Color.parseColor("#C83240"));
        pickWhite(((ViewGroup) scheme.colorContainer.getChildAt(0)).getChildAt(1));
        assertEquals(Color.WHITE, AppUtils.getColor1(main));
        waitFor("home repainted", () -> homeBackground() == Color.WHITE);

        // The Jarvis icon's colour.
        JarvisFragment jarvis = (JarvisFragment) HomeTest.diyOption(main, 1, JarvisFragment.class);
        pickWhite(jarvis.colorPreview);
        assertEquals(Color.WHITE, AppUtils.getJarvisColor(main));
        assertSame(AppUtils.lruIconCache.get("TAG_JARVIS_APP///JARVIS_1_" + Color.WHITE),
                ((BitmapDrawable) JarvisHomeFragment.jarvisIcon.getDrawable()).getBitmap());

        // The clock popup of the info widget: 24 h.
        HomeWidgetFragment info = (HomeWidgetFragment) topWidget(main);
        idle(1000);
        HomeTest.assertClock(info.timeText, "hh:mm");
        info.timeText.performClick();
        HomeTest.inWindows(R.id.radio_24).performClick();
        idle(100);
        HomeTest.assertClock(info.timeText, "HH:mm");
        assertEquals(View.GONE, info.pmText.getVisibility());

        // The home widget choice.
        WidgetChoiceFragment choice = (WidgetChoiceFragment) HomeTest.diyOption(main, 7, WidgetChoiceFragment.class);
        choice.timeWeatherRadio.performClick();
        waitFor("time and weather", () -> topWidget(main) instanceof TimeWeatherWidgetFragment && topWidget(main).getView() != null);
        idle(1500);
        HomeTest.assertClock(TimeWeatherWidgetFragment.timeText, "HH:mm");
        choice.timeWeatherNewRadio.performClick();
        waitFor("new time and weather", () -> topWidget(main) instanceof TimeWeatherFragment);
        choice.infoWidgetRadio.performClick();
        waitFor("info widget", () -> topWidget(main) instanceof HomeWidgetFragment);
        assertEquals("info_widget", AppUtils.getHomeWidgetType(main));

        // Back leaves DIY mode.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor("pager restored", () -> MainActivity.viewPager.getScaleX() == 1f);
        assertEquals(0f, MainActivity.viewPager.getTranslationY(), 0.001f);
        assertEquals(View.GONE, main.diyOverlay.getVisibility());
    }

    /** The settings page's "home-page widgets" row closes it, and the home opens DIY mode on the widget choice. */
    @Test
    public void settingsWidgetRowOpensDiyOnTheWidgetChoice() throws Exception {
        MainActivity main = HomeTest.start();
        SettingsPage2 page = SettingsTest.openSettings(main);
        page.rowHomePageWidgets.performClick();
        assertTrue(page.isFinishing());
        SettingsTest.returnTo(main);
        waitFor("DIY panel", () -> main.getSupportFragmentManager().findFragmentByTag("diy_mode_frag") != null);
        HomeTest.diyScreen(main, WidgetChoiceFragment.class);
        assertEquals(main.getString(R.string.home_page_widget), DiyModeFragment.headerText.getText().toString());
        assertEquals(0.45f, MainActivity.viewPager.getScaleX(), 0.001f);
    }
}
