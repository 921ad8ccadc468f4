package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import zennotec.launcher.jarvis.R;

/** The "purchase complete" dialog; its button runs DismissClickListener action 0 (back to the home screen). */
public final class PromptDialog extends Dialog {
    public final DialogCallback callback;

    public PromptDialog(Context context, DialogCallback callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_purchase_done);
        setCancelable(false);
        findViewById(R.id.purchase_done_button).setOnClickListener(new DismissClickListener(this, 0));
    }
}
