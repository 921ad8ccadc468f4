/*
 * Listens to a colour animation and on each frame gives both text views the current animated
 * colour, so the two texts change colour together.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Kind 1: gives both texts each colour of a colour animation (TaskRunnable2 kind 8). */
public final class TextColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView first;
    public final int kind;
    public final TextView second;

    public TextColorUpdater(TextView first, int kind, TextView second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, such as those of ValueAnimator.ofArgb; any
        // other value type throws ClassCastException here.
        int color = (Integer) animation.getAnimatedValue();
        this.first.setTextColor(color);
        this.second.setTextColor(color);
    }
}
