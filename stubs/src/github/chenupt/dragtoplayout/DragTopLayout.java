// Stand-in for the not-served DragTopLayout view library: only the members this project calls.
// A top panel (first child) that the content (second child) uncovers when pulled down and hides
// again when pushed up.
package github.chenupt.dragtoplayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DragTopLayout extends FrameLayout {

    public enum PanelState {
        COLLAPSED, EXPANDED, SLIDING
    }

    public interface PanelListener {
        void onPanelStateChanged(PanelState panelState);

        void onSliding(float ratio);

        void onRefresh();
    }

    private PanelListener panelListener;
    private PanelState state = PanelState.COLLAPSED;
    // While false the layout lets every touch through to its children.
    private boolean touchMode = true;
    private final int touchSlop;
    private float downY;
    private float downOffset;
    private boolean dragging;
    private int offset;
    private ValueAnimator animator;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DragTopLayout listener(PanelListener listener) {
        this.panelListener = listener;
        return this;
    }

    public DragTopLayout setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
        return this;
    }

    public PanelState getState() {
        return state;
    }

    public void openTopView(boolean anim) {
        moveTo(topHeight(), anim);
    }

    public void closeTopView(boolean anim) {
        moveTo(0, anim);
    }

    public void toggleTopView() {
        if (state == PanelState.EXPANDED) {
            closeTopView(true);
        } else {
            openTopView(true);
        }
    }

    private View topView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View contentView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int topHeight() {
        View top = topView();
        int h = top == null ? 0 : top.getHeight();
        return h > 0 ? h : getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (state == PanelState.EXPANDED) {
            offset = topHeight();
        }
        applyOffset();
    }

    private void applyOffset() {
        View top = topView();
        View content = contentView();
        int h = topHeight();
        if (top != null) {
            top.setTranslationY(offset - h);
            top.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void setOffset(int value) {
        int h = topHeight();
        // Clamps the offset to 0..topHeight, so the panel can't be pulled past full height, and
        // nothing in this stub ever calls onRefresh. This is unlike the library, which calls
        // onRefresh when the panel is pulled past its refresh ratio.
        offset = Math.max(0, Math.min(h, value));
        applyOffset();
        if (panelListener != null) {
            panelListener.onSliding(h == 0 ? 0f : (float) offset / h);
        }
        PanelState newState = offset == 0 ? PanelState.COLLAPSED
                : offset >= h ? PanelState.EXPANDED : PanelState.SLIDING;
        if (newState != state) {
            state = newState;
            if (panelListener != null) {
                panelListener.onPanelStateChanged(state);
            }
        }
    }

    private void moveTo(int target, boolean anim) {
        if (animator != null) {
            animator.cancel();
        }
        if (!anim || !isLaidOut()) {
            if (!isLaidOut()) {
                // Before the first layout only the wanted state is known.
                state = target > 0 ? PanelState.EXPANDED : PanelState.COLLAPSED;
                offset = target;
                return;
            }
            setOffset(target);
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchMode) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Pull down while closed, push up while open.
                if ((dy > touchSlop && state != PanelState.EXPANDED)
                        || (dy < -touchSlop && state != PanelState.COLLAPSED)) {
                    dragging = true;
                    downY = ev.getY();
                    downOffset = offset;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchMode) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                setOffset((int) (downOffset + ev.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > topHeight() / 2) {
                    openTopView(true);
                } else {
                    closeTopView(true);
                }
                return true;
            default:
                return true;
        }
    }
}
