package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import zennotec.launcher.jarvis.category.CategoryCardAdapter;

/**
 * Forgets a closed dialog: 0 the category page's "new category" dialog (CategoryFragment.dialog),
 * 2 an app picker kept in the card adapter's dialog list.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Object owner, Dialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (kind == 0) {
            CategoryFragment fragment = (CategoryFragment) owner;
            if (fragment.dialog == dialog) {
                fragment.dialog = null;
            }
            return;
        }
        ((CategoryCardAdapter) owner).dialogs.remove(dialog);
    }
}
