/*
 * Click handler that dismisses the dialog it was built with, and for action 0 first sends the
 * billing page to MainActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.NewBillingPage;

/**
 * Closes a dialog on click; action 0 (a PromptDialog) first sends the billing page to MainActivity.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int action;

    public final android.app.Dialog dialog;

    /**
     * Both fields are final, so a listener's dialog and action never change after construction.
     */
    public DismissClickListener(android.app.Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        android.app.Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                // Leaves the billing page for the main screen before closing the dialog
                DialogCallback callback = ((PromptDialog) dialog).callback;
                // Without a callback the redirect is skipped and the dialog is only dismissed, and
                // callback.target must be a NewBillingPage or the cast throws.
                if (callback != null) {
                    int i = NewBillingPage.state;
                    NewBillingPage billingPage = (NewBillingPage) callback.target;
                    billingPage.getClass();
                    Intent intent = new Intent(billingPage.context, MainActivity.class);
                    intent.addFlags(335544320);
                    // MainActivity is started from the billing page, which is then finished so it
                    // closes instead of staying open.
                    billingPage.startActivity(intent);
                    billingPage.finish();
                }
                dialog.dismiss();
                return;
            // Any action other than 0 only dismisses the dialog.
            default:
                dialog.dismiss();
                return;
        }
    }
}
