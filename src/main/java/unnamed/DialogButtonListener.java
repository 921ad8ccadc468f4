package unnamed;

import android.app.Dialog;
import android.view.View;

import zennotec.launcher.jarvis.MainActivity;

/**
 * Buttons of MainActivity's default-launcher prompt: 0 "Set now" asks the system to make the
 * launcher the home app, 1 "Later" only closes the prompt.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(MainActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (kind == 0) {
            AppUtils.setJarvisAsDefaultLauncher(activity);
        }
    }
}
