/*
 * Handles taps on clock-widget controls, and the action code fixed at construction picks the
 * behaviour. Codes 0 and 1 drive a stopwatch by editing shared timing fields on the owning
 * fragment and deferring work by 150 ms through a Handler. Code 2 opens a popup for choosing
 * 12-hour or 24-hour time. Codes 3 and 4 report storage and memory, and any other code reports
 * battery details. Each report branch builds a text message and hands it to the fragment's status
 * popup with a follow-up action that carries its own code.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.utils.CircularVisualizerView;

import java.io.File;
import java.util.Calendar;

public final class ClockOptionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 4 each pick a specific control, and every other value
     * falls through to the battery report.
     */
    public final int action;
    public final HomeWidgetFragment owner;

    public ClockOptionClickListener(HomeWidgetFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        HomeWidgetFragment fragment;
        Context context;
        switch (action) {
            case 0:
                fragment = owner;
                // updatePending true means the stopwatch is counting. Pausing adds the time since
                // the last tick to lastUpdateMillis so the accumulated total is kept. Example:
                // lastTickMillis 10000 and now 12500 add 2500 ms.
                if (fragment.updatePending) {
                    fragment.updatePending = false;
                    long elapsed = System.currentTimeMillis() - fragment.lastTickMillis;
                    fragment.lastUpdateMillis += elapsed;
                    ImageView imageView = fragment.stopWatchPlayPauseIcon;
                    // The icon, context and text fields can be null, so each use is guarded.
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.play_arrow_24dp_e3e3e3_fill0_wght400_grad0_opsz24);
                    }
                    context = fragment.context;
                    if (context != null) {
                        Toast.makeText(context, fragment.getString(R.string.stopwatch_paused), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // When the stopwatch is not counting, the fragment task is deferred by 150 ms
                    // while the text flip starts immediately.
                    new Handler().postDelayed(new FragmentTask(fragment, 0), 150L);
                    HomeWidgetFragment.flipText(fragment.stopWatchText);
                }
                return;
            case 1:
                fragment = owner;
                // Reset clears the running flag, the tick counter and the accumulated time before
                // the display is refreshed, so no stale time carries over.
                fragment.updatePending = false;
                fragment.tickCount = 0;
                fragment.lastUpdateMillis = 0L;
                TextView textView = fragment.stopWatchText;
                if (textView != null) {
                    textView.setText("00:00:00");
                }
                CircularVisualizerView visualizer = fragment.visualizerView;
                if (visualizer != null) {
                    visualizer.setCurrentIndex(-1);
                }
                ImageView imageView = fragment.stopWatchPlayPauseIcon;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.play_arrow_24dp_e3e3e3_fill0_wght400_grad0_opsz24);
                }
                // The current time is captured before the 150 ms delay and passed, with 12 and
                // false, into the deferred RecreateRunnable.
                Calendar now = Calendar.getInstance();
                HomeWidgetFragment.flipText(fragment.stopWatchText);
                new Handler().postDelayed(new RecreateRunnable(fragment, now, 12, false), 150L);
                return;
            case 2:
                fragment = owner;
                context = fragment.context;
                // widgetVisible is read as the 24-hour setting and decides which radio button
                // starts checked.
                boolean is24Hour = fragment.widgetVisible;
                ClockFormatCallback formatCallback = new ClockFormatCallback(fragment);
                View popupView = LayoutInflater.from(context).inflate(zennotec.launcher.jarvis.R.layout.popup_clock_format, null);
                // The final true makes the popup focusable, so it takes input while shown.
                PopupWindow popup = new PopupWindow(popupView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
                Typeface typeface = AppUtils.getAppTypeface(context);
                RadioButton radio12 = popupView.findViewById(zennotec.launcher.jarvis.R.id.radio_12);
                RadioButton radio24 = popupView.findViewById(zennotec.launcher.jarvis.R.id.radio_24);
                TextView openClock = popupView.findViewById(zennotec.launcher.jarvis.R.id.openClock);
                openClock.setTextColor(AppUtils.getDimmedColor(context, 1f));
                openClock.setTypeface(typeface);
                radio12.setTypeface(typeface);
                radio24.setTypeface(typeface);
                if (is24Hour) {
                    radio24.setChecked(true);
                } else {
                    radio12.setChecked(true);
                }
                // Both radio buttons share one callback; code 0 goes to the 24-hour button and
                // code 1 to the 12-hour button.
                radio24.setOnClickListener(new ClockFormatClickListener(context, formatCallback, 0));
                radio12.setOnClickListener(new ClockFormatClickListener(context, formatCallback, 1));
                openClock.setOnClickListener(new DialogActionListener(context, 8, popup));
                popup.setBackgroundDrawable(ResourceIcons.getDrawable(context, zennotec.launcher.jarvis.R.drawable.bg_popup));
                popup.setOutsideTouchable(true);
                popup.setElevation(12f);
                // Shown as a drop-down under the tapped view, shifted 8 pixels up.
                popup.showAsDropDown(view, 0, -8);
                return;
            case 3:
                fragment = owner;
                // Storage figures come from the volume that holds the app's private files
                // directory. Used space is total minus free, so 64 GB total and 20 GB free give 44
                // GB used.
                File internal = fragment.context.getFilesDir();
                long total = internal.getTotalSpace();
                long free = internal.getFreeSpace();
                StringBuilder sb = new StringBuilder();
                sb.append(fragment.getString(zennotec.launcher.jarvis.R.string.internal_storage_header));
                sb.append(fragment.getString(zennotec.launcher.jarvis.R.string.total_prefix)).append(HomeWidgetFragment.formatBytes(total)).append("\n");
                sb.append(fragment.getString(zennotec.launcher.jarvis.R.string.used_prefix)).append(HomeWidgetFragment.formatBytes(total - free)).append("\n");
                sb.append(fragment.getString(zennotec.launcher.jarvis.R.string.free_prefix)).append(HomeWidgetFragment.formatBytes(free)).append("\n");
                String msg = sb.toString();
                // The StatusPopupAction code differs per report: 3 for storage, 1 for RAM and 2
                // for battery.
                HomeWidgetFragment.showStatusPopup(view, fragment.context, msg, new StatusPopupAction(fragment, 3));
                return;
            case 4:
                fragment = owner;
                ActivityManager am = (ActivityManager) fragment.context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                // getMemoryInfo fills mi in place. Used RAM is totalMem minus availMem, and
                // lowMemory picks the yes or no string.
                am.getMemoryInfo(mi);
                long totalMem = mi.totalMem;
                long avail = mi.availMem;
                String ramMessage = fragment.getString(zennotec.launcher.jarvis.R.string.ram_total_prefix) + HomeWidgetFragment.formatBytes(totalMem) + "\n" +
                        fragment.getString(zennotec.launcher.jarvis.R.string.ram_used_prefix) + HomeWidgetFragment.formatBytes(totalMem - avail) + "\n" +
                        fragment.getString(zennotec.launcher.jarvis.R.string.ram_free_prefix) + HomeWidgetFragment.formatBytes(avail) + "\n" +
                        fragment.getString(zennotec.launcher.jarvis.R.string.ram_low_mem_warning) + fragment.getString(mi.lowMemory ? zennotec.launcher.jarvis.R.string.yes : zennotec.launcher.jarvis.R.string.no);
                HomeWidgetFragment.showStatusPopup(view, fragment.context, ramMessage, new StatusPopupAction(fragment, 1));
                return;
            default:
                fragment = owner;
                // Registering a null receiver for the sticky battery broadcast returns the last
                // battery intent without subscribing; null means no such intent was available.
                Intent batteryIntent = fragment.context.registerReceiver(null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                String batteryMessage;
                if (batteryIntent == null) {
                    batteryMessage = "Battery info not available";
                } else {
                    int level = batteryIntent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
                    int scale = batteryIntent.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
                    // Level is divided by scale, so level 45 of scale 50 gives 90.0. It is later
                    // cast to int, which truncates any fraction.
                    float batteryPct = (level / (float) scale) * 100f;

                    int status = batteryIntent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1);
                    // Only charging and full are named; discharging, unknown and a missing status
                    // all read as Not Charging.
                    String statusText = status == android.os.BatteryManager.BATTERY_STATUS_CHARGING ? "Charging"
                            : status == android.os.BatteryManager.BATTERY_STATUS_FULL ? "Full"
                            : "Not Charging";

                    int temperatureRaw = batteryIntent.getIntExtra(android.os.BatteryManager.EXTRA_TEMPERATURE, -1);
                    // The temperature extra is in tenths of a degree Celsius: 315 becomes 31.5 °C,
                    // then 88.7 °F through C × 9/5 + 32.
                    float tempCel = temperatureRaw / 10f;
                    float tempFah = tempCel * 9 / 5f + 32;

                    int health = batteryIntent.getIntExtra(android.os.BatteryManager.EXTRA_HEALTH, -1);
                    String healthText;
                    // Health codes not listed here, including the -1 default for a missing extra,
                    // map to Unknown.
                    switch (health) {
                        case android.os.BatteryManager.BATTERY_HEALTH_GOOD:
                            healthText = "Good";
                            break;
                        case android.os.BatteryManager.BATTERY_HEALTH_OVERHEAT:
                            healthText = "Overheat";
                            break;
                        case android.os.BatteryManager.BATTERY_HEALTH_DEAD:
                            healthText = "Dead";
                            break;
                        case android.os.BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                            healthText = "Over Voltage";
                            break;
                        case android.os.BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                            healthText = "Failure";
                            break;
                        default:
                            healthText = "Unknown";
                    }

                    // %% prints a literal percent sign, and the floats are formatted in the
                    // default locale.
                    batteryMessage = String.format("Battery Level: %d%%\nStatus: %s\nTemperature: %.1f°C / %.1f°F\nHealth: %s",
                            (int) batteryPct, statusText, tempCel, tempFah, healthText);
                }
                HomeWidgetFragment.showStatusPopup(view, fragment.context, batteryMessage, new StatusPopupAction(fragment, 2));
        }
    }
}
