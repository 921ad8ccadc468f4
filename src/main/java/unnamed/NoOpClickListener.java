package unnamed;

import android.view.View;

/**
 * Kind 0 only takes the click, so that it does not reach the views below (the category panel).
 * Kind 1 is the rate popup's "Later": it closes AppUtils.currentDialog.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1 && AppUtils.currentDialog != null) {
            AppUtils.currentDialog.dismiss();
        }
    }
}
