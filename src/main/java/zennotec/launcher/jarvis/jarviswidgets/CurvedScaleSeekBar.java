/*
 * Draws a fixed gauge of 51 radial ticks along a 140° arc. Ticks up to the current value use a
 * glowing paint and the rest use a faint one. onSizeChanged sets the arc bounds that onDraw reads.
 * Each setter changes shared state (the value or a Paint) and calls invalidate to schedule a
 * redraw.
 */
package zennotec.launcher.jarvis.jarviswidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CurvedScaleSeekBar extends View
{

    // ===== Values =====
    public final int maxValue = 500;
    public final int tickStep = 10;         // every 10 units
    public final int majorTickInterval = 50; // longer tick every 50 units
    /**
     * The current position, which setValue keeps within 0..maxValue. Ticks whose unit is at or
     * below it are drawn with activePaint.
     */
    public int value = 250;

    // ===== Drawing =====
    public final Paint activePaint;
    public final Paint inactivePaint;

    public final float majorTickLength = 28f;
    public final float minorTickLength = 16f;

    public final RectF arcBounds = new RectF();

    public CurvedScaleSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setColor(0xFF00FFFF);  // Default cyan glow
        activePaint.setStrokeWidth(4f);
        activePaint.setStyle(Paint.Style.STROKE);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setShadowLayer(10f, 0f, 0f, 0xFF00FFFF); // Glow effect

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setColor(Color.parseColor("#33FFFFFF"));
        inactivePaint.setStrokeWidth(2f);
        inactivePaint.setStyle(Paint.Style.STROKE);
        inactivePaint.setStrokeCap(Paint.Cap.ROUND);
        // Applies the shadow again from the glow fields, so that setGlowColor and setGlowRadius
        // start from the same values. The fields are already set here because field initializers
        // run before the constructor body.
        activePaint.setShadowLayer(glowRadius, 0f, 0f, glowColor);

        setLayerType(LAYER_TYPE_SOFTWARE, activePaint);

        setLayerType(LAYER_TYPE_SOFTWARE, null); // For shadowLayer to work
    }

    public int glowColor = 0xFF00FFFF;   // Default cyan
    public float glowRadius = 10f;

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        float padding = 40f;
        // Insets every side by 40 px. For a view 400 px wide, the bounds run from 40 to 360, which
        // gives onDraw a 160 px radius.
        arcBounds.set(padding, padding, w - padding, h - padding);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        float startAngle = 110f;
        float arcSweep = 140f;

        for (int i = 0; i <= maxValue; i += tickStep)
        {
            // Canvas y grows downward, so angles run clockwise from the positive x axis. i=0 gives
            // 110°, i=250 gives 180° (straight left) and i=500 gives 250°, so the scale climbs the
            // left side.
            float angle = startAngle + (arcSweep * (i / (float) maxValue));
            float tickLen = (i % majorTickInterval == 0) ? majorTickLength : minorTickLength;
            Paint paint = (i <= value) ? activePaint : inactivePaint;

            float cx = arcBounds.centerX();
            float cy = arcBounds.centerY();
            // The radius comes from the width alone, so ticks lie on a circle of half the bounds
            // width, centred in the bounds.
            float radius = arcBounds.width() / 2f;

            float sx = (float) (cx + radius * Math.cos(Math.toRadians(angle)));
            float sy = (float) (cy + radius * Math.sin(Math.toRadians(angle)));
            // Each tick runs from the outer radius inward by its length: 28 px on multiples of 50
            // and 16 px otherwise.
            float ex = (float) (cx + (radius - tickLen) * Math.cos(Math.toRadians(angle)));
            float ey = (float) (cy + (radius - tickLen) * Math.sin(Math.toRadians(angle)));

            canvas.drawLine(sx, sy, ex, ey, paint);
        }
    }

    public void setValue(int val)
    {
        // Clamps the value, so 600 becomes 500 and -5 becomes 0.
        value = Math.max(0, Math.min(maxValue, val));
        invalidate();
    }

    public void setActiveColor(int color)
    {
        activePaint.setColor(color);
        invalidate();
    }

    public void setInactiveColor(int color)
    {
        inactivePaint.setColor(color);
        invalidate();
    }

    public void setGlowColor(int color)
    {
        glowColor = color;
        activePaint.setShadowLayer(glowRadius, 0f, 0f, glowColor);
        invalidate();
    }

    public void setGlowRadius(float radius)
    {
        glowRadius = radius;
        activePaint.setShadowLayer(glowRadius, 0f, 0f, glowColor);
        invalidate();
    }
}
