package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * A dialog host: the dialog it shows and the listener told when it is dismissed.
 */
public final class DialogDismissHost {
    public Dialog shownDialog;
    public DialogInterface.OnDismissListener dismissListener;
}
