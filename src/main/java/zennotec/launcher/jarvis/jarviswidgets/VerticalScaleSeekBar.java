/*
 * Draws a vertical ruler of horizontal ticks, with minValue at the bottom and maxValue at the top.
 * Ticks at or below value use a glowing paint and ticks above it use a faint one. onDraw reads the
 * public range and step fields on every pass, and each setter calls invalidate.
 */
package zennotec.launcher.jarvis.jarviswidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VerticalScaleSeekBar extends View
{

    // ===== Configurable Values =====
    public int minValue = 0;
    public int maxValue = 500;
    public int step = 10;             // short tick gap
    public int majorStep = 50;        // long tick gap
    public int value = 250;

    // ===== Drawing =====
    public final Paint activePaint;
    public final Paint inactivePaint;

    public final float padding = 40f;

    // ===== Glow Properties =====
    public int glowColor = 0xFF00FFFF;
    public float glowRadius = 10f;

    public VerticalScaleSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setColor(0xFFFFFFFF);
        activePaint.setStrokeWidth(4f);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setShadowLayer(10f, 0f, 0f, 0xFF00FFFF);
        setLayerType(LAYER_TYPE_SOFTWARE, activePaint);

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setColor(Color.parseColor("#33FFFFFF"));
        inactivePaint.setStrokeWidth(2f);
        inactivePaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setShadowLayer(glowRadius, 0f, 0f, glowColor);
        setLayerType(LAYER_TYPE_SOFTWARE, activePaint);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        // Keeps 40 px free at the top and the bottom; a view 1000 px tall gives 920 px of track.
        float usableHeight = height - 2 * padding;

        int range = maxValue - minValue;

        // step must be positive, or i never advances. With the defaults, this draws 51 ticks.
        for (int i = minValue; i <= maxValue; i += step)
        {
            // This is a float division, so maxValue must exceed minValue for the ratio to be
            // finite.
            float ratio = (i - minValue) / (float) range;
            // Larger values sit higher. With height 1000, a value of 250 in the range 0..500 gives
            // ratio 0.5 and y = 1000 - 40 - 460 = 500.
            float y = height - padding - ratio * usableHeight;

            float startX;
            float endX;

            // Major ticks fall on absolute multiples of majorStep, not on offsets from minValue.
            // majorStep must be non-zero for the remainder to work.
            if (i % majorStep == 0)
            {
                // Long and short ticks share their right end at 78% of the width; long ticks start
                // further left.
                startX = width * 0.28f;
                endX = width * 0.78f;
            } else
            {
                startX = width * 0.42f;
                endX = width * 0.78f;
            }

            Paint paint = (i <= value) ? activePaint : inactivePaint;
            canvas.drawLine(startX, y, endX, y, paint);
        }
    }

    // ===== Public Controls =====

    public void setValue(int val)
    {
        // Clamps into minValue..maxValue, so 700 becomes 500 with the defaults.
        value = Math.max(minValue, Math.min(maxValue, val));
        invalidate();
    }

    public void setStep(int step)
    {
        this.step = step;
        invalidate();
    }

    public void setMajorStep(int majorStep)
    {
        this.majorStep = majorStep;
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
