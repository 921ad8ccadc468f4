/*
 * Places each child centred on a point of a circle of the given radius around the view's centre,
 * spread evenly from startAngle over sweepAngle. Each setter stores its value and requests a
 * layout. onMeasure measures children without limits and takes the view's own size from the specs,
 * and onLayout works out each position.
 */
package zennotec.launcher.jarvis.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out evenly along an arc of a circle around the view's centre: the first at
 * startAngle, the last at startAngle + sweepAngle (degrees, clockwise from the right, as a canvas
 * draws them).
 */
public class ArcLayout extends ViewGroup {
    private int radius;
    private float startAngle;
    /**
     * Half a circle by default.
     */
    private float sweepAngle = 180f;

    public ArcLayout(Context context) {
        super(context);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        requestLayout();
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // UNSPECIFIED lets each child take its natural size, because positions come from the arc
        // and not from the space available.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // With n children the step is sweepAngle / (n - 1), e.g. start 0, sweep 180 and three
            // children give 0, 90 and 180 degrees; a single child goes to the middle of the sweep.
            double angle = Math.toRadians(startAngle + (count > 1 ? sweepAngle * i / (count - 1) : sweepAngle / 2));
            int cx = (int) Math.round((right - left) / 2.0 + radius * Math.cos(angle));
            // Screen y grows downward, so positive angles turn clockwise.
            int cy = (int) Math.round((bottom - top) / 2.0 + radius * Math.sin(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Centres the child on its arc point.
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
    }
}
