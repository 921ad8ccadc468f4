/*
 * Builds and runs a home-screen widget panel that shows the clock, weekday strip, weather,
 * battery, ringer mode, memory, storage and Bluetooth state. onCreateView inflates the layout,
 * binds the views to fields, attaches click and touch listeners, applies theme colours and any
 * custom theme images, fills the weekday strip, and posts two ClockTask runnables. onResume
 * refreshes the memory, storage and ringer readouts and registers battery and ringer receivers,
 * which onPause unregisters. The theme receiver is registered on BroadcastHub from onCreate to
 * onDestroy. Most instance methods read the context field, which is set in onAttach.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.Theme;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.utils.BoltWaveProgressView;
import zennotec.launcher.jarvis.utils.CircularVisualizerView;
import zennotec.launcher.jarvis.utils.VerticalArcProgressView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Several listeners and receivers are built with this fragment and a small integer code. Each
 * integer picks behaviour inside that helper class, so keep a code unchanged when moving a
 * listener to another view.
 */
public class HomeWidgetFragment extends BaseFragment {
    /**
     * Bound to the main looper, so the ClockTask posted on it runs on the UI thread. onDestroyView
     * removes refreshClockTask from this handler so it stops after the views are released.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ClockTask refreshClockTask;
    public CircularVisualizerView visualizerView;
    public ImageView timeCircleIcon;
    public TextView cityText, tempText, pmText, weatherDescText, humidityText, timeText, precipText, batteryText, stopWatchText, locationText, ringerText;
    public ImageView weatherIcon, widgetBackIcon, stopWatchResetIcon, stopWatchPlayPauseIcon, ringerNormalIcon, ringerVibrateIcon, ringerSilentIcon;
    public FrameLayout stopWatchResetArea, stopWatchPlayPauseArea;
    public AudioManager audioManager;
    public ImageView rainIcon, snowIcon, flagIcon;
    public ConstraintLayout ringerContainer;
    public BoltWaveProgressView boltWaveProgress;
    public VerticalArcProgressView arcProgress;
    public Handler dateHandler;
    public ClockTask dateTask;
    public TextView temperatureText;
    public LinearLayout weatherInfoContainer;
    public ImageView deviceTempIcon;
    public TextView deviceTempText, batteryPercentText, dataText;
    public ImageView wifiIcon, bluetoothIcon, dataIcon, memoryIcon, storageIcon, locationIcon;
    public TextView wifiText, bluetoothText, memoryText, storageText, batteryLabel;
    public LinearLayout bottomContainer, dayContainer;
    public RelativeLayout widgetContainer;
    public int screenWidth;
    public WidgetReceiver batteryReceiver;
    public WidgetReceiver ringerModeReceiver;
    public boolean ringerReceiverRegistered = false;
    /**
     * Created with the fragment and code 3. It is registered on BroadcastHub for
     * "apply_theme_widget" in onCreate and unregistered in onDestroy, so it spans the whole
     * fragment lifetime rather than one view.
     */
    public final WidgetReceiver themeReceiver = new WidgetReceiver(this, 3);

    /**
     * Set in onAttach. Only applyCustomBackgrounds and fetchWeather check it for null; every other
     * instance method assumes the fragment is attached.
     */
    public Context context;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * onDestroyView removes updateTask from it and resets updatePending.
     */
    public final Handler delayedHandlerInstance = new Handler();
    public boolean updatePending = false;
    public int tickCount = 0;
    public long lastUpdateMillis = 0;
    public long lastTickMillis = 0;

    public final UpdateTask updateTask = new UpdateTask(this);

    public boolean widgetVisible = false;

    /**
     * Registered for ACTION_BATTERY_CHANGED on every onResume and unregistered on every onPause,
     * so each resume must be matched by a pause.
     */
    public final WidgetReceiver batteryStatusReceiver = new WidgetReceiver(this, 0);

    /**
     * Counts resumes to throttle weather refreshes. On resumes 1 to 10 nothing happens; on the
     * 11th the count goes back to 0 and the city and weather are refreshed. So a refresh happens
     * on every eleventh resume.
     */
    public int resumeCount = 0;

