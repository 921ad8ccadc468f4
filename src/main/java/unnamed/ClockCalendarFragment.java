/*
 * Shows a calendar, an analog clock and a line of digital time with the weekday in a single
 * fragment. onAttach stores the context and the screen size, and onCreateView uses them to make
 * the clock a square sized from the screen width and placed above the calendar. The digital text
 * view and the clock format are held in static fields, which lets the static updateTimeText
 * refresh the text without an instance. onCreateView also starts a Timer that runs a tick task
 * every second. That Timer is cancelled when the view is created again or when the fragment is
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.R;

import com.leondzn.simpleanalogclock.SimpleAnalogClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class ClockCalendarFragment extends BaseFragment {
    /**
     * These static fields are shared by every instance and are written by onCreateView, so
     * updateTimeText always updates the view that was created most recently.
     */
    public static Calendar currentCalendar;
    public static RelativeLayout mainLayout;
    public static TextView timeText;
    public static boolean use24Hour;
    public RelativeLayout analogClockLayout;
    public ImageView calendarIcon;
    public CalendarView calendarView;
    public ImageView imgAnalogClockBack;
    public ImageView imgClockIcon;
    public Context mContext;
    public Timer mTimer;
    public int mWidth;
    public int mheight;

    /**
     * Formats the current time into timeText. It does nothing if no view has set timeText yet, or
     * if context is null.
     */
    public static void updateTimeText(Context context) {
        Date time;
        if (timeText == null) {
            return;
        }
        if (context != null) {
            // The choice between the 12-hour and 24-hour format is read from AppUtils.isTime12Hour
            // on every call and kept in use24Hour.
            use24Hour = !AppUtils.isTime12Hour(context);
            if (timeText != null) {
                currentCalendar = Calendar.getInstance();
                if (use24Hour) {
                    if (timeText != null) {
                        time = currentCalendar.getTime();
                        // The pattern EEEE gives the full name of the weekday in the default
                        // locale, for example Monday.
                        String str = new SimpleDateFormat("EEEE").format(Long.valueOf(time.getTime()));
                        // Fields 11 and 12 are HOUR_OF_DAY (0 to 23) and MINUTE.
                        int hour = currentCalendar.get(11);
                        int minute = currentCalendar.get(12);
                        currentCalendar.get(9);
                        StringBuilder sb = new StringBuilder("");
                        // The hour and the minute are each padded with a zero to two digits, so
                        // 7:05 on a Monday becomes "07:05 , Monday".
                        if (hour < 10) {
                            sb.append("0");
                            sb.append(hour);
                        } else {
                            sb.append(hour);
                        }
                        if (minute < 10) {
                            sb.append(":0");
                            sb.append(minute);
                        } else {
                            sb.append(":");
                            sb.append(minute);
                        }
                        sb.append(" , " + str);
                        timeText.setText(sb);
                        return;
                    }
                    return;
                }
                if (timeText != null) {
                    time = currentCalendar.getTime();
                    String str2 = new SimpleDateFormat("EEEE").format(Long.valueOf(time.getTime()));
                    StringBuilder sb2 = new StringBuilder("");
                    // Calendar field 10 is the 12-hour clock hour, ranging 0–11; 0 is shown as 12.
                    int hour = currentCalendar.get(10);
                    if (hour == 0) {
                        hour = 12;
                    }
                    int minute = currentCalendar.get(12);
                    // Field 9 is AM_PM, where 1 means PM.
                    int amPm = currentCalendar.get(9);
                    if (hour < 10) {
                        sb2.append("0");
                        sb2.append(hour);
                    } else {
                        sb2.append(hour);
                    }
                    if (minute < 10) {
                        sb2.append(":0");
                        sb2.append(minute);
                    } else {
                        sb2.append(":");
                        sb2.append(minute);
                    }
                    // For example, 00:30 on a Tuesday has hour 0, which is shown as 12, and AM_PM
                    // 0, which gives "12:30 AM , Tuesday".
                    if (amPm == 1) {
                        sb2.append(" PM");
                    } else {
                        sb2.append(" AM");
                    }
                    sb2.append(" , " + str2);
                    timeText.setText(sb2);
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The screen size is stored here because onCreateView needs it for the clock size and the
        // margins, and onAttach runs before onCreateView.
        this.mWidth = getResources().getDisplayMetrics().widthPixels;
        this.mheight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.zoom_in_calendar, container, false);
        // Clears the shared busyFlag in AppUtils each time a view is created.
        AppUtils.busyFlag = false;
        this.calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
        this.imgAnalogClockBack = (ImageView) view.findViewById(R.id.analogClockBackImage);
        this.analogClockLayout = (RelativeLayout) view.findViewById(R.id.analogClockLay);
        this.imgClockIcon = (ImageView) view.findViewById(R.id.clock_icon);
        this.calendarIcon = (ImageView) view.findViewById(R.id.calendar_icon);
        mainLayout = (RelativeLayout) view.findViewById(R.id.mainLay);
        timeText = (TextView) view.findViewById(R.id.time_text);
        // Both icons are tinted by multiplying their drawables with the colour from
        // AppUtils.getColor2.
        this.imgClockIcon.getDrawable().setColorFilter(AppUtils.getColor2(this.mContext), PorterDuff.Mode.MULTIPLY);
        this.calendarIcon.getDrawable().setColorFilter(AppUtils.getColor2(this.mContext), PorterDuff.Mode.MULTIPLY);
        // The clock is a square 30% of the screen width; for example, a screen 1080 px wide gives
        // 324 px.
        int clockSize = (this.mWidth * 30) / 100;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
        int height = this.mheight;
        // Rule 2 is RelativeLayout.ABOVE, here relative to the calendar, and rule 14 is
        // CENTER_HORIZONTAL.
        layoutParams.addRule(2, this.calendarView.getId());
        layoutParams.addRule(14);
        // The top and bottom margins are each 1% of the screen height, using integer division; for
        // example, 1920 px gives 19 px.
        layoutParams.setMargins(0, height / 100, 0, height / 100);
        this.analogClockLayout.setLayoutParams(layoutParams);
        this.imgAnalogClockBack.setBackgroundResource(R.drawable.clock_image_back);
        SimpleAnalogClock simpleAnalogClock = new SimpleAnalogClock(this.mContext);
        this.analogClockLayout.addView(simpleAnalogClock);
        // -1 is opaque white as an ARGB int.
        simpleAnalogClock.setHourTint(-1);
        simpleAnalogClock.setMinuteTint(-1);
        simpleAnalogClock.setSecondTint(AppUtils.getColor2(this.mContext));
        simpleAnalogClock.setFaceTint(Color.parseColor("#222222"));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 13 is CENTER_IN_PARENT, which centres the full-size clock inside its layout.
        layoutParams2.addRule(13);
        simpleAnalogClock.setLayoutParams(layoutParams2);
        // This call must come after timeText is assigned above; otherwise updateTimeText returns
        // without setting any text.
        updateTimeText(this.mContext);
        timeText.setTypeface(AppUtils.getAppTypeface(this.mContext));
        timeText.setTextColor(AppUtils.getColor2(this.mContext));
        // A Timer left from an earlier view is cancelled first, so only one Timer keeps ticking.
        if (this.mTimer != null) {
            this.mTimer.cancel();
        }
        Timer timer = new Timer();
        this.mTimer = timer;
        // Ticks every second, starting one second from now, on the Timer's own background thread.
        // It is cancelled when the view is created again or in onDestroy.
        timer.schedule(new ClockTickTask(this, simpleAnalogClock), 1000L, 1000L);
        // One listener class serves all three views, which are told apart by the numbers 0, 1 and
        // 2.
        mainLayout.setOnClickListener(new ClockCalendarClickListener(this, 0));
        this.imgClockIcon.setOnClickListener(new ClockCalendarClickListener(this, 1));
        this.calendarIcon.setOnClickListener(new ClockCalendarClickListener(this, 2));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Timer timer = this.mTimer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
