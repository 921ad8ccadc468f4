package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import zennotec.launcher.jarvis.settings.HiddenAppsActivity;

/**
 * A row of the app drawer's options popup (TaskRunner 3): 0 opens the hidden apps page, 1 sorts
 * the drawer alphabetically and 2 by install date (ActionRunnable2 13 and 14 store the choice),
 * after which the drawer reloads its list ("all_apps_load").
 */
public final class ActivityHolder implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityHolder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PopupHelper.dismissPopup();
                activity.startActivity(new Intent(activity, HiddenAppsActivity.class));
                return;
            default:
                new ActionRunnable2(kind == 1 ? 13 : 14, this).run();
                BroadcastHub.getInstance(activity).sendBroadcast(new Intent("all_apps_load"));
        }
    }
}
