/*
 * Dismisses its dialog when the button is tapped; onClick ignores both the kept kind and the which
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel button of a dialog: closes it. */
public final class ColorCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ColorCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
