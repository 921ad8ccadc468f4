/*
 * Draws a half-circle seek bar whose filled part grows from the left end over the top, and turns
 * touches into progress. Public setters and touches both go through the private setProgress, which
 * clamps to 0..max, skips unchanged values, redraws and tells the listener. onDraw fits the arc to
 * the view, and onTouchEvent maps the touch angle to a value.
 */
package zennotec.launcher.jarvis.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar drawn as the upper half of a circle, from the left end (0) over the top to the right
 * end (max). Dragging along it sets the progress and tells the listener.
 */
public class ArcSeekBar extends View {

    /** Told when the progress changes; fromUser is true when it was dragged. */
    public interface OnArcSeekBarChangeListener {
        void onProgressChanged(ArcSeekBar seekBar, int progress, boolean fromUser);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * setMax keeps this at 1 or more, so the divisions by max cannot divide by zero.
     */
    private int max = 100;
    private int progress;
    private OnArcSeekBarChangeListener listener;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.DKGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.CYAN);
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        // Re-clamps the current progress to a smaller max; the listener hears of the change as not
        // from the user.
        setProgress(progress, false);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public int getProgress() {
        return progress;
    }

    public void setOnArcSeekBarChangeListener(OnArcSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private void setProgress(int value, boolean fromUser) {
        int clamped = Math.max(0, Math.min(max, value));
        // An unchanged value neither redraws nor notifies, so drag moves that round to the same
        // value stay silent.
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        // The circle is centred on the bottom edge, so its radius is capped by half the width or
        // the full height, less one stroke width so the line is not clipped.
        float radius = Math.min(getWidth() / 2f, getHeight()) - inset;
        oval.set(getWidth() / 2f - radius, getHeight() - radius, getWidth() / 2f + radius, getHeight() + radius);
        // Canvas angle 180 is the left; sweeping 180 clockwise passes over the top to the right.
        canvas.drawArc(oval, 180f, 180f, false, trackPaint);
        // e.g. progress 25 of 100 sweeps 45 degrees.
        canvas.drawArc(oval, 180f, 180f * progress / max, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // The angle from the bottom centre: 180 degrees at the left end, 0 at the right.
            double angle = Math.toDegrees(Math.atan2(getHeight() - event.getY(), event.getX() - getWidth() / 2f));
            // Points below the bottom edge give negative angles, which clamp to 0 and so to max.
            angle = Math.max(0, Math.min(180, angle));
            // e.g. straight above the centre is 90 degrees, giving max / 2; 45 degrees with max
            // 100 gives 75.
            setProgress((int) Math.round((180 - angle) / 180 * max), true);
            return true;
        }
        // Up is consumed; other actions are passed on.
        return event.getAction() == MotionEvent.ACTION_UP;
    }
}
