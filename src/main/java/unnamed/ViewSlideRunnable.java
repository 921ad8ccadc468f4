package unnamed;

import android.view.View;

import zennotec.launcher.jarvis.utils.SwipeCatcher;

import com.nex3z.flowlayout.FlowLayout;

/**
 * Flies the swipe catcher onto a view and grows it by scale, so the screen zooms into that view;
 * a folder's mini icons fade out on the way.
 */
public final class ViewSlideRunnable implements Runnable {
    public final SwipeCatcher swipeCatcher;
    public final View target;
    public final float scale;
    public final FlowLayout flowLayout;

    public ViewSlideRunnable(SwipeCatcher swipeCatcher, View target, float scale, FlowLayout flowLayout) {
        this.swipeCatcher = swipeCatcher;
        this.target = target;
        this.scale = scale;
        this.flowLayout = flowLayout;
    }

    @Override
    public final void run() {
        int[] targetLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        int[] catcherLocation = new int[2];
        swipeCatcher.getLocationOnScreen(catcherLocation);
        // Both locations include the current translation, so the move is added to it.
        float dx = targetLocation[0] + target.getWidth() / 2f - (catcherLocation[0] + swipeCatcher.getWidth() / 2f);
        float dy = targetLocation[1] + target.getHeight() / 2f - (catcherLocation[1] + swipeCatcher.getHeight() / 2f);
        swipeCatcher.animate()
                .translationX(swipeCatcher.getTranslationX() + dx)
                .translationY(swipeCatcher.getTranslationY() + dy)
                .scaleX(scale).scaleY(scale)
                .setDuration(350).start();
        if (flowLayout != null) {
            flowLayout.animate().alpha(0f).setStartDelay(0).setDuration(200);
        }
    }
}
