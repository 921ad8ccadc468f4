// Stand-in for the not-served QuadFlask colorpicker library: only the members this project calls.
// A colour wheel of dots: `density` rings from the white centre out to full saturation, the hue
// going round. A touch picks the nearest dot and tells the listener.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /**
     * Nothing in this view reads the wheel type, so it always draws the same rings of dots; the
     * library picks a flower or circle renderer from it.
     */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0) {
            width = (int) (240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, width);
    }

    private float ringRadius(int ring, float maxRadius) {
        return maxRadius * ring / (density - 1);
    }

    private int dotCount(int ring) {
        return ring == 0 ? 1 : ring * 6;
    }

    private int dotColor(int ring, int dot) {
        float hue = 360f * dot / dotCount(ring);
        return Color.HSVToColor(new float[]{hue, (float) ring / (density - 1), 1f});
    }

    private float maxRadius() {
        float dotRadius = Math.min(getWidth(), getHeight()) / (4f * density);
        return Math.min(getWidth(), getHeight()) / 2f - dotRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = maxRadius();
        float dotRadius = Math.min(getWidth(), getHeight()) / (4f * density);
        for (int ring = 0; ring < density; ring++) {
            float r = ringRadius(ring, maxRadius);
            int count = dotCount(ring);
            for (int dot = 0; dot < count; dot++) {
                double angle = 2 * Math.PI * dot / count;
                paint.setColor(dotColor(ring, dot));
                canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), dotRadius, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = maxRadius();
        float best = Float.MAX_VALUE;
        int bestColor = selectedColor;
        for (int ring = 0; ring < density; ring++) {
            float r = ringRadius(ring, maxRadius);
            int count = dotCount(ring);
            for (int dot = 0; dot < count; dot++) {
                double angle = 2 * Math.PI * dot / count;
                float dx = cx + (float) (r * Math.cos(angle)) - event.getX();
                float dy = cy + (float) (r * Math.sin(angle)) - event.getY();
                float distance = dx * dx + dy * dy;
                if (distance < best) {
                    best = distance;
                    bestColor = dotColor(ring, dot);
                }
            }
        }
        selectedColor = bestColor;
        if (listener != null) {
            listener.onColorSelected(bestColor);
        }
        performClick();
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
