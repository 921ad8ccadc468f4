/*
 * Animation callback that, when called, animates the owning fragment's day labels to 80% size on
 * both axes. It does this with two animate() calls on the same view, one for X and one for Y
 * scale.
 */
package unnamed;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

public final class ScaleDownCallback implements YoYo.AnimatorCallback {
    public final DayLabelAnimator receiver;

    public ScaleDownCallback(DayLabelAnimator receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void call(Animator animator) {
        this.receiver.fragment.dayLabels
                .animate()
                .scaleX(0.8f);
        this.receiver.fragment.dayLabels
                .animate()
                .scaleY(0.8f);

    }
}
