/*
 * Turns a long press on a child into a drag that reorders this vertical list. A touch-down posts
 * liftTask after the long-press timeout, and moving past the touch slop first cancels it.
 * Otherwise liftChildUnderFinger snapshots the child into dragOverlay, hides the child and fills
 * dragItem. While dragItem is detecting, both touch hooks send moves to handleDragMove, which
 * swaps neighbours and nudges scrollContainer. Up or cancel goes to settle, which animates the
 * offset to the child's new slot. dispatchDraw paints shadowDrawable and the snapshot at startTop
 * + totalOffset over the normal children, so dragItem is the state every step shares.
 */
package zennotec.launcher.jarvis.jarviswidgets;

import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A vertical LinearLayout whose children are reordered by dragging: a long press lifts a child,
 * its picture follows the finger and the others make way; on release it settles into its new
 * place. Inside a ScrollView (scrollContainer) the list scrolls when the picture nears an edge.
 */
public class DragLinearLayout extends LinearLayout {
    /**
     * Shared drag state: a non-null view marks a drag in progress, and detecting marks that finger
     * moves are followed.
     */
    public final DragItem dragItem = new DragItem();
    /** Drawn under the lifted child's picture. */
    public Drawable shadowDrawable;
    /** The lifted child's picture. */
    public Drawable dragOverlay;
    /** The layout transition, put aside while a child is lifted. */
    public LayoutTransition savedLayoutTransition;
    /**
     * May be null, in which case a drag never scrolls anything.
     */
    public ScrollView scrollContainer;
    /**
     * Distance in pixels a finger may wander before the pending long press is dropped.
     */
    private final int touchSlop;
    /**
     * 48dp in pixels: the band at the top and bottom of scrollContainer that starts scrolling, and
     * four times the size of each scroll step.
     */
    private final int edgeSize;
    /**
     * Y of the last touch-down in this layout's coordinates; drag offsets are the finger's travel
     * from it.
     */
    private float downY;
    /**
     * Posted on touch-down and removed on slop, up or cancel; posting and removing must use the
     * same instance, so it is held once here.
     */
    private final Runnable liftTask = this::liftChildUnderFinger;
    /**
     * Child under the finger at touch-down, or null when the touch fell outside every visible
     * child.
     */
    private View pressedChild;

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // e.g. at density 2.0 this is a 96 px band and a 24 px scroll step.
        edgeSize = (int) (48 * context.getResources().getDisplayMetrics().density);
        GradientDrawable shadow = new GradientDrawable();
        shadow.setColor(Color.argb(80, 0, 0, 0));
        shadowDrawable = shadow;
    }

    /** The lifted child and where it is. */
    public static final class DragItem {
        View view;
        /**
         * Child's top when lifted; the picture is drawn at startTop + totalOffset.
         */
        int startTop;
        int height;
        /**
         * Current finger travel in pixels, later animated by settle towards the child's new slot.
         */
        int totalOffset;
        boolean detecting;
        /**
         * The settle animation, stored only through setAnimator.
         */
        ValueAnimator animator;

        public static boolean isActive(DragItem item) {
            return item.view != null;
        }

        public static boolean isDetecting(DragItem item) {
            return item.detecting;
        }

        public static int getOffset(DragItem item) {
            return item.totalOffset;
        }

        public static void setAnimator(DragItem item, ValueAnimator animator) {
            item.animator = animator;
        }

        public void setTotalOffset(int offset) {
            totalOffset = offset;
        }

        /** The finger has let go: moves are no longer followed. */
        public void onDragStop() {
            // Leaves view set, so isActive stays true and the picture keeps drawing.
            detecting = false;
        }

        /** The drag is over: the child shows in its place again. */
        public void stopDetecting() {
            detecting = false;
            if (view != null) {
                view.setVisibility(VISIBLE);
            }
            view = null;
            totalOffset = 0;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // The child is looked up by y alone, since the layout is a single column.
                pressedChild = childAt((int) event.getY());
                // No new lift is scheduled while an earlier drag is still active, e.g. still
                // settling.
                if (pressedChild != null && !DragItem.isActive(dragItem)) {
                    postDelayed(liftTask, ViewConfiguration.getLongPressTimeout());
                }
                // Returning false lets the child get the down, so its own clicks work until the
                // lift fires.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Travel past the slop before the lift fires means the gesture is a scroll or
                // swipe, so the long press is cancelled.
                if (!DragItem.isDetecting(dragItem) && Math.abs(event.getY() - downY) > touchSlop) {
                    removeCallbacks(liftTask);
                }
                // Once lifted, the layout takes the stream from the child and onTouchEvent gets
                // the moves.
                return DragItem.isDetecting(dragItem);
            default:
                // Up, cancel and pointer events drop a lift that has not fired yet.
                removeCallbacks(liftTask);
                boolean detecting = DragItem.isDetecting(dragItem);
                int action = event.getActionMasked();
                if (detecting && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    settle();
                }
                return detecting;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a lift this path only runs when no child took the down, so the layout itself is
        // getting the events.
        if (!DragItem.isDetecting(dragItem)) {
            int action = event.getActionMasked();
            // Down keeps the pending lift, a move keeps it only within touchSlop, and any other
            // action cancels it.
            if (action != MotionEvent.ACTION_DOWN
                    && (action != MotionEvent.ACTION_MOVE || Math.abs(event.getY() - downY) > touchSlop)) {
                removeCallbacks(liftTask);
            }
            // Claiming the down when a child was pressed keeps the following moves coming here, so
            // the lift can still fire and be followed.
            return super.onTouchEvent(event) || (action == MotionEvent.ACTION_DOWN && pressedChild != null);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // e.g. down at y 200 and now at 260 gives offset 60: the picture is drawn 60 px
                // below where it was lifted.
                handleDragMove((int) (event.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                // Other actions, such as extra pointers, are swallowed during a drag.
                return true;
        }
    }

    /**
     * Returns the first visible child whose span holds y, top inclusive and bottom exclusive;
     * INVISIBLE or GONE children, including the lifted one, are skipped.
     */
    private View childAt(int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private void liftChildUnderFinger() {
        View child = pressedChild;
        // Bitmap.createBitmap rejects a zero size, so a child not yet laid out is not lifted.
        if (child == null || child.getWidth() == 0 || child.getHeight() == 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
        // Captures the child as it looks now, before it is hidden below.
        child.draw(new Canvas(picture));
        dragOverlay = new BitmapDrawable(getResources(), picture);
        dragItem.view = child;
        dragItem.startTop = child.getTop();
        dragItem.height = child.getHeight();
        dragItem.totalOffset = 0;
        dragItem.detecting = true;
        savedLayoutTransition = getLayoutTransition();
        // With no transition the reorders in handleDragMove happen without animation; the old
        // transition is kept in savedLayoutTransition.
        setLayoutTransition(null);
        // INVISIBLE rather than GONE, so the child keeps its slot and size while its picture
        // floats above it.
        child.setVisibility(INVISIBLE);
        // Stops a ScrollView or other ancestor from taking over the gesture once the drag has
        // begun.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
    }

    /** The lifted child's picture is offset by this much from where it was lifted. */
    public void handleDragMove(int offset) {
        DragItem item = dragItem;
        if (!DragItem.isActive(item)) {
            return;
        }
        item.setTotalOffset(offset);
        // Middle of the picture, e.g. startTop 100, offset 60 and height 80 give center 200.
        int center = item.startTop + offset + item.height / 2;
        int index = indexOfChild(item.view);
        // The neighbours move out of the way once the picture's middle passes theirs.
        if (index > 0) {
            View above = getChildAt(index - 1);
            // e.g. a neighbour spanning 0–80 has its middle at 40; once center is above 40, that
            // neighbour is moved to just after the lifted child.
            if (center < above.getTop() + above.getHeight() / 2) {
                removeViewAt(index - 1);
                addView(above, index);
            }
        }
        // Each call moves at most one child from each side.
        if (index < getChildCount() - 1) {
            View below = getChildAt(index + 1);
            if (center > below.getTop() + below.getHeight() / 2) {
                removeViewAt(index + 1);
                addView(below, index);
            }
        }
        if (scrollContainer != null) {
            // Picture top within the ScrollView's visible frame: its position here minus how far
            // the container is scrolled.
            int top = item.startTop + offset - scrollContainer.getScrollY();
            // A picture within edgeSize of the top scrolls up by edgeSize / 4, and one within
            // edgeSize of the bottom scrolls down by the same; e.g. with 96 px bands and a 1000 px
            // container, a picture ending at 920 passes 904 and gives delta 24.
            int delta = top < edgeSize ? -edgeSize / 4 : top + item.height > scrollContainer.getHeight() - edgeSize ? edgeSize / 4 : 0;
            if (delta != 0) {
                int startScrollY = scrollContainer.getScrollY();
                scrollContainer.smoothScrollBy(0, delta);
                // DragScrollRunnable gets the scroll position from before this step and the step
                // that was asked for.
                post(new DragScrollRunnable(this, startScrollY, delta));
            }
        }
        // Redraws so dispatchDraw paints the picture at its new offset.
        invalidate();
    }

    private void settle() {
        DragItem item = dragItem;
        if (!DragItem.isActive(item)) {
            return;
        }
        // The child's current slot relative to where it was lifted, e.g. lifted at top 100 and now
        // two 80 px rows lower at 260 gives target 160.
        int target = item.view.getTop() - item.startTop;
        // Runs from the finger's last offset to that slot over 150 ms, so the picture glides into
        // place instead of jumping.
        ValueAnimator animator = ValueAnimator.ofFloat(item.totalOffset, target);
        animator.setDuration(150);
        animator.addUpdateListener(new DragOffsetAnimatorListener(this));
        animator.addListener(new DragEndAnimatorListener(this));
        DragItem.setAnimator(item, animator);
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the shadow and the picture end up on top of them.
        super.dispatchDraw(canvas);
        if (DragItem.isActive(dragItem) && dragOverlay != null) {
            int top = dragItem.startTop + dragItem.totalOffset;
            View view = dragItem.view;
            if (shadowDrawable != null) {
                // The shadow reaches 6 px beyond the picture on every side.
                shadowDrawable.setBounds(view.getLeft() - 6, top - 6, view.getRight() + 6, top + dragItem.height + 6);
                shadowDrawable.draw(canvas);
            }
            dragOverlay.setBounds(view.getLeft(), top, view.getRight(), top + dragItem.height);
            dragOverlay.draw(canvas);
        }
    }
}
