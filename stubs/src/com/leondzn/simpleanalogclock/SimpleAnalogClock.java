// Stand-in for the not-served SimpleAnalogClock view library: only the members this project calls.
// Draws a round face and the hour, minute and second hands for the time last set.
package com.leondzn.simpleanalogclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Draws a filled round face and three hands from the stored hour (reduced modulo 12), minute and
 * second, with each setter calling invalidate so onDraw repaints. Angles run clockwise from
 * twelve: at 3:30 the hour hand is (3 + 30/60) × 30 = 105 degrees.
 */
public class SimpleAnalogClock extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int faceTint = Color.DKGRAY;
    private int hourTint = Color.WHITE;
    private int minuteTint = Color.WHITE;
    private int secondTint = Color.RED;
    private int hour;
    private int minute;
    private int second;

    public SimpleAnalogClock(Context context) {
        this(context, null);
    }

    public SimpleAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
    }

    public SimpleAnalogClock setFaceTint(int color) {
        faceTint = color;
        invalidate();
        return this;
    }

    public SimpleAnalogClock setHourTint(int color) {
        hourTint = color;
        invalidate();
        return this;
    }

    public SimpleAnalogClock setMinuteTint(int color) {
        minuteTint = color;
        invalidate();
        return this;
    }

    public SimpleAnalogClock setSecondTint(int color) {
        secondTint = color;
        invalidate();
        return this;
    }

    public void setTime(int hour, int minute, int second) {
        this.hour = hour % 12;
        this.minute = minute;
        this.second = second;
        invalidate();
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        if (r <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(faceTint);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStrokeCap(Paint.Cap.ROUND);
        drawHand(canvas, cx, cy, (hour + minute / 60f) * 30f, r * 0.5f, r * 0.08f, hourTint);
        drawHand(canvas, cx, cy, (minute + second / 60f) * 6f, r * 0.75f, r * 0.05f, minuteTint);
        drawHand(canvas, cx, cy, second * 6f, r * 0.85f, r * 0.02f, secondTint);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float width, int color) {
        double rad = Math.toRadians(degrees - 90);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(rad) * length), cy + (float) (Math.sin(rad) * length), paint);
    }
}
