package unnamed;

import android.view.View;

/**
 * Keyboard control through view's input method (before API 30).
 */
public final class InsetsControllerLegacy {
    public final int kind;
    public final View view;

    public InsetsControllerLegacy(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
