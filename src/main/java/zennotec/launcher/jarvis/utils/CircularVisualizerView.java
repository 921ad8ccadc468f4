/*
 * Draws a 60-tick dial purely from state. Each setter stores a colour or index and invalidates.
 * onDraw recomputes every tick's position from the current size on each pass, so nothing is cached
 * between sizes.
 */
package zennotec.launcher.jarvis.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of 60 ticks, one per second. Ticks up to the current index are drawn in the highlight
 * colour and the rest in the dull colour; index -1 lights none.
 */
public class CircularVisualizerView extends View {
    private static final int TICK_COUNT = 60;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int highlightColor = Color.WHITE;
    private int dullColor = Color.GRAY;
    /**
     * onDraw only tests i <= currentIndex, so any negative value lights no tick and any value of
     * 59 or more lights them all.
     */
    private int currentIndex = -1;

    public CircularVisualizerView(Context context) {
        this(context, null);
    }

    public CircularVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setHighlightColor(int color) {
        this.highlightColor = color;
        invalidate();
    }

    public void setDullColor(int color) {
        this.dullColor = color;
        invalidate();
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        // The outer radius leaves a 5% margin, and ticks span 88% to 100% of it: for a 200 px
        // view, outer is 95 and inner is 83.6.
        float outer = Math.min(w, h) / 2f * 0.95f;
        float inner = outer * 0.88f;
        // The stroke is 3% of the outer radius but at least 2 px; at outer 95 that gives 2.85 px.
        tickPaint.setStrokeWidth(Math.max(2f, outer * 0.03f));
        for (int i = 0; i < TICK_COUNT; i++) {
            // Tick 0 sits at 12 o'clock and the ticks run clockwise.
            double angle = Math.toRadians(i * 360.0 / TICK_COUNT - 90.0);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            tickPaint.setColor(i <= currentIndex ? highlightColor : dullColor);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, tickPaint);
        }
    }
}
