package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/** Kind 9: tints an icon with each colour of a colour animation (DispatchRunnable3 kind 24). */
public final class ColorAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ImageView imageView;

    public ColorAnimatorUpdate(int kind, ImageView imageView) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.imageView.setColorFilter((Integer) animation.getAnimatedValue());
    }
}
