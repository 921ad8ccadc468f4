package zennotec.launcher.jarvis.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home widget's vertical arc: a thin arc along the view's side, the track its touch listener
 * works on.
 */
public class VerticalArcProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public VerticalArcProgressView(Context context) {
        this(context, null);
    }

    public VerticalArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.argb(96, 255, 255, 255));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float stroke = Math.max(2f, w * 0.08f);
        trackPaint.setStrokeWidth(stroke);
        // A circle twice the view's width, centred on its right edge, so its left-hand side shows as
        // an upright arc.
        oval.set(stroke, stroke, 2 * w - stroke, h - stroke);
        canvas.drawArc(oval, 120f, 120f, false, trackPaint);
    }
}
