package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard control through view's input method (before API 30).
 */
public final class InsetsControllerLegacy implements ImeController {
    public final int kind;
    public final View view;

    public InsetsControllerLegacy(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void hideIme() {
        if (this.view != null) {
            ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }

    @Override
    public void prepareForShow() {
        if (this.view == null) {
            return;
        }
        // The keyboard opens for a text editor; the view is focused first so it has the input.
        this.view.requestFocus();
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
    }
}
