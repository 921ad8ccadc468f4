package unnamed;

import android.view.View;

/** Why a view can't be seen, or null when nothing hides it. */
public final class ViewChecks {
    private ViewChecks() {
    }

    public static String hiddenReason(View view) {
        if (view.getVisibility() == View.GONE) {
            return "viewGone";
        }
        if (view.getVisibility() != View.VISIBLE) {
            return "viewInvisible";
        }
        if (view.getAlpha() == 0.0f) {
            return "viewAlphaZero";
        }
        return null;
    }
}
