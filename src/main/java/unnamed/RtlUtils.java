/*
 * Reports whether a view's layout direction is right-to-left.
 */
package unnamed;

import android.view.View;

/**
 * Layout direction helpers.
 */
public final class RtlUtils {
    private RtlUtils() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
