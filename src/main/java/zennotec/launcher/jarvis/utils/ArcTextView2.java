package zennotec.launcher.jarvis.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A label curved along the lower half of a circle that fills the view, as used for app names
 * under the round home slots. The view takes all the room its parent offers.
 */
public class ArcTextView2 extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arcPath = new Path();
    private final RectF oval = new RectF();
    private String text = "";

    public ArcTextView2(Context context) {
        this(context, null);
    }

    public ArcTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(12);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Text size in sp, as for TextView. */
    public void setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || text.isEmpty()) {
            return;
        }
        float radius = Math.min(w, h) / 2f - textPaint.getTextSize() / 2f;
        oval.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
        arcPath.reset();
        // From the left through the bottom to the right, so the text reads upright.
        arcPath.addArc(oval, 180f, -180f);
        canvas.drawTextOnPath(text, arcPath, 0f, textPaint.getTextSize() / 2f, textPaint);
    }
}
