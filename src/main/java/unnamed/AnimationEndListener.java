package unnamed;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

/**
 * End of a fade-out (DelayedAction's hint): the faded view is removed from the layout.
 * DelayedAction's kind 0 passes an EventPresenter to another role of this name, not written here.
 */
public final class AnimationEndListener implements YoYo.AnimatorCallback {
    public final Object target;

    public AnimationEndListener(Object target) {
        this.target = target;
    }

    @Override
    public void call(Animator animator) {
        ((View) target).setVisibility(View.GONE);
    }
}
