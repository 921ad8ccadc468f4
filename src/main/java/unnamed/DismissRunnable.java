/*
 * Dismisses the held dialog when run, but only if it is still showing, so a dialog already closed
 * is left alone.
 */
package unnamed;

import android.app.Dialog;

/** Closes a dialog once its fade-out has ended. */
public final class DismissRunnable implements Runnable {
    public final Dialog dialog;
    public final int kind;

    public DismissRunnable(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
