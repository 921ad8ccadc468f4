/*
 * Shows a clock, a seven-day strip, weather, air quality and a battery gauge on a launcher screen,
 * colored by the theme. onCreateView inflates the layout, binds the views and styles the text. It
 * then applies theme colors and assets and fills the day strip with today in the center. onResume
 * registers a theme receiver and a battery receiver, starts a one-second timer task, and requests
 * the city once. It applies theme data now, or checks again after 500 ms when a saved non-default
 * theme is not yet active. onPause and onStop undo the receivers and the timer. Highlights use
 * whichever of the two app colors pickContrastColor finds more vivid.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.jarviswidgets.CurvedScaleSeekBar;
import zennotec.launcher.jarvis.jarviswidgets.VerticalScaleSeekBar;
import zennotec.launcher.jarvis.themes.Theme;
import zennotec.launcher.jarvis.themes.ThemeManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONObject;

public class TimeWeatherFragment extends BaseFragment {

    public TextView dateText;
    public TextView digitalTimeText;
    public TextView amPmText;
    public TextView aqiText;
    public ImageView secondHand;
    public ImageView ticksView;

    /**
     * Filled in onCreateView from dayLabelIds in the same order; slot 3 always shows today.
     */
    public final TextView[] dayLabels = new TextView[7];
    /**
     * The layout must contain all seven ids, because later loops call methods on each label
     * without null checks.
     */
    public final int[] dayLabelIds = {R.id.day_0, R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6};

    // Weather card
    public LinearLayout weatherContainer;
    public TextView weatherCity;
    public TextView weatherCoords;
    public TextView weatherTemp;
    public TextView weatherCondition;
    public ImageView weatherIcon;
    public TextView forecastTomorrow;
    public TextView forecastDayAfter;
    public TextView sunRiseText;
    public TextView sunSetText;
    public TextView windSpeedText;
    public TextView humidityText;
    public VerticalScaleSeekBar batteryProgressBar;
    
    public TextView batteryLabel;
    public ImageView batteryIcon;
    public CurvedScaleSeekBar curvedSeekBar;
    public View clockGlow;
    public ImageView timeWeatherTop;
    public ImageView mainBack;
    public View dayStrip;
    public View bottomContainer;
    public View rootView;
    /**
     * Created in onResume and cancelled in onStop; onResume cancels any existing one first, so
     * only one timer ticks at a time.
     */
    public Timer refreshTimer;
    /**
     * Set in onAttach and not cleared in this class. Several methods check it for null before
     * registering or loading.
     */
    public Context context;
    public JSONObject weatherData;

    /**
     * Registered on the platform context for battery broadcasts in onResume and removed in onStop.
     */
    public final TimeWeatherReceiver batteryReceiver = new TimeWeatherReceiver(this, 1);

    /**
     * Registered through BroadcastHub for apply_theme_widget in onResume and removed in onPause.
     */
    public final TimeWeatherReceiver themeReceiver = new TimeWeatherReceiver(this, 0);

    // Picks the color that scores higher on weighted brightness and saturation
    public static int pickContrastColor(final int color1, final int color2) {
        final float[] hsv1 = new float[3];
        final float[] hsv2 = new float[3];
        Color.colorToHSV(color1, hsv1);
        Color.colorToHSV(color2, hsv2);
        // Value weighs 0.6 and saturation 0.4. For example, white (S 0, V 1) scores 0.6 and pure
        // red (S 1, V 1) scores 1.0, so red is returned. A tie returns color1.
        final float score1 = (hsv1[2] * 0.6f) + (hsv1[1] * 0.4f);
        final float score2 = (hsv2[2] * 0.6f) + (hsv2[1] * 0.4f);
        return score1 >= score2 ? color1 : color2;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflated without attaching, as the fragment's container attaches the returned view
        // itself.
        this.rootView = layoutInflater.inflate(R.layout.time_weather_new, viewGroup, false);
        this.dateText = (TextView) this.rootView.findViewById(R.id.header_date);

        this.digitalTimeText = (TextView) this.rootView.findViewById(R.id.clock_digital_time);
        this.amPmText = (TextView) this.rootView.findViewById(R.id.clock_am_pm);
        this.aqiText = (TextView) this.rootView.findViewById(R.id.aqi_text);
        this.secondHand = (ImageView) this.rootView.findViewById(R.id.clock_second_hand);
        this.ticksView = (ImageView) this.rootView.findViewById(R.id.time_ticks);
        
        for (int day = 0; day < 7; ++day) {
            this.dayLabels[day] = (TextView) this.rootView.findViewById(this.dayLabelIds[day]);
        }

        this.weatherContainer = (LinearLayout) this.rootView.findViewById(R.id.weather_container);
        this.weatherCity = (TextView) this.rootView.findViewById(R.id.weather_city);
        this.weatherCoords = (TextView) this.rootView.findViewById(R.id.weather_coords);
        this.weatherTemp = (TextView) this.rootView.findViewById(R.id.weather_temp);
        this.weatherCondition = (TextView) this.rootView.findViewById(R.id.weather_condition);
        this.weatherIcon = (ImageView) this.rootView.findViewById(R.id.weather_icon);
        this.forecastTomorrow = (TextView) this.rootView.findViewById(R.id.forecast_tomorrow);
        this.forecastDayAfter = (TextView) this.rootView.findViewById(R.id.forecast_day_after);
        this.sunRiseText = (TextView) this.rootView.findViewById(R.id.sun_rise_time);
        this.sunSetText = (TextView) this.rootView.findViewById(R.id.sun_set_time);
        this.windSpeedText = (TextView) this.rootView.findViewById(R.id.wind_speed);
        this.humidityText = (TextView) this.rootView.findViewById(R.id.humidity_text);
        this.batteryProgressBar = (VerticalScaleSeekBar) this.rootView.findViewById(R.id.battery_progress_bar);
        
        // Scale runs 0 to 100, with minor ticks every 5 and major ticks every 25, giving majors at
        // 0, 25, 50, 75 and 100.
        if (this.batteryProgressBar != null) {
            this.batteryProgressBar.minValue = 0;
            this.batteryProgressBar.maxValue = 100;
            this.batteryProgressBar.invalidate();
            this.batteryProgressBar.setStep(5);
            this.batteryProgressBar.setMajorStep(25);
        }
        
        this.batteryLabel = (TextView) this.rootView.findViewById(R.id.battery_label);
        this.batteryIcon = (ImageView) this.rootView.findViewById(R.id.battery_icon);
        this.curvedSeekBar = (CurvedScaleSeekBar) this.rootView.findViewById(R.id.curved_seekbar);

        this.clockGlow = this.rootView.findViewById(R.id.clock_glow);
        this.timeWeatherTop = (ImageView) this.rootView.findViewById(R.id.time_weather_new_top);
        this.mainBack = (ImageView) this.rootView.findViewById(R.id.main_back);
        this.dayStrip = this.rootView.findViewById(R.id.day_strip);
        this.bottomContainer = this.rootView.findViewById(R.id.bottom_container);

        // Styling and theming run only after every field above is bound, since these helpers read
        // those fields.
        this.applyTypefaces();
        this.applyThemeColors();
        
        if (this.weatherContainer != null) {
            // The second constructor argument tells the two click targets apart within
            // WeatherClickListener.
            this.weatherContainer.setOnClickListener(new WeatherClickListener(this, 0));
        }

        if (this.bottomContainer != null) {
            this.bottomContainer.setOnClickListener(new WeatherClickListener(this, 1));
        }

        this.applyThemeAssets();
        final Calendar instance = Calendar.getInstance();
        // Calendar field 7 is DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday.
        final int n4 = instance.get(7);
        final int n3 = 7;
        final String[] array = new String[n3];
        final String[] array2 = new String[n3];
        // EEE gives short day names and EEEE full ones in the default locale; both are upper-cased
        // below.
        final DateFormat dateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        final DateFormat dateFormat2 = new SimpleDateFormat("EEEE", Locale.getDefault());
        final Calendar instance2 = Calendar.getInstance();
        // Setting DAY_OF_WEEK to 1 moves to Sunday of this week. Adding one day of month per pass
        // then fills indices 0 to 6 with Sunday to Saturday.
        instance2.set(7, 1);
        int n5;
        int n7;
        String format;
        String upperCase;
        String upperCase2;
        for (n5 = 0; n5 < n3; n5++) {
            format = dateFormat.format(instance2.getTime());
            upperCase = format.toUpperCase();
            array[n5] = upperCase;
            upperCase2 = dateFormat2.format(instance2.getTime());
            upperCase2 = upperCase2.toUpperCase();
            array2[n5] = upperCase2;
            instance2.add(5, 1);
        }
        // Today's index in those arrays: DAY_OF_WEEK minus 1, so Sunday is 0.
        n5 = n4 - 1;
        final int n6 = -3;
        final int[] array3 = new int[n3];
        // Day indices for the strip, with today in the middle slot (3)
        for (n7 = 0; n7 < n3; n7++) {
            int index = n7 + n6;
            index = n5 + index;
            // Offsets run from -3 to +3 around today and wrap with +7 mod 7; the +7 covers the
            // lowest sum, -3. On a Tuesday (index 2), slot 0 gets (0-3+2+7)%7 = 6, which is
            // Saturday, and slot 3 gets 2.
            index = (index + n3) % n3;
            array3[n7] = index;
        }

        final Typeface appTypeface = AppUtils.getAppTypeface(this.context);
        final int color1 = AppUtils.getColor1(this.context);
        final int color2 = AppUtils.getColor2(this.context);
        final int contrastColor = pickContrastColor(color1, color2);
        final TextView[] array4 = this.dayLabels;
        for (int i = 0; i < 7; i++) {
            final int n9 = array3[i];
            // The center slot shows the full name, larger, bold and glowing in the contrast color.
            // The other slots show short names in translucent white with no shadow.
            if (i == 3) {
                array4[i].setText((CharSequence) array2[n9]);
                array4[i].setTextColor(contrastColor);
                array4[i].setTextSize(15.0f);
                array4[i].setTypeface(appTypeface, 1);
                array4[i].setShadowLayer(12.0f, 0.0f, 0.0f, contrastColor);
            }
            else {
                array4[i].setText((CharSequence) array[n9]);
                array4[i].setTextColor(Color.parseColor("#80FFFFFF"));
                array4[i].setTextSize(11.0f);
                array4[i].setTypeface(appTypeface, 0);
                array4[i].setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            }
        }
        return this.rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Any exception from unregistering is printed and swallowed, so the pause continues.
            BroadcastHub.getInstance(this.context).unregisterReceiver(this.themeReceiver);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final IntentFilter themeFilter = new IntentFilter("apply_theme_widget");
        BroadcastHub.getInstance(this.requireContext()).registerReceiver(this.themeReceiver, themeFilter);
        // A leftover timer is cancelled, so repeated resumes without a stop do not stack clock
        // tasks.
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }
        (this.refreshTimer = new Timer()).scheduleAtFixedRate(new ClockTask(1, this), 0L, 1000L);
        WeatherUtils.fetchCityOnce(this.context, new TimeWeatherTask(this, 0));
        if (this.context != null) {
            // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state right
            // after registering.
            final IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            this.context.registerReceiver(this.batteryReceiver, intentFilter);
        }
        final ThemeManager instance = ThemeManager.getInstance(this.context);
        // An already loaded custom theme is applied now. If a non-default theme is saved but not
        // yet active, one check runs 500 ms later on the main thread.
        if (instance.isCustomThemeActive()) {
            Log.d("TimeWeatherNew", "onResume - theme already active, applying");
            this.applyThemeColors();
            this.applyThemeAssets();
        }
        else {
            final String savedThemeId = AppUtils.getSavedThemeId(this.context);
            // Both "default" and "default_theme" count as no custom theme, the same test that
            // applyThemeColors uses.
            if (savedThemeId != null && !savedThemeId.equals("default") && !savedThemeId.equals("default_theme")) {
                Log.d("TimeWeatherNew", "onResume - theme expected but not ready, scheduling delayed check");
                new Handler(Looper.getMainLooper()).postDelayed(new TimeWeatherTask(this, 1), 500L);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            // Nulled because a cancelled Timer cannot schedule again, so onResume must create a
            // new one.
            this.refreshTimer = null;
        }
        if (this.context != null) {
            try {
                this.context.unregisterReceiver(this.batteryReceiver);
            }
            catch (IllegalArgumentException ex) {}
        }
    }

    public final void applyTypefaces() {
        final Typeface appTypeface = AppUtils.getAppTypeface(this.context);
        // Day labels get only the app typeface below, while these views get the full global text
        // style.
        AppUtils.applyGlobalTextStyle(this.context, this.dateText);
        AppUtils.applyGlobalTextStyle(this.context, this.digitalTimeText);
        AppUtils.applyGlobalTextStyle(this.context, this.amPmText);
        if (this.aqiText != null) {
            AppUtils.applyGlobalTextStyle(this.context, this.aqiText);
        }
        for (int day = 0; day < 7; ++day) {
            this.dayLabels[day].setTypeface(appTypeface);
        }
        AppUtils.applyGlobalTextStyle(this.context, this.weatherCity);
        AppUtils.applyGlobalTextStyle(this.context, this.weatherCoords);
        AppUtils.applyGlobalTextStyle(this.context, this.weatherTemp);
        AppUtils.applyGlobalTextStyle(this.context, this.weatherCondition);
        AppUtils.applyGlobalTextStyle(this.context, this.forecastTomorrow);
        AppUtils.applyGlobalTextStyle(this.context, this.forecastDayAfter);
        AppUtils.applyGlobalTextStyle(this.context, this.sunRiseText);
        AppUtils.applyGlobalTextStyle(this.context, this.sunSetText);
        AppUtils.applyGlobalTextStyle(this.context, this.windSpeedText);
        AppUtils.applyGlobalTextStyle(this.context, this.humidityText);
        AppUtils.applyGlobalTextStyle(this.context, this.batteryLabel);
    }

    /**
     * Each themed image is loaded only when both its asset path and its target view exist. Without
     * a custom theme only mainBack is cleared, and the other views keep what they had.
     */
    public final void applyThemeAssets() {
        if (this.context == null) {
            Log.e("TimeWeatherNew", "applyThemeAssets: context is NULL");
            return;
        }
        final String savedThemeId = AppUtils.getSavedThemeId(this.context);
        final ThemeManager instance = ThemeManager.getInstance(this.context);
        final boolean customThemeActive = instance.isCustomThemeActive();
        if (customThemeActive) {
            final Theme.ThemeAssets assets = instance.getCurrentTheme().assets;
            final String widgetNewTop = assets.widgetNewTop;
            if (widgetNewTop != null && this.timeWeatherTop != null) {
                ThemeManager.loadImage(this.context, widgetNewTop, this.timeWeatherTop);
            }
            final String widgetNewTimeTicks = assets.widgetNewTimeTicks;
            if (widgetNewTimeTicks != null && this.ticksView != null) {
                ThemeManager.loadImageToBackground(this.context, widgetNewTimeTicks, this.ticksView);
            }
            final String widgetNewBottom = assets.widgetNewBottom;
            if (widgetNewBottom != null && this.bottomContainer != null) {
                ThemeManager.loadImageToBackground(this.context, widgetNewBottom, this.bottomContainer);
            }
            final String widgetNewDayStrip = assets.widgetNewDayStrip;
            if (widgetNewDayStrip != null && this.dayStrip != null) {
                ThemeManager.loadImageToBackground(this.context, widgetNewDayStrip, this.dayStrip);
            }
            final String widgetNewWidget2Bg = assets.widgetNewWidget2Bg;
            if (widgetNewWidget2Bg != null && this.mainBack != null) {
                ThemeManager.loadImage(this.context, widgetNewWidget2Bg, this.mainBack);
            }
        }
        else {
            if (this.mainBack != null) {
                this.mainBack.setImageDrawable(null);
            }
        }
    }

    public final void applyThemeColors() {
        final int color1 = AppUtils.getColor1(this.context);
        final int color2 = AppUtils.getColor2(this.context);
        final int contrastColor = pickContrastColor(color1, color2);
        if (this.curvedSeekBar != null) {
            // Both gauges always use color2 for the active part and glow on a white inactive
            // track, whatever theme is saved.
            this.curvedSeekBar.setActiveColor(color2);
            this.curvedSeekBar.setInactiveColor(android.graphics.Color.WHITE);
            this.curvedSeekBar.setGlowColor(color2);
        }
        if (this.batteryProgressBar != null) {
            this.batteryProgressBar.setActiveColor(color2);
            this.batteryProgressBar.setInactiveColor(android.graphics.Color.WHITE);
            this.batteryProgressBar.setGlowColor(color2);
        }
        final String savedThemeId = AppUtils.getSavedThemeId(this.context);
        // A saved non-default theme keeps its own artwork untinted. The tints below apply only
        // when no theme is saved or one of the default ids is.
        if (savedThemeId != null && !savedThemeId.equals("default") && !savedThemeId.equals("default_theme")) {
            return;
        }
        if (this.batteryIcon != null) {
            // SRC_ATOP recolors the drawable's opaque pixels while keeping its alpha shape.
            this.batteryIcon.setColorFilter(color1, PorterDuff.Mode.SRC_ATOP);
        }
        if (this.clockGlow != null && this.clockGlow.getBackground() != null) {
            // The glow takes the contrast color, the ticks and top image take color1, and the
            // second hand takes color2.
            this.clockGlow.getBackground().setColorFilter(contrastColor, PorterDuff.Mode.SRC_ATOP);
        }
        if (this.ticksView != null && this.ticksView.getBackground() != null) {
            this.ticksView.getBackground().setColorFilter(color1, PorterDuff.Mode.SRC_ATOP);
        }
        if (this.secondHand != null && this.secondHand.getDrawable() != null) {
            this.secondHand.getDrawable().setColorFilter(color2, PorterDuff.Mode.SRC_ATOP);
        }
        if (this.timeWeatherTop != null && this.timeWeatherTop.getDrawable() != null) {
            this.timeWeatherTop.getDrawable().setColorFilter(color1, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Appends a row to linearLayout with s as a grey label and text as a bold white value. A thin
     * divider follows the row.
     */
    public final void addInfoRow(final LinearLayout linearLayout, final String s, final String text) {
        final LinearLayout linearLayout2 = new LinearLayout(this.context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        // Padding is in raw pixels, 12 above and below.
        linearLayout2.setPadding(0, 12, 0, 12);
        final TextView textView = new TextView(this.context);
        textView.setText((CharSequence)s);
        textView.setTextColor(Color.parseColor("#AAAAAA"));
        textView.setTextSize(14.0f);
        AppUtils.applyGlobalTextStyle(this.context, textView);
        final TextView textView2 = new TextView(this.context);
        textView2.setText((CharSequence)text);
        textView2.setTextColor(Color.WHITE);
        textView2.setTextSize(14.0f);
        textView2.setTypeface((Typeface)null, Typeface.BOLD);
        textView2.setGravity(8388613);
        AppUtils.applyGlobalTextStyle(this.context, textView2);
        // Zero width with weight 1 lets the label take all spare width, which pushes the value to
        // the row's end.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        textView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        // The row is added to the parent first and the divider after it, so each call yields row
        // then divider in order.
        linearLayout.addView((View)linearLayout2);
        linearLayout2.addView((View)textView);
        linearLayout2.addView((View)textView2);
        final View view = new View(this.context);
        view.setBackgroundColor(Color.parseColor("#1AFFFFFF"));
        linearLayout.addView(view, new LinearLayout.LayoutParams(-1, 2));
    }
}