    @Override
    public final void onResume() {
        super.onResume();
        resumeCount++;

        if (resumeCount > 10) {
            resumeCount = 0;
            AppUtils.getCityName(context);
            fetchWeather(context);
        }
        // Created and registered only when null. onPause unregisters it and sets it back to null,
        // so each resume registers a fresh instance exactly once.
        if (batteryReceiver == null) {
            batteryReceiver = new WidgetReceiver(this, 2);

            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            context.registerReceiver(batteryReceiver, filter);
        }
        // Reapplies custom theme colours and images on every resume, so a theme change made while
        // paused shows up when the widget returns.
        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            HomeWidgetFragment.this.applyThemeColors();
            HomeWidgetFragment.this.applyCustomBackgrounds();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        long total = memoryInfo.totalMem;
        long available = memoryInfo.availMem;
        long used = total - available;
        // Multiplying by 100 before dividing keeps integer precision, and the long type holds the
        // product. Example: total 4,000,000,000 and available 1,000,000,000 give used
        // 3,000,000,000 and 75 percent. A total of 0 yields 0 instead of a division by zero.
        int usedPercent = (total > 0) ? (int) ((used * 100) / total) : 0;

        String percentUsed = usedPercent + "% Used";
        // Skips the memory readout when the views are not bound yet.
        if (memoryIcon != null && memoryText != null) {
            memoryIcon.setImageResource(R.drawable.w_ram);
            memoryIcon.setColorFilter(AppUtils.getDullColor(context));

            memoryText.setText(percentUsed);
            // -1 is 0xFFFFFFFF, which is opaque white, the same as Color.WHITE used elsewhere.
            memoryText.setTextColor(-1);
            AppUtils.setGlow(memoryText, AppUtils.getHighlightColor(context));
        }
        try {
            File internalStorage = Environment.getDataDirectory();
            StatFs statFs = new StatFs(internalStorage.getPath());
            // Free bytes are available blocks times block size, divided by 1024³ to get gigabytes.
            // The 1024.0 literal makes the division floating-point. Example: 2,621,440 blocks of
            // 4096 bytes is 10,737,418,240 bytes, which formats as 10.0.
            double internalFree = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / (1024.0 * 1024 * 1024);

            File[] externalDirs = context.getExternalFilesDirs(null);
            // Index 0 of getExternalFilesDirs is the primary shared storage. A second entry exists
            // only for another volume such as an SD card, and it can be null when that volume is
            // not mounted, hence both checks.
            boolean hasSDCard = externalDirs.length > 1 && externalDirs[1] != null;

            String sdFreeStr = "No SD Card";
            if (hasSDCard) {
                StatFs sdStat = new StatFs(externalDirs[1].getPath());
                double sdFree = sdStat.getAvailableBlocksLong() * sdStat.getBlockSizeLong() / (1024.0 * 1024 * 1024);
                sdFreeStr = String.format("SD Free %.1f GB", sdFree);
            }

            // Produces text such as " Free 10.0 GB | SD Free 3.2 GB", leading space included.
            // String.format uses the default locale, so the decimal separator can be a comma.
            String internalFreeStr = String.format(" Free %.1f GB", internalFree);
            if (hasSDCard) {
                internalFreeStr = internalFreeStr + " | " + sdFreeStr;
            }
            setStorageText(internalFreeStr);

        } catch (Exception e) {
            setStorageText("Storage Error");
            e.printStackTrace();
        }

        // Uses audioManager, which is assigned in onCreateView, so this relies on the view having
        // been created before the first resume.
        updateRingerStatus();

        // Register receiver for ringer changes
        if (ringerModeReceiver == null) {
            ringerModeReceiver = new WidgetReceiver(this, 1);
        }
        // The flag keeps the ringer receiver from being registered twice. onPause clears it after
        // unregistering.
        if (!ringerReceiverRegistered) {
            context.registerReceiver(ringerModeReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
            ringerReceiverRegistered = true;
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(batteryStatusReceiver, filter);
    }

    /**
     * Every view is dereferenced without a null check, so call this only while the views from
     * onCreateView are bound. onDestroyView sets visualizerView and stopWatchText to null. Icons
     * get the dull colour as a filter; text is white with a glow in the highlight colour.
     */
    public final void applyThemeColors() {
        Typeface typeface = AppUtils.getTypeface(context);
        visualizerView.setHighlightColor(AppUtils.getHighlightColor(context));
        visualizerView.setDullColor(AppUtils.getDullColor(context));
        stopWatchText.setTextColor(Color.WHITE);
        Paint glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.OUTER));

        String themePack = AppUtils.getThemePack(context);
        // A null, "default" or "default_theme" pack tints the time circle with the highlight
        // colour. Any other pack clears the filter so the pack's own image keeps its colours.
        if (themePack == null || themePack.equals("default") || themePack.equals("default_theme")) {
            // Default theme ho toh tint lagao
            timeCircleIcon.setColorFilter(AppUtils.getHighlightColor(context), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Custom theme hai toh tint mat lagao
            timeCircleIcon.clearColorFilter();
        }
        // col, the dull colour, tints the status icons. tcol, the highlight colour, drives the
        // stopwatch icon tints and every glow below.
        int col = AppUtils.getDullColor(context);
        int tcol = AppUtils.getHighlightColor(context);
        batteryPercentText.setTextColor(Color.WHITE);
        temperatureText.setTextColor(Color.WHITE);
        batteryPercentText.setTypeface(typeface);
        wifiIcon.setColorFilter(col);
        bluetoothIcon.setColorFilter(col);
        deviceTempIcon.setColorFilter(col);
        dataIcon.setColorFilter(col);
        memoryIcon.setColorFilter(col);
        storageIcon.setColorFilter(col);
        locationIcon.setColorFilter(col);
        rainIcon.setColorFilter(col);
        snowIcon.setColorFilter(col);
        wifiText.setTextColor(-1);
        bluetoothText.setTextColor(-1);
        deviceTempText.setTextColor(-1);
        dataText.setTextColor(-1);
        memoryText.setTextColor(-1);
        deviceTempText.setTextColor(-1);
        storageText.setTextColor(-1);
        locationText.setTextColor(-1);
        //playpause
        stopWatchPlayPauseIcon.setColorFilter(tcol);
        stopWatchResetIcon.setColorFilter(tcol);
        tempText.setTextColor(Color.WHITE);
        cityText.setTextColor(Color.WHITE);
        weatherDescText.setTextColor(Color.WHITE);
        batteryText.setTextColor(Color.WHITE);
        timeText.setTextColor(Color.WHITE);
        pmText.setTextColor(Color.WHITE);
        ringerText.setTextColor(Color.WHITE);
        precipText.setTextColor(Color.WHITE);
        humidityText.setTextColor(Color.WHITE);
        AppUtils.setGlow(timeText, tcol);
        AppUtils.setGlow(pmText, tcol);
        AppUtils.setGlow(batteryText, tcol);
        AppUtils.setGlow(stopWatchText, tcol);
        AppUtils.setGlow(cityText, tcol);
        AppUtils.setGlow(weatherDescText, tcol);
        AppUtils.setGlow(humidityText, tcol);
        AppUtils.setGlow(precipText, tcol);
        AppUtils.setGlow(tempText, tcol);
        AppUtils.setGlow(ringerText, tcol);
        AppUtils.setGlow(dataText, tcol);
        AppUtils.setGlow(batteryLabel, tcol);
        AppUtils.setGlow(memoryText, tcol);
        AppUtils.setGlow(storageText, tcol);
        AppUtils.setGlow(deviceTempText, tcol);
        AppUtils.setGlow(wifiText, tcol);
        AppUtils.setGlow(bluetoothText, tcol);
        AppUtils.setGlow(locationText, tcol);
        AppUtils.setGlow(batteryPercentText, tcol);
        AppUtils.setGlow(temperatureText, tcol);
    }

    /**
     * In a custom theme, each asset is loaded only when both its path and its target view are
     * non-null, so a missing asset leaves that view as it was. Otherwise the four slots go back to
     * the bundled look.
     */
    public final void applyCustomBackgrounds() {
        // 1. Context check taaki app crash na ho
        if (context == null) return;

        // 2. Theme Manager se Active Image paths nikalo
        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            Theme.ThemeAssets assets = ThemeManager.getInstance(context).getCurrentTheme().assets;

            // ✅ Day Container (Isme clicks bhi hain, par image allow hogi)
            if (assets.widgetHomeDayContainer != null && dayContainer != null) {
                ThemeManager.loadImageToBackground(context, assets.widgetHomeDayContainer, dayContainer);
            }

            // ✅ Time Circle
            if (assets.widgetHomeTimeCircleIn != null && timeCircleIcon != null) {
                ThemeManager.loadImage(context, assets.widgetHomeTimeCircleIn, timeCircleIcon);
            }

            // ✅ Widget Back Icon
            if (assets.widgetHomeWidget3Back != null && widgetBackIcon != null) {
                ThemeManager.loadImage(context, assets.widgetHomeWidget3Back, widgetBackIcon);
            }

            // ✅ Bottom Container
            if (assets.widgetHomeBottomContainer != null && bottomContainer != null) {
                ThemeManager.loadImageToBackground(context, assets.widgetHomeBottomContainer, bottomContainer);
            }

        } else {
            // DEFAULT THEME CLEAR
            // Yahan clearColorFilter mat karna, sirf image remove karni hai

            if (widgetBackIcon != null) widgetBackIcon.setImageDrawable(null);

            // Restores the bundled circle image. The colour filter set by applyThemeColors stays
            // in place.
            if (timeCircleIcon != null) timeCircleIcon.setImageResource(R.drawable.time_circle_in);

            if (dayContainer != null) dayContainer.setBackground(null);

            if (bottomContainer != null) bottomContainer.setBackground(null);
        }
    }

