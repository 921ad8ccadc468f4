package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard control through a WindowInsetsController (API 30 and later): either the controller is
 * given, or it is taken from view's window.
 */
public final class InsetsControllerApi30 implements ImeController {
    public final int kind;
    public View view;
    public WindowInsetsController controller;

    public InsetsControllerApi30(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    private WindowInsetsController controller() {
        if (this.controller != null) {
            return this.controller;
        }
        return this.view != null ? this.view.getWindowInsetsController() : null;
    }

    @Override
    public void hideIme() {
        WindowInsetsController insetsController = controller();
        if (insetsController != null) {
            insetsController.hide(WindowInsets.Type.ime());
        } else if (this.view != null) {
            ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }

    @Override
    public void prepareForShow() {
        if (this.view != null && Build.VERSION.SDK_INT < 33) {
            // Asking whether the view is active makes the input method manager take the window
            // as served before the keyboard is requested.
            ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
        }
        WindowInsetsController insetsController = controller();
        if (insetsController != null) {
            insetsController.show(WindowInsets.Type.ime());
        }
    }
}
