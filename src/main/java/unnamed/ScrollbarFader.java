package unnamed;

import android.animation.ValueAnimator;

/**
 * Fades a fast-scroll bar; animationState is 1 while showing, 2 shown, 3 while hiding.
 */
public final class ScrollbarFader {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public int animationState;
}
