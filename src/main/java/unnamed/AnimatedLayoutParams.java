/*
 * LinearLayout layout parameters that also carry an index, an interpolator and an animation state
 * for each child. Every constructor only forwards to the matching superclass constructor, so the
 * added fields start at 0 and null until someone sets them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
    public int index;
    public Interpolator mInterpolator;
    public AnimationState mState;

    public AnimatedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedLayoutParams(int width, int height) {
        super(width, height);
    }

    public AnimatedLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
