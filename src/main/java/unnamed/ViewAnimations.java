package unnamed;

import android.view.View;

/** Small view animations shared by the category cards. */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    /** Scales the view to (scaleX, scaleY) over the given milliseconds. */
    public static void animateScale(View view, float scaleX, float scaleY, long duration) {
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
    }
}
