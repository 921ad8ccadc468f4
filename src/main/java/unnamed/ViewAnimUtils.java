package unnamed;

import android.view.View;

/** Moves a view to a translation over the given time. */
public final class ViewAnimUtils {
    private ViewAnimUtils() {
    }

    public static void translateX(View view, float value, long duration) {
        view.animate().translationX(value).setDuration(duration);
    }

    public static void translateY(View view, float value, long duration) {
        view.animate().translationY(value).setDuration(duration);
    }
}
