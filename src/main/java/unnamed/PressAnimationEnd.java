package unnamed;

import android.view.View;

/** Kind 0: ends a row's press tint (the colour filter put on its background). */
public final class PressAnimationEnd implements Runnable {
    public final int kind;
    public final View view;

    public PressAnimationEnd(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.getBackground() != null) {
            view.getBackground().clearColorFilter();
        }
    }
}
