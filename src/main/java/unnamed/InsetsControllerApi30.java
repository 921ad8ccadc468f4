package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Keyboard control through a WindowInsetsController (API 30 and later): either the controller is
 * given, or it is taken from view's window.
 */
public final class InsetsControllerApi30 {
    public final int kind;
    public View view;
    public WindowInsetsController controller;

    public InsetsControllerApi30(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
