package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The dialers' call-button turn (kind 0 the activity, 1 the fragment): when it ends the button is
 * left square to the screen.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public ViewAnimatorListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setRotationY(0f);
    }
}