    // Applies the app font to every TextView below the given view
    public static void applyFontToTextViews(Context context, View view) {
        // Recurses depth-first through every group, so nested TextViews at any depth get the font.
        // Leaves that are not TextViews are ignored.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFontToTextViews(context, group.getChildAt(i));
            }
        } else if (view instanceof TextView) {
           TextView tv = (TextView) view;
          AppUtils.applyFont(context, tv);
        }
    }

    // Flips the text view around its Y axis: out to 90 degrees, then back in from -90
    public static void flipText(TextView view) {
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(view, "rotationY", 0f, 90f);
        flipOut.setDuration(150);
        flipOut.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(view, "rotationY", -90f, 0f);
        flipIn.setDuration(150);
        flipIn.setInterpolator(new DecelerateInterpolator());
        // flipIn is not started here. It is handed to the listener on flipOut, so the turn back in
        // depends on that listener. If both run, the whole flip takes 300 ms.
        flipOut.addListener(new FlipListener(8, flipIn));
        flipOut.start();
    }

    @SuppressLint("DefaultLocale")
    public static String formatBytes(long bytes) {
        float kb = bytes / 1024f;
        float mb = kb / 1024f;
        float gb = mb / 1024f;
        if (gb >= 1) return String.format(Locale.US, "%.2f GB", gb);
        if (mb >= 1) return String.format(Locale.US, "%.2f MB", mb);
        return String.format(Locale.US, "%.2f KB", kb);
    }

    /**
     * Shows a focusable popup just below the anchor, horizontally centred on it. The settings
     * button runs onSettingsClick and then closes the popup, so the callback must not be null.
     */
    public static void showStatusPopup(
            View anchor,
            Context context,
            String statusText,
            Runnable onSettingsClick
    ) {
        View popupView = LayoutInflater.from(context)
                .inflate(R.layout.layout_status_popup, null);

        PopupWindow popup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // A background drawable is set, transparent here, so the popup can be dismissed by touches
        // outside it along with setOutsideTouchable.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setElevation(20);

        TextView statusInfo = popupView.findViewById(R.id.text_status_info);
        statusInfo.setText(statusText);

        TextView openSettings = popupView.findViewById(R.id.btn_open_settings);

        // 🎨 Theme colors
        int theme = AppUtils.getAccentColor(context, 1f);
        openSettings.setTextColor(theme);

        openSettings.setOnClickListener(v -> {
            onSettingsClick.run();
            popup.dismiss();
        });

        Typeface typeface = AppUtils.getTypeface(context);
        statusInfo.setTypeface(typeface);
        openSettings.setTypeface(typeface);

        //popup open animation (smooth)
        popupView.setScaleX(0.7f);
        // The entrance animation starts from 70% scale and full transparency and grows to full
        // size and opacity over 200 ms.
        popupView.setScaleY(0.7f);
        popupView.setAlpha(0f);
        popupView.animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(200)
                .setInterpolator(new android.view.animation.DecelerateInterpolator())
                .start();

        // 📍 Icon ke neeche show
        popupView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        );

        // The view is measured with UNSPECIFIED specs because it has not been laid out yet, and
        // its width would otherwise read as 0. This measured width is needed to centre the popup.
        int popupWidth = popupView.getMeasuredWidth();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Uses screen coordinates to match showAtLocation with NO_GRAVITY. Example: an anchor at
        // x=100 with width 80 and a popup 200 wide gives x = 100 + 40 − 100 = 40. y is the
        // anchor's bottom edge.
        int x = location[0] + anchor.getWidth() / 2 - popupWidth / 2;
        int y = location[1] + anchor.getHeight();

        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public final void fetchWeather(Context context) {
        // A null timeText means the view has not been created, so no fetch is started. The
        // callback keeps a reference to this fragment and the passed context.
        if (context == null || timeText == null) return;

        WeatherUtils.fetchWeather(context, "en", false, new WeatherFetchCallback(this, context, 20, false));
    }

    /**
     * Sets the icon and text in both states. An inactive state shows a translucent icon filter and
     * dimmed text and removes any shadow layer. An active state restores the dull icon tint, white
     * text and the highlight glow.
     */
    public final void setBluetoothStatus(int iconRes, String text, boolean isInactive) {
        if (bluetoothIcon == null || bluetoothText == null) return;

        bluetoothIcon.setImageResource(iconRes);
        bluetoothText.setText(text);

        if (isInactive) {
            bluetoothIcon.setColorFilter(Color.parseColor("#90000000"));
            bluetoothText.setTextColor(Color.parseColor("#60FFFFFF"));
            bluetoothText.setShadowLayer(0f, 0f, 0f, 0);
        } else {
            bluetoothIcon.setColorFilter(AppUtils.getDullColor(context));
            bluetoothText.setTextColor(-1);
           AppUtils.setGlow(bluetoothText, AppUtils.getHighlightColor(context));
        }
    }

    public final void updateRingerStatus() {
        // All three icons are first reset to half alpha with no filter or background, so only the
        // current mode ends up highlighted. A mode outside the three cases leaves all icons dimmed
        // and ringerText unchanged.
        int mode = audioManager.getRingerMode();

        ringerNormalIcon.setAlpha(0.5f);
        ringerVibrateIcon.setAlpha(0.5f);
        ringerSilentIcon.setAlpha(0.5f);

        ringerNormalIcon.clearColorFilter();
        ringerNormalIcon.setBackground(null);
        ringerVibrateIcon.clearColorFilter();
        ringerVibrateIcon.setBackground(null);
        ringerSilentIcon.clearColorFilter();
        ringerSilentIcon.setBackground(null);

        switch (mode) {
            case AudioManager.RINGER_MODE_NORMAL:
                ringerNormalIcon.setAlpha(1f);
                ringerNormalIcon.setColorFilter(AppUtils.getHighlightColor(context), PorterDuff.Mode.SRC_ATOP);
                ringerText.setText("Sound: " + getString(R.string.normal_text));
                break;

            case AudioManager.RINGER_MODE_VIBRATE:
                ringerVibrateIcon.setAlpha(1f);
                ringerVibrateIcon.setColorFilter(AppUtils.getHighlightColor(context), PorterDuff.Mode.SRC_ATOP);
                ringerText.setText("Sound: " + getString(R.string.vibrate_text));
                break;

            case AudioManager.RINGER_MODE_SILENT:
                ringerSilentIcon.setAlpha(1f);
                ringerSilentIcon.setColorFilter(AppUtils.getHighlightColor(context), PorterDuff.Mode.SRC_ATOP);
                ringerText.setText("Sound: " + getString(R.string.silent_text));
                break;
        }
    }

    /**
     * Returns without effect until the storage views are bound. This lets onResume call it safely
     * from both the success path and the error path.
     */
    public final void setStorageText(String msg) {
        if (storageIcon == null || storageText == null) return;

        storageIcon.setImageResource(R.drawable.w_storage);
        storageIcon.setColorFilter(AppUtils.getDullColor(context));

        storageText.setText(msg);
        storageText.setTextColor(-1);
        AppUtils.setGlow(storageText, AppUtils.getHighlightColor(context));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for the methods that run before or outside the view lifecycle. screenWidth, read
        // below, later sizes the weekday badge stroke and corners.
        this.context = context;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy. requireContext throws if the fragment is not
        // attached, which cannot happen after onAttach.
        BroadcastHub.getInstance(requireContext())
                .registerReceiver(themeReceiver, new IntentFilter("apply_theme_widget"));
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForColorStateLists"})
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.widget_layout, container, false);
        // The AudioManager obtained here is what updateRingerStatus reads on every resume.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        TextView dateText = view.findViewById(R.id.text_date);
        rainIcon = view.findViewById(R.id.image_rain);
        snowIcon = view.findViewById(R.id.image_snow);
        flagIcon = view.findViewById(R.id.flagIcon);

        temperatureText = view.findViewById(R.id.text_celcius);
        LinearLayout locationLay = view.findViewById(R.id.locationLay);
        dayContainer = view.findViewById(R.id.day_container);
        timeText = view.findViewById(R.id.text_time);
        pmText = view.findViewById(R.id.text_pm);
        LinearLayout lay_stopwatch = view.findViewById(R.id.lay_stopwatch);
        visualizerView = view.findViewById(R.id.visualizerView);
        timeCircleIcon = view.findViewById(R.id.time_circle_in);
        weatherInfoContainer = view.findViewById(R.id.weather_info_container);
        cityText = view.findViewById(R.id.text_city);
        tempText = view.findViewById(R.id.text_temp);
        weatherDescText = view.findViewById(R.id.text_weather_desc);
        weatherIcon = view.findViewById(R.id.weatherIcon);
        humidityText = view.findViewById(R.id.text_humidity);
        precipText = view.findViewById(R.id.text_precip);
        LinearLayout status_bar_container = view.findViewById(R.id.status_bar_container);
        widgetBackIcon = view.findViewById(R.id.widget_3_back);
        bottomContainer = view.findViewById(R.id.bottom_container);
        widgetContainer = view.findViewById(R.id.widget_container);

        batteryText = view.findViewById(R.id.text_battery);
        wifiIcon = view.findViewById(R.id.image_wifi);       // WiFi icon
        wifiText = view.findViewById(R.id.text_wifi);
        bluetoothIcon = view.findViewById(R.id.image_bluetooth);
        deviceTempIcon = view.findViewById(R.id.image_device_temp);
        bluetoothText = view.findViewById(R.id.text_bluetooth);
        deviceTempText = view.findViewById(R.id.text_device_temp);
        dataIcon = view.findViewById(R.id.image_data);
        dataText = view.findViewById(R.id.text_data);
        memoryIcon = view.findViewById(R.id.image_memory);
        memoryText = view.findViewById(R.id.text_memory);
        storageIcon = view.findViewById(R.id.image_storage);
        storageText = view.findViewById(R.id.text_storage);
        locationIcon = view.findViewById(R.id.image_location);
        locationText = view.findViewById(R.id.text_location);
        batteryLabel = view.findViewById(R.id.battery_text);
        stopWatchText = view.findViewById(R.id.stopWatchText);
        stopWatchResetIcon = view.findViewById(R.id.stopWatchReset);
        stopWatchPlayPauseIcon = view.findViewById(R.id.stopWatchPlayPause);
        stopWatchResetArea = view.findViewById(R.id.stopWatchResetClick);
        stopWatchPlayPauseArea = view.findViewById(R.id.stopWatchPlayPauseClick);
        boltWaveProgress = view.findViewById(R.id.boltWave);
        arcProgress = view.findViewById(R.id.verticalArcProgress);
        batteryPercentText = view.findViewById(R.id.battery_percent_text);
        ringerNormalIcon = view.findViewById(R.id.image1);
        ringerVibrateIcon = view.findViewById(R.id.image2);   // vibrate icon
        ringerSilentIcon = view.findViewById(R.id.image3);    // silent icon
        ringerText = view.findViewById(R.id.ringer_text);     // ringer text
        ringerContainer = view.findViewById(R.id.ringer_container);
        FrameLayout wifiClickArea = view.findViewById(R.id.wifi_click_area);
        FrameLayout bluetoothClickArea = view.findViewById(R.id.bluetooth_click_area);
        FrameLayout dataClickArea = view.findViewById(R.id.data_click_area);
        LinearLayout memoryClickArea = view.findViewById(R.id.memory_click_area);
        LinearLayout storageClickArea = view.findViewById(R.id.storage_click_area);
        LinearLayout deviceTemp = view.findViewById(R.id.device_temp_click_area);
        FrameLayout locationClickArea = view.findViewById(R.id.location_click_area);
        // Each integer code passed to these listeners selects the action for that area. The same
        // listener class serves several views.
        storageClickArea.setOnClickListener(new ClockOptionClickListener(this, 3));
        memoryClickArea.setOnClickListener(new ClockOptionClickListener(this, 4));
        deviceTemp.setOnClickListener(new ClockOptionClickListener(this, 5));
        dayContainer.setOnClickListener(new HomeClickListener(this, 0));
        arcProgress.setOnTouchListener(new ArcTouchListener(2, this));
        stopWatchPlayPauseArea.setOnClickListener(new ClockOptionClickListener(this, 0));

        stopWatchPlayPauseIcon.setColorFilter(AppUtils.getHighlightColor(context));
        stopWatchResetArea.setOnClickListener(new ClockOptionClickListener(this, 1));
        timeText.setOnClickListener(new ClockOptionClickListener(this, 2));

        ringerContainer.setOnClickListener(new HomeClickListener(this, 1));
        weatherInfoContainer.setOnClickListener(new HomeClickListener(this, 2));

        RelativeLayout widgetRoot = widgetContainer;
        // Fonts are applied to the whole widget before applyThemeColors, which sets a typeface
        // again on batteryPercentText.
        applyFontToTextViews(context, widgetRoot);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // A null default adapter means the device has no Bluetooth hardware, so the widget shows
        // "Not Supported" in the inactive style.
        if (bluetoothAdapter == null) {
            setBluetoothStatus(R.drawable.w_blue_off, "Not Supported", true);

        } else if (bluetoothAdapter.isEnabled()) {
            setBluetoothStatus(R.drawable.w_bluetooth, getString(R.string.bluetooth_connected), false);
        } else {
            setBluetoothStatus(R.drawable.w_blue_off, getString(R.string.bluetooth_off), true);
        }
        applyThemeColors();
        applyCustomBackgrounds();
        Typeface typeface = AppUtils.getTypeface(context);

        // Get current day of week (Calendar.DAY_OF_WEEK starts from 1 for SUNDAY)
        int todayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        // Day view IDs from left to right
        String[] dayContainerIds = {
                "day_sun", "day_mon", "day_tue", "day_wed",
                "day_thu", "day_fri", "day_sat"
        };

        //  map for 7 days, indexed from Sunday (Locale-based)
        String[] dayNames = new String[7];
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        // Moves the calendar to Sunday of the current week. The loop then steps one day at a time
        // to collect seven locale-based abbreviations in upper case, ordered Sunday first to match
        // dayContainerIds.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        for (int i = 0; i < 7; i++) {
            dayNames[i] = dayNameFormat.format(cal.getTime()).toUpperCase();
            cal.add(Calendar.DATE, 1);
        }

        // Loop and assign values
        for (int i = 0; i < dayContainerIds.length; i++) {
            // Views are looked up by resource name at runtime. A name with no matching id yields
            // 0, and findViewById then returns null, which the next check skips.
            int id = view.getResources().getIdentifier(dayContainerIds[i], "id", view.getContext().getPackageName());
            TextView dayTextView = view.findViewById(id);
            if (dayTextView != null) {
                dayTextView.setTypeface(typeface);
                dayTextView.setText(dayNames[i]);
                GradientDrawable gradientDrawable = new GradientDrawable();
                int strokeColor = AppUtils.getDullColor(context);
                int bgColor = AppUtils.withAlpha(0.1f, AppUtils.getDullColor(context));  // Slightly transparent for glass look
                // Both values use integer division and are pixel counts. Example: a width of 1080
                // gives a stroke of 1 and a corner radius of 2.0. Any width under 600 gives a
                // stroke of 0.
                int strokeWidthDp = screenWidth / 600;
                float cornerRadiusDp = screenWidth / 500;

                gradientDrawable.setStroke(strokeWidthDp, strokeColor);
                gradientDrawable.setColor(bgColor);
                gradientDrawable.setCornerRadius(cornerRadiusDp);
                // Both branches set the same alpha, colour and shadow. Today is told apart only by
                // the bordered background assigned below.
                if (i + 1 == todayIndex) {
                    dayTextView.setShadowLayer(15.0f, 0, 0, AppUtils.getHighlightColor(context));
                    dayTextView.setAlpha(1.0f); // Highlighted
                    dayTextView.setTextColor(Color.WHITE);
                } else {
                    dayTextView.setAlpha(1.0f);
                    dayTextView.setTextColor(Color.WHITE);
                    dayTextView.setShadowLayer(15.0f, 0, 0, AppUtils.getHighlightColor(context));
                }

                // Only today's badge gets the drawable. Every other day has its background
                // cleared.
                dayTextView.setBackground(i + 1 == todayIndex ? gradientDrawable : null);
            }
        }

        // The reference is kept so onDestroyView can remove this runnable from mainHandler.
        mainHandler.post(refreshClockTask = new ClockTask(this, 2));
        // The "weather_city_fetch" preference decides the path. When it is false, the city is
        // fetched once through the callback. Otherwise the saved city, description and temperature
        // are shown immediately and a fresh fetch follows.
        if (!MyApplication.getPrefs(context).getBoolean("weather_city_fetch", false)) {
            // First time ever, fetch once
            WeatherUtils.fetchCityOnce(context, new CityFetchCallback(this, 0));
        } else {
            // City already fetched in a previous session
            cityText.setText(AppUtils.getCityName(context));

            weatherDescText.setText(MyApplication.getPrefs(context).getString("weather_desc_text", "!"));
            // The saved temperature holds two parts joined by "//". Example: "A//B" splits into
            // "A" for tempText and "B" for temperatureText. The default "!" has only one part, so
            // the else branch shows "!" and leaves temperatureText unchanged.
            String[] parts = MyApplication.getPrefs(context).getString("weather_temp_text", "!").split("//");
            if (parts.length > 1) {
                tempText.setText(parts[0]);
                temperatureText.setText(parts[1]);
                AppUtils.getCityName(context);
                fetchWeather(context);
            } else {
                tempText.setText("!");
                AppUtils.getCityName(context);
                fetchWeather(context);
            }

        }
        Calendar calendar = Calendar.getInstance();

        // Until the stopwatch is used, stopWatchText shows the month abbreviation and the
        // two-digit day.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
        String date = sdf.format(calendar.getTime());
        stopWatchText.setText(date);

        // The no-argument Handler uses the current thread's looper. The task reference is kept so
        // onDestroyView can remove it.
        dateHandler = new Handler();
        dateHandler.post(dateTask = new ClockTask(this, 1));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Unregistering is wrapped so an exception here is only logged and does not interrupt
        // destruction.
        try {
            BroadcastHub.getInstance(context)
                    .unregisterReceiver(themeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Both clock runnables and the pending updateTask are removed before the views are
        // released, so a queued tick does not touch views after they are set to null.
        if (refreshClockTask != null)
            mainHandler.removeCallbacks(refreshClockTask);

        if (dateHandler != null)
            dateHandler.removeCallbacks(dateTask);

        delayedHandlerInstance.removeCallbacks(updateTask);
        updatePending = false;

        // release view references
        visualizerView = null;

        stopWatchText = null;
        stopWatchPlayPauseIcon = null;
        stopWatchResetIcon = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // batteryReceiver is set to null after unregistering so the next onResume registers a new
        // one.
        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        // Unregistered without a check, so this relies on the matching onResume having registered
        // it. Unregistering a receiver that is not registered throws IllegalArgumentException.
        context.unregisterReceiver(batteryStatusReceiver);

        // Checking the flag avoids unregistering twice. Clearing it lets the next onResume
        // register the receiver again.
        if (ringerModeReceiver != null && ringerReceiverRegistered) {
            context.unregisterReceiver(ringerModeReceiver);
            ringerReceiverRegistered = false;
        }
    }
}
