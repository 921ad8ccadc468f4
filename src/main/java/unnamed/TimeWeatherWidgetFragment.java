/*
 * Widget fragment that shows a clock, a seven-day weekday strip centred on today, the city and
 * temperature, and a battery wave gauge. Its views live in static fields so static helpers can
 * update them from outside, and those helpers check for unbound views before touching them.
 * onAttach stores the context, and onCreate records the screen size. onCreateView binds the views,
 * registers two receivers, starts a one-second clock timer and restores or fetches weather;
 * onDestroyView cancels the timer and unregisters. onResume rebuilds the date strip, and
 * refreshViews applies either custom theme assets or default tints.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.Theme;
import zennotec.launcher.jarvis.themes.ThemeManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

import me.itangqi.waveloadingview.WaveLoadingView;

import org.json.JSONObject;

public class TimeWeatherWidgetFragment extends BaseFragment {

    /**
     * Date-strip animator; resetDateAnimations cancels it and sets it to null before zeroing the
     * child translations.
     */
    public ValueAnimator animator;
    /**
     * These views are static so the static helpers can reach them without a fragment instance;
     * each onCreateView rebinds them to the newest inflated layout.
     */
    public static ImageView mainBgView, timeCircleView;
    public static WaveLoadingView waveLoadingView;
    public ImageView voltIcon;
    public static LinearLayout datesLayout, datesLayout2;
    public FrameLayout fragmentContainer;
    public static TextView amPmText, dateText, timeText, unitText, cityText, tempText, batteryPercentText;
    public static RelativeLayout weatherLayout;
    public static RelativeLayout timeLayout;
    public static RelativeLayout utilIconLayout;
    /**
     * Created in onCreateView and cancelled in onDestroyView; a cancelled Timer cannot schedule
     * again, so each view creation makes a new one.
     */
    public Timer timer;
    public static ConstraintLayout mainLayout;

    /**
     * Replaced with a fresh Calendar.getInstance() on each updateTime call, so it holds the time
     * of the last clock refresh.
     */
    public static Calendar calendar;
    /**
     * Screen size in pixels, read in onCreate; margins, date-strip height and corner radius are
     * derived from it as percentages.
     */
    public static int screenWidth, screenHeight;
    /**
     * Recomputed from the 12-hour preference on every updateTime call, so a settings change shows
     * on the next update.
     */
    public static boolean use24HourFormat;

    /**
     * Counts resumes of this instance; onResume refetches weather once it passes 10 and then
     * resets it.
     */
    public int updateCounter = 0;
    /**
     * Set in onAttach and null before it; used for preferences, colours, fonts and system
     * services.
     */
    public Context context;

    /**
     * Starts the rotate animation on the clock circle when the clockAnim preference is on (default
     * true), and otherwise stops it. Does nothing until timeCircleView has been bound.
     */
    public static void updateClockAnimation(Context context) {
        if (timeCircleView != null) {
            if (MyApplication.getPreferences(context).getBoolean("clockAnim", true)) {
                Animation timeAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
                // With fillAfter false, the circle returns to its untransformed state when the
                // animation ends rather than holding the last frame.
                timeAnimation.setFillAfter(false);
                timeAnimation.setInterpolator(new LinearInterpolator());
                timeCircleView.startAnimation(timeAnimation);
            } else {
                timeCircleView.clearAnimation();
            }
        }
    }

    /**
     * Parses a weather JSON response with required current and location objects. It records the
     * update time, city and country in preferences, then updates the temperature and city views if
     * bound. Every required getter runs before the first preference write, so a missing key
     * throws, is printed and leaves the saved state unchanged.
     */
    public static void saveWeather(Context context, String rawResponse) {
        try {
            JSONObject root = new JSONObject(rawResponse);
            JSONObject current = root.getJSONObject("current");
            JSONObject location = root.getJSONObject("location");
            String currentCity = location.getString("name");
            // Country is optional; a missing key yields an empty string rather than an exception.
            String currentCountry = location.optString("country", "");
            double tempC = current.getDouble("temp_c");
            double tempF = current.getDouble("temp_f");
            JSONObject condition = current.getJSONObject("condition");
            // The result is unused, but a missing text key still throws and aborts the save.
            condition.getString("text");

            // Time of this weather update, as HH:mm
            Calendar calendar = Calendar.getInstance();
            // Builds a zero-padded HH:mm stamp: 9:05 gives hour "09" and minute "05", so "09:05".
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            String formattedMinute;
            if (minute < 10) {
                formattedMinute = "0" + minute;
            } else {
                formattedMinute = String.valueOf(minute);
            }

            String formattedHour;
            if (hour < 10) {
                formattedHour = "0" + hour;
            } else {
                formattedHour = String.valueOf(hour);
            }

            String timeString = formattedHour + ":" + formattedMinute;
            MyApplication.getPreferences(context).edit().putString("last_update_weather_time", timeString).apply();

            // Save Location Data
            AppUtils.setWeatherCity(context, currentCity);
            // Stores the location's country field under the country_code key.
            MyApplication.getPreferences(context).edit().putString("country_code", currentCountry).apply();

            // Update Temp Text Logic
            if (tempText != null) {
                // Preferences above are written even when this view is unbound; unitText is
                // assumed bound whenever tempText is, as onCreateView binds both together. The int
                // cast truncates toward zero: 21.9 becomes 21, and -3.7 becomes -3.
                int tempCInt = (int) tempC;
                int tempFInt = (int) tempF;

                if (AppUtils.isCelsius(context)) {
                    tempText.setText("" + tempCInt);
                    unitText.setText("°c");
                    // Saved as value, "//", unit, e.g. "21//°c"; onCreateView splits on "//" to
                    // restore both views from this string.
                    AppUtils.setWeatherTempText(context, tempCInt + "//°c");
                } else {
                    tempText.setText("" + tempFInt);
                    unitText.setText("°f");
                    AppUtils.setWeatherTempText(context, tempFInt + "//°f");
                }
            }

            if (cityText != null) {
                cityText.setText(currentCity);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests weather in English only once the widget is bound and a context exists; the result
     * comes back through ThemeCallback.
     */
    public static void fetchWeather(Context context) {
        if (timeText != null && context != null) {
            WeatherUtils.fetchWeather(context, "en", false, new ThemeCallback(5, context, false));
        }
    }

    /**
     * Dismisses any popup and passes the city view to JarvisHomeFragment.animateViewBack with
     * false. It then fades the time, AM/PM, utility icons and weather block to full opacity over
     * 250 ms, skipping unbound views.
     */
    public static void showViews() {
        PopupHelper.dismissPopup();
        if (JarvisHomeFragment.swipeCatcher != null && cityText != null) {
            JarvisHomeFragment.animateViewBack(JarvisHomeFragment.swipeCatcher, cityText, false, null, 30.0f);
        }
        if (timeText != null) {
            timeText.animate().alpha(1.0f).setDuration(250L);
        }
        if (amPmText != null) {
            amPmText.animate().alpha(1.0f).setDuration(250L);
        }
        if (utilIconLayout != null) {
            utilIconLayout.animate().alpha(1.0f).setDuration(250L);
        }
        if (weatherLayout != null) {
            weatherLayout.animate().alpha(1.0f).setDuration(250L);
        }
    }

    /**
     * With hide false this just delegates to showViews. Hiding needs
     * JarvisHomeFragment.swipeCatcher set, and then assumes the four faded views are bound, since
     * they are not null-checked.
     */
    public static void toggleViews(Context context, boolean hide) {
        if (!hide) {
            showViews();
            return;
        }

        PopupHelper.dismissPopup();

        if (JarvisHomeFragment.swipeCatcher != null) {
            JarvisHomeFragment.animateViewBack(JarvisHomeFragment.swipeCatcher, cityText, true, null, 30.0f);
            timeText.animate().alpha(0.0f).setDuration(250L);
            amPmText.animate().alpha(0.0f).setDuration(250L);
            utilIconLayout.animate().alpha(0.0f).setDuration(250L);
            // withEndAction runs EndActionListener only after the weather block's 250 ms fade
            // finishes.
            weatherLayout.animate().withEndAction(new EndActionListener(context, 3)).alpha(0.0f).setDuration(250L);
        }
    }

    /**
     * Both receivers are registered in onCreateView and unregistered in onDestroyView.
     */
    public final WidgetReceiver themeReceiver = new WidgetReceiver(this , 0);

    public final WidgetReceiver animationReceiver = new WidgetReceiver(this , 1);

    /**
     * Writes the current time to timeText in 24-hour or 12-hour form, based on
     * AppUtils.isTime12Hour. Returns early when the view is unbound or the context is null.
     */
    public static void updateTime(Context context) {
        if (timeText == null) return;

        if (context == null) return;

        use24HourFormat = !AppUtils.isTime12Hour(context);
        if (timeText == null) return;

        calendar = Calendar.getInstance();

        if (use24HourFormat) {
            if (timeText != null) {
                int hours24HourFormat = calendar.get(Calendar.HOUR_OF_DAY);
                int minutes24HourFormat = calendar.get(Calendar.MINUTE);

                // Get the AM/PM value from the calendar
                calendar.get(Calendar.AM_PM);

                // Format the time for a 24-hour clock
                StringBuilder timeString = new StringBuilder();
                // Both parts are zero-padded to two digits, e.g. 7:05 gives "07:05" and 23:40
                // stays "23:40".
                if (hours24HourFormat < 10) {
                    timeString.append("0").append(hours24HourFormat);
                } else {
                    timeString.append(hours24HourFormat);
                }
                if (minutes24HourFormat < 10) {
                    timeString.append(":").append("0").append(minutes24HourFormat);
                } else {
                    timeString.append(":").append(minutes24HourFormat);
                }

                // Show the formatted time and hide the AM/PM label
                timeText.setText(timeString);
                // There is no AM/PM in 24-hour mode, so the label is removed from the layout with
                // GONE.
                if (amPmText != null)
                    amPmText.setVisibility(View.GONE);
            }
        } else {
            if (timeText != null) {
                StringBuilder timeString12 = new StringBuilder();

                // Calendar.HOUR runs 0 to 11 and AM_PM tells morning from afternoon. For example,
                // 00:30 gives HOUR 0, shown as "12:30" AM, and 13:05 gives HOUR 1, shown as
                // "01:05" PM.
                int hours12HourFormat = calendar.get(Calendar.HOUR);
                int minutes12HourFormat = calendar.get(Calendar.MINUTE);
                int currentAmPm = calendar.get(Calendar.AM_PM);

                // Calendar.HOUR is 0 at noon and midnight
                if (hours12HourFormat == 0) {
                    hours12HourFormat = 12;
                }

                if (hours12HourFormat < 10) {
                    timeString12.append("0").append(hours12HourFormat);
                } else {
                    timeString12.append(hours12HourFormat);
                }
                if (minutes12HourFormat < 10) {
                    timeString12.append(":").append("0").append(minutes12HourFormat);
                } else {
                    timeString12.append(":").append(minutes12HourFormat);
                }

                // Made visible again in case an earlier 24-hour update hid it.
                if (amPmText != null)
                    amPmText.setVisibility(View.VISIBLE);
                if (currentAmPm == Calendar.PM) {
                    if (amPmText != null)
                        amPmText.setText("PM");
                } else {
                    if (amPmText != null)
                        amPmText.setText("AM");
                }

                timeText.setText(timeString12);
            }
        }
    }


    /**
     * Rebuilds the weekday strip, refreshes the clock, refetches weather every eleventh resume and
     * reapplies an active custom theme. Requires onCreateView to have bound dateText and
     * datesLayout, which are used here without checks.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Each Calendar starts at the current instant and is then shifted by whole days, keeping
        // the time of day.
        Calendar calendar = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        Calendar theDayBeforeYesterday = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        Calendar theDayAfterTomorrow = Calendar.getInstance();
        Calendar threeDaysAgo = Calendar.getInstance();
        Calendar threeDaysFromNow = Calendar.getInstance();

        Date today = calendar.getTime();

        yesterday.add(Calendar.DAY_OF_MONTH, -1); // Subtract 1 day from today's date
        theDayBeforeYesterday.add(Calendar.DAY_OF_MONTH, -2); // Subtract 2 days from today's date
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3); // Subtract 3 days from today's date

        tomorrow.add(Calendar.DAY_OF_MONTH, 1); // Add 1 day to today's date
        theDayAfterTomorrow.add(Calendar.DAY_OF_MONTH, 2); // Add 2 days to today's date
        threeDaysFromNow.add(Calendar.DAY_OF_MONTH, 3); // Add 3 days to today's date

        // dayBeforeYesterday holds yesterday's date (one day back), and twoDaysAgo holds the date
        // two days back.
        Date dayBeforeYesterday = yesterday.getTime();
        Date twoDaysAgo = theDayBeforeYesterday.getTime();
        Date nextDay = tomorrow.getTime();
        Date afterTomorrow = theDayAfterTomorrow.getTime();
        Date daysAgo = threeDaysAgo.getTime();
        Date daysFromNow = threeDaysFromNow.getTime();

        // Today uses the full weekday name (EEEE) and the other six use the short form (EEE),
        // formatted in the default locale.
        String day = new SimpleDateFormat("EEEE").format(today.getTime());
        String nextDayName = new SimpleDateFormat("EEE").format(nextDay.getTime());
        String dayAfterTomorrowName = new SimpleDateFormat("EEE").format(afterTomorrow.getTime());
        String yesterdayName = new SimpleDateFormat("EEE").format(dayBeforeYesterday.getTime());
        String theDayBeforeYesterdayName = new SimpleDateFormat("EEE").format(twoDaysAgo.getTime());
        String threeDaysAgoName = new SimpleDateFormat("EEE").format(daysAgo.getTime());
        String threeDaysFromNowName = new SimpleDateFormat("EEE").format(daysFromNow.getTime());

        new SimpleDateFormat("EEEE").format(today.getTime());
        // dateText shows the full month name followed by the day padded to two digits, so the
        // fifth appears as 05.
        String date = (String) DateFormat.format("dd", today);
        String monthString = (String) DateFormat.format("MMMM", today);
        String.valueOf(calendar.get(Calendar.YEAR));

        dateText.setGravity(Gravity.CENTER);

        dateText.setText(monthString + " " + date);

        // Ordered from three days ago to three days ahead, so index 3 is always today.
        ArrayList<String> dayNames = new ArrayList<>();
        dayNames.add(threeDaysAgoName);
        dayNames.add(theDayBeforeYesterdayName);
        dayNames.add(yesterdayName);
        dayNames.add(day);
        dayNames.add(nextDayName);
        dayNames.add(dayAfterTomorrowName);
        dayNames.add(threeDaysFromNowName);

        // Cleared first so repeated resumes replace the strip instead of appending seven more
        // entries each time.
        datesLayout.removeAllViews();
        datesLayout.setOnClickListener(new WidgetClickListener2(this , 0));
        
        for (int i = 0; i < dayNames.size(); i++) {
            String currentDate = dayNames.get(i);
            TextView dateTextView = new TextView(context);
            dateTextView.setText(currentDate);
            dateTextView.setTypeface(AppUtils.getAppTypeface(context));
            dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // The margin is 1% of screen width by integer division, e.g. 1080 px gives 10 px on
            // every side.
            int margin = screenWidth / 100;

            params.setMargins(margin, margin, margin, margin);

            dateTextView.setLayoutParams(params);

            datesLayout.addView(dateTextView);


            // Emphasis falls off from the centre, overriding the 20sp set above. Today (3) gets
            // the accent colour at 16sp and neighbours (2, 4) get 14sp at 0.8 alpha. Next come (1,
            // 5) at 12sp and 0.7, and the ends (0, 6) at 10sp and 0.5.
            if (i == 3) {
                dateTextView.setTextColor(AppUtils.getColor2(context));
                dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                dateTextView.setShadowLayer(15, 0, 0, AppUtils.getColor2(context));
            } else {
                dateTextView.setTextColor(Color.parseColor("#99efefef"));
                dateTextView.setShadowLayer(15, 0, 0, AppUtils.getColor2(context));
            }

            if (i == 0 || i == 6) {
                dateTextView.setAlpha(0.5f);
                dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
            if (i == 1 || i == 5) {
                dateTextView.setAlpha(0.7f);
                dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            if (i == 2 || i == 4) {
                dateTextView.setAlpha(0.8f);
                dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

        }

        // Any running animator is cancelled and translations are zeroed, so the work posted to the
        // strip's message queue starts from a neutral layout.
        if (datesLayout != null && datesLayout.getChildCount() != 0) {
            resetDateAnimations();
            datesLayout.post(new WidgetCallback(this , 0));
        }

        updateTime(context);

        // The counter is pre-incremented, so resumes 1 to 10 only count; the 11th fetches weather
        // and resets the counter to 0.
        if (++updateCounter > 10) {
            updateCounter = 0;
            AppUtils.getWeatherCity(context);
            fetchWeather(context);

        }

        // A null id or either of the two default ids means no custom theme, so refreshViews is
        // skipped here.
        String currentThemeId = AppUtils.getSavedThemeId(context);
        if (currentThemeId != null && !currentThemeId.equals("default") && !currentThemeId.equals("default_theme")) {
            if (ThemeManager.getInstance(context).isCustomThemeActive()) {
                refreshViews();
            }
        }
    }

    /**
     * Restyles the text views and sets the battery wave and label from the current capacity, then
     * themes the backgrounds. A custom id with an active custom theme loads its assets and
     * returns. A custom id without an active theme returns untouched. No custom id falls through
     * to the default tinting below.
     */
    public final void refreshViews() {
        AppUtils.getAppTypeface(context);
        Color.parseColor("#99efefef");
        AppUtils.getColor2(context);
        AppUtils.applyGlobalTextStyle(context, timeText);
        AppUtils.applyGlobalTextStyle(context, tempText);
        AppUtils.applyGlobalTextStyle(context, unitText);
        AppUtils.applyGlobalTextStyle(context, batteryPercentText);
        AppUtils.applyGlobalTextStyle(context, dateText);
        AppUtils.applyGlobalTextStyle(context, cityText);
        AppUtils.applyGlobalTextStyle(context, amPmText);
        if (waveLoadingView != null) {
            // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a percentage, shown on the
            // wave and after the battery label as "N%".
            int batLevel = ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                    .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            waveLoadingView.setProgressValue(batLevel);
            batteryPercentText.setText(context.getString(R.string.battery_str) + " " + batLevel + "%");
        }
        
        String widgetTId = AppUtils.getSavedThemeId(context);
        boolean hasCustom = widgetTId != null && !widgetTId.equals("default") && !widgetTId.equals("default_theme");
        
        if (!hasCustom || !ThemeManager.getInstance(context).isCustomThemeActive()) {
            if (hasCustom) return;
        } else {
            Theme theme = ThemeManager.getInstance(context).getCurrentTheme();
            Theme.ThemeAssets assets = theme.assets;
            // Each asset is applied only when present, so a theme missing one leaves that view's
            // current background in place.
            if (assets.widgetLegacyTimeBg != null) ThemeManager.loadImageToBackground(context, assets.widgetLegacyTimeBg, timeLayout);
            if (assets.widgetLegacyTimeCircle != null) ThemeManager.loadImageToBackground(context, assets.widgetLegacyTimeCircle, timeCircleView);
            if (assets.widgetLegacyDateBg != null) ThemeManager.loadImageToBackground(context, assets.widgetLegacyDateBg, datesLayout);
            if (assets.widgetLegacyWeatherBg != null) ThemeManager.loadImageToBackground(context, assets.widgetLegacyWeatherBg, weatherLayout);
            if (assets.widgetLegacyMainBg != null && mainBgView != null) ThemeManager.loadImage(context, assets.widgetLegacyMainBg, mainBgView);
            return;
        }

        if (datesLayout != null) {
            // For the default look, fixed drawables are tinted with MULTIPLY: the strip by color1
            // and its arrow by color2, each passed through scaleColor with 0.6.
            datesLayout.setBackgroundResource(R.drawable.days_lay_back);
            if (datesLayout.getBackground() != null) datesLayout.getBackground().setColorFilter(AppUtils.scaleColor(0.6f, AppUtils.getColor1(context)), PorterDuff.Mode.MULTIPLY);
        }
        if (datesLayout2 != null) {
            datesLayout2.setBackgroundResource(R.drawable.days_lay_arrow);
            if (datesLayout2.getBackground() != null) datesLayout2.getBackground().setColorFilter(AppUtils.scaleColor(0.6f, AppUtils.getColor2(context)), PorterDuff.Mode.MULTIPLY);
        }
        // These tint the layouts' existing backgrounds rather than replacing them.
        if (timeLayout != null && timeLayout.getBackground() != null) timeLayout.getBackground().setColorFilter(AppUtils.getColor1(context), PorterDuff.Mode.MULTIPLY);
        if (timeCircleView != null && timeCircleView.getBackground() != null) timeCircleView.getBackground().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
        
        // Clears the main background and image so a previously loaded custom-theme picture does
        // not remain in default mode.
        if (mainLayout != null) mainLayout.setBackground(null);
        if (mainBgView != null) mainBgView.setImageDrawable(null);
    }

    /**
     * Cancels the strip animator and moves each date view back to zero translation. Called from
     * onPause, and from onResume before new strip work is posted.
     */
    public final void resetDateAnimations() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (datesLayout != null) {
            for (int i = 0; i < datesLayout.getChildCount(); i++) {
                View child = datesLayout.getChildAt(i);
                child.setTranslationX(0);
                child.setTranslationY(0);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Later lifecycle methods read this field, while receiver registration and removal use
        // requireContext().
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored in static fields, so the most recent fragment's onCreate sets them for all
        // instances.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container) {


        // With attachToRoot false, the fragment framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.time_weather_widget_legacy, container, false);

        BroadcastHub.getInstance(requireContext()).registerReceiver(themeReceiver, new IntentFilter("apply_theme_widget"));
        BroadcastHub.getInstance(requireContext()).registerReceiver(animationReceiver, new IntentFilter("restore_weather_widget_animations"));

        mainLayout = rootView.findViewById(R.id.mainLay);
        mainBgView = rootView.findViewById(R.id.widget_main_bg);
        timeText = rootView.findViewById(R.id.textView14);
        unitText = rootView.findViewById(R.id.textView2);
        dateText = rootView.findViewById(R.id.textView3);
        cityText = rootView.findViewById(R.id.city_text);
        tempText = rootView.findViewById(R.id.textView1);
        amPmText = rootView.findViewById(R.id.textView6);
        weatherLayout = rootView.findViewById(R.id.relativeLayout3);
        waveLoadingView = rootView.findViewById(R.id.waveLoadingView);

        batteryPercentText = rootView.findViewById(R.id.battery_percent_text);
        voltIcon = rootView.findViewById(R.id.volt_icon);
        utilIconLayout = rootView.findViewById(R.id.util_icon_4);
        fragmentContainer = rootView.findViewById(R.id.fragment_container);

        timeLayout = rootView.findViewById(R.id.time_lay);
        timeCircleView = rootView.findViewById(R.id.time_circle_in);
        datesLayout = rootView.findViewById(R.id.dates_lay);
        datesLayout2 = rootView.findViewById(R.id.dates_lay_2);

        // On tablets the clock and AM/PM label use larger fixed sizes of 35sp and 22sp.
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
            amPmText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        }


        // The strip height is 8% of screen height, e.g. 2400 px gives 192 px; the same params
        // object is set on both date layouts.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                screenHeight * 8 / 100
        );
        
        datesLayout.setLayoutParams(params);
        datesLayout2.setLayoutParams(params);

        // Runs after every view above is bound, and relies on the context stored in onAttach.
        refreshViews();

        updateTime(context);

        timer = new Timer();
        // ClockTask first runs after 500 ms, then every 1000 ms at a fixed rate; Timer runs it on
        // its own background thread, not the UI thread.
        timer.scheduleAtFixedRate(new ClockTask(2 , this), 500, 1000);

        waveLoadingView.setWaveColor(AppUtils.scaleColor(0.8f, AppUtils.getColor1(context)));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#222222"));
        // The corner radius is 3% of screen width by integer division, e.g. 1080 px gives 32 px.
        drawable.setCornerRadius(screenWidth * 3 / 100);

        waveLoadingView.setBackground(drawable);

        voltIcon.getDrawable().setColorFilter(Color.parseColor("#efefef"), PorterDuff.Mode.MULTIPLY);

        weatherLayout.setOnClickListener(new WidgetClickListener2(this , 1));

        utilIconLayout.setOnClickListener(new WidgetClickListener2(this , 2));

        timeLayout.setOnClickListener(new WidgetClickListener2(this , 3));

        // Until weather_city_fetch is true, the city is fetched once through WidgetCallback; after
        // that, cached values are shown. A cached "21//°c" splits into "21" and "°c". The "!"
        // default, or any string without "//", gives one part, so "!" is shown and a fresh fetch
        // starts.
        if (!MyApplication.getPreferences(context).getBoolean("weather_city_fetch", false)) {
            WeatherUtils.fetchCityOnce(context, new WidgetCallback(this , 1));
        } else {
            cityText.setText(AppUtils.getWeatherCity(context));
            String tempString = MyApplication.getPreferences(context).getString("weather_temp_text", "!");
            String[] parts = tempString.split("//");

            if (parts.length > 1) {
                // If the string contains "//", update the tempText and unitText views
                tempText.setText(parts[0]);
                unitText.setText(parts[1]);
            } else {
                tempText.setText("!");

                AppUtils.getWeatherCity(context);
                fetchWeather(context);
            }
        }

        // A no-argument Handler posts to the looper of the thread running onCreateView;
        // DelayedTask runs 3 s later.
        new Handler().postDelayed(new DelayedTask(this, 0), 3000);


        // Applies the clockAnim preference to the freshly bound clock circle.
        updateClockAnimation(context);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cancelling the timer stops further ClockTask runs once the view is destroyed. Errors
        // from unregistering are printed and swallowed so teardown continues.
        super.onDestroyView();
        if (timer != null)
            timer.cancel();

        try {
            BroadcastHub.getInstance(requireContext()).unregisterReceiver(themeReceiver);
            BroadcastHub.getInstance(requireContext()).unregisterReceiver(animationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        // Translations are reset before super.onPause, so the strip is neutral when onResume
        // rebuilds it.
        resetDateAnimations();
        super.onPause();
    }
}
