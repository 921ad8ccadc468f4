/*
 * Runs one action of a home-slot sheet on that slot's entry in the stored list "home_array_new".
 * The constructor sorts its three untyped arguments by type. onClick dismisses the sheet, rereads
 * the list through FolderRepository and splits the entry at "//" into tag, package and class, then
 * switches on kind. Actions that change the slot write the list back and refresh the dock through
 * SettingsRefresher; the others start screens for the package.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import zennotec.launcher.jarvis.settings.AppPickerActivity;
import zennotec.launcher.jarvis.settings.EditIconActivity;

import java.util.ArrayList;

/**
 * The buttons of the sheet that opens when a home slot is dropped on the centre. Built with the
 * activity, the slot index and the sheet in any order. 3 and 11 pick an app for the slot, 4 turns
 * the slot into a folder, 5 empties it; for an app slot 6 opens app info, 7 its store page, 8
 * locks or unlocks it, 9 hides it, 10 edits its icon and 12 uninstalls it.
 */
public final class DragDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    /**
     * Each argument is matched by its type, so order does not matter; if two share a type the
     * later one wins. A missing argument leaves activity or dialog null and index -1; an int
     * passed here is boxed to Integer and so is caught as the index.
     */
    public DragDialogClickListener(Object first, Object second, Object third, int kind) {
        Object[] args = {first, second, third};
        Activity foundActivity = null;
        Dialog foundDialog = null;
        int foundIndex = -1;
        for (Object arg : args) {
            if (arg instanceof Activity) {
                foundActivity = (Activity) arg;
            } else if (arg instanceof Dialog) {
                foundDialog = (Dialog) arg;
            } else if (arg instanceof Integer) {
                foundIndex = (Integer) arg;
            }
        }
        this.activity = foundActivity;
        this.dialog = foundDialog;
        this.index = foundIndex;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the sheet closes even when the index turns out to be out of range.
        if (dialog != null) {
            dialog.dismiss();
        }
        FolderRepository store = new FolderRepository(activity);
        // The list is read fresh on each click, so edits made since the sheet opened are seen.
        ArrayList<String> items = store.getList("home_array_new");
        // A stale index, or -1 from a constructor that got no Integer, does nothing beyond closing
        // the sheet.
        if (index < 0 || index >= items.size()) {
            return;
        }
        // Missing parts become empty strings; e.g. "TAG_FOLDER//folder_123" gives pkg "folder_123"
        // and cls "".
        String[] parts = items.get(index).split("//");
        String pkg = parts.length > 1 ? parts[1] : "";
        String cls = parts.length > 2 ? parts[2] : "";
        switch (kind) {
            case 3:
            case 11:
                activity.startActivity(new Intent(activity, AppPickerActivity.class).putExtra("extra_home_position", index));
                return;
            case 4: {
                // The folder's own list is stored under a key built from the current time in ms,
                // and the slot then refers to the folder by that key.
                String folderKey = "folder_" + System.currentTimeMillis();
                ArrayList<String> folderApps = new ArrayList<>();
                // An app slot becomes a folder that holds that app.
                if (parts[0].equalsIgnoreCase("TAG_APP")) {
                    folderApps.add(items.get(index));
                }
                store.saveList(folderKey, folderApps);
                items.set(index, "TAG_FOLDER//" + folderKey);
                store.saveList("home_array_new", items);
                SettingsRefresher.refreshDock(activity);
                return;
            }
            case 5:
                // An emptied slot holds the empty tag in both the tag part and the package part.
                items.set(index, AppUtils.emptyTag + "//" + AppUtils.emptyTag);
                store.saveList("home_array_new", items);
                SettingsRefresher.refreshDock(activity);
                return;
            case 6:
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg)));
                return;
            case 7:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                } catch (RuntimeException e) {
                    // Reached when no app handles the market: link, since startActivity then
                    // throws ActivityNotFoundException, which is a RuntimeException; the web page
                    // is opened instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                }
                return;
            case 8:
                PopupHelper.lockApp(activity, pkg);
                // The toast reads PopupHelper.isAppLocked after lockApp has run, so it reports the
                // state that lockApp left.
                Toast.makeText(activity, PopupHelper.isAppLocked ? "App locked" : "App unlocked", Toast.LENGTH_SHORT).show();
                return;
            case 9: {
                ArrayList<String> hidden = AppUtils.getHiddenAppsList(activity);
                // A package already hidden is not added a second time, but both refreshes still
                // run.
                if (!hidden.contains(pkg)) {
                    hidden.add(pkg);
                    store.saveList("hidden_apps_list", hidden);
                }
                SettingsRefresher.refreshLauncher(activity);
                SettingsRefresher.refreshDock(activity);
                return;
            }
            case 10:
                activity.startActivity(new Intent(activity, EditIconActivity.class)
                        .putExtra("compareString", pkg)
                        .putExtra("launchname", cls)
                        .putExtra("packagename", pkg));
                return;
            default:
                // Every kind not matched above, 12 included, asks the system to uninstall the
                // package.
                activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
        }
    }
}
