package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import zennotec.launcher.jarvis.settings.EditIconActivity;

import java.util.ArrayList;

/**
 * The rows of the app-options dialog (AppActionClickListener): 0 edits the app's icon, 1 hides the
 * app (it leaves the drawer, search, categories and recent apps), 2 locks or unlocks it
 * (ActionRunnable2 15). The listener holds the activity in items, the package in payload and the
 * class in owner.
 */
public final class PopupOptionClickListener implements View.OnClickListener {
    public final AppActionClickListener listener;
    public final Dialog dialog;
    public final int kind;

    public PopupOptionClickListener(AppActionClickListener listener, Dialog dialog, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) listener.items;
        String packageName = (String) listener.payload;
        switch (kind) {
            case 0:
                dialog.dismiss();
                activity.startActivity(new Intent(activity, EditIconActivity.class)
                        .putExtra("compareString", packageName)
                        .putExtra("launchname", (String) listener.owner)
                        .putExtra("packagename", packageName));
                return;
            case 1: {
                dialog.dismiss();
                ArrayList<String> hidden = AppUtils.getHiddenAppsList(activity);
                if (!hidden.contains(packageName)) {
                    hidden.add(packageName);
                    new FolderRepository(activity).saveList("hidden_apps_list", hidden);
                }
                BroadcastHub.getInstance(activity).sendBroadcast(new Intent("all_apps_load"));
                SettingsRefresher.refreshLauncher(activity);
                SettingsRefresher.refreshDock(activity);
                return;
            }
            default:
                new ActionRunnable2(15, this).run();
        }
    }
}
