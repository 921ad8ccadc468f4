package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Kind 8: when the first half of a flip ends, the second half starts. */
public final class FlipListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Animator next;

    public FlipListener(int kind, Animator next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        next.start();
    }
}
