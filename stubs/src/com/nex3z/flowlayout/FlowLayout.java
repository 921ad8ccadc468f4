// Stand-in for the not-served FlowLayout view library: only the members this project calls.
// Lays its children out left to right and wraps to a new row when one is full; setGravity places
// the rows inside the layout.
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    private int gravity = Gravity.START | Gravity.TOP;

    public FlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Hands attrs only to ViewGroup, so no flow attributes are read from XML: children get no
     * spacing beyond their own margins and the number of rows has no limit. This is unlike the
     * library, whose constructor reads its own attributes, such as child spacing, row spacing and
     * maximum rows.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private static int childWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int childHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    // Splits the visible children into rows that fit the given inner width.
    private List<List<View>> rows(int innerWidth) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = new ArrayList<>();
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = childWidth(child);
            if (!row.isEmpty() && used + cw > innerWidth) {
                rows.add(row);
                row = new ArrayList<>();
                used = 0;
            }
            row.add(child);
            used += cw;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int pad = getPaddingLeft() + getPaddingRight();
        int innerWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - pad;
        measureChildrenWithMargins(widthMeasureSpec, heightMeasureSpec);
        int maxRow = 0;
        int height = 0;
        for (List<View> row : rows(innerWidth)) {
            int w = 0;
            int h = 0;
            for (View child : row) {
                w += childWidth(child);
                h = Math.max(h, childHeight(child));
            }
            maxRow = Math.max(maxRow, w);
            height += h;
        }
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(maxRow + pad, widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private void measureChildrenWithMargins(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        List<List<View>> rows = rows(innerWidth);
        int total = 0;
        for (List<View> row : rows) {
            int h = 0;
            for (View child : row) {
                h = Math.max(h, childHeight(child));
            }
            total += h;
        }
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int y = getPaddingTop() + (vertical == Gravity.CENTER_VERTICAL ? (innerHeight - total) / 2
                : vertical == Gravity.BOTTOM ? innerHeight - total : 0);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (List<View> row : rows) {
            int rowWidth = 0;
            int rowHeight = 0;
            for (View child : row) {
                rowWidth += childWidth(child);
                rowHeight = Math.max(rowHeight, childHeight(child));
            }
            int x = getPaddingLeft() + (horizontal == Gravity.CENTER_HORIZONTAL ? (innerWidth - rowWidth) / 2
                    : horizontal == Gravity.RIGHT ? innerWidth - rowWidth : 0);
            for (View child : row) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = x + lp.leftMargin;
                int ct = y + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                x += childWidth(child);
            }
            y += rowHeight;
        }
    }
}
