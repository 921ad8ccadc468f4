// Stand-in for the not-served alphabet fast-scroll RecyclerView library: only the members this
// project calls. A RecyclerView that draws its adapter's SectionIndexer labels as a bar along the
// right edge; touching the bar scrolls to that section and shows the label as a large preview.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each draw re-reads the labels from the adapter when it implements SectionIndexer, places the bar
 * along the right edge inset by the margin, and gives every label an equal slice of the bar's
 * height. A touch-down on the bar is intercepted. Down and move events map y to a section clamped
 * to the valid range, scroll that section's position to the top (with offset 0 under a
 * LinearLayoutManager) and show its label as the centred preview. Up or cancel sets currentSection
 * back to -1, which hides the preview. While a section is held, touches anywhere go to the bar.
 * For example, a 260 px bar with 26 labels has 10 px slices, so a touch 95 px below its top
 * selects section 9.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private boolean indexBarVisible = true;
    private float indexbarWidth;
    private float indexbarMargin;
    private int cornerRadius;
    private float transparentValue = 0.6f;
    private boolean strokeVisible = true;
    private int indexBarColor = Color.BLACK;
    private int previewColor = Color.BLACK;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private String[] sections = new String[0];
    private int currentSection = -1;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        indexbarWidth = 20 * density;
        indexbarMargin = 5 * density;
        cornerRadius = (int) (5 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * scaled);
        previewTextPaint.setColor(Color.WHITE);
        previewTextPaint.setTextAlign(Paint.Align.CENTER);
        previewTextPaint.setTextSize(50 * scaled);
        barPaint.setStyle(Paint.Style.FILL);
    }

    public void setIndexBarVisibility(boolean shown) {
        indexBarVisible = shown;
        invalidate();
    }

    public void setIndexbarWidth(float width) {
        indexbarWidth = width;
        invalidate();
    }

    public void setIndexbarMargin(float margin) {
        indexbarMargin = margin;
        invalidate();
    }

    public void setIndexBarCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    /** 0 draws the bar background fully transparent, 1 fully opaque. */
    public void setIndexBarTransparentValue(float value) {
        transparentValue = value;
        invalidate();
    }

    public void setIndexBarStrokeVisibility(boolean shown) {
        strokeVisible = shown;
        invalidate();
    }

    /** In sp. */
    public void setIndexTextSize(int size) {
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    /** In sp. */
    public void setPreviewTextSize(int size) {
        previewTextPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setPreviewColor(String color) {
        previewColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarColor(String color) {
        indexBarColor = Color.parseColor(color);
        invalidate();
    }

    private SectionIndexer indexer() {
        Adapter adapter = getAdapter();
        return adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    private void updateBar() {
        float right = getWidth() - indexbarMargin;
        barRect.set(right - indexbarWidth, indexbarMargin, right, getHeight() - indexbarMargin);
        SectionIndexer indexer = indexer();
        Object[] raw = indexer == null ? null : indexer.getSections();
        if (raw == null) {
            sections = new String[0];
            return;
        }
        sections = new String[raw.length];
        for (int i = 0; i < raw.length; i++) {
            sections[i] = String.valueOf(raw[i]);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!indexBarVisible) {
            return;
        }
        updateBar();
        if (sections.length == 0) {
            return;
        }
        barPaint.setColor(indexBarColor);
        barPaint.setAlpha((int) (255 * transparentValue));
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);
        if (strokeVisible) {
            barPaint.setStyle(Paint.Style.STROKE);
            barPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);
            barPaint.setStyle(Paint.Style.FILL);
        }
        float step = barRect.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            float y = barRect.top + step * i + step / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(sections[i], barRect.centerX(), y, textPaint);
        }
        if (currentSection >= 0 && currentSection < sections.length) {
            float size = previewTextPaint.getTextSize() * 1.6f;
            RectF preview = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
            previewPaint.setColor(previewColor);
            canvas.drawRoundRect(preview, size / 8, size / 8, previewPaint);
            float y = preview.centerY() - (previewTextPaint.descent() + previewTextPaint.ascent()) / 2;
            canvas.drawText(sections[currentSection], preview.centerX(), y, previewTextPaint);
        }
    }

    private boolean onBar(float x, float y) {
        return x >= barRect.left && x <= barRect.right && y >= barRect.top && y <= barRect.bottom;
    }

    private void scrollToSectionAt(float y) {
        int section = (int) ((y - barRect.top) / (barRect.height() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        currentSection = section;
        SectionIndexer indexer = indexer();
        int position = indexer.getPositionForSection(section);
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && indexBarVisible && sections.length > 0 && onBar(e.getX(), e.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (indexBarVisible && sections.length > 0 && (currentSection >= 0 || onBar(e.getX(), e.getY()))) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    scrollToSectionAt(e.getY());
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    currentSection = -1;
                    invalidate();
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }
}
