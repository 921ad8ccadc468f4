package unnamed;

import android.content.Intent;
import android.view.View;

import zennotec.launcher.jarvis.settings.AppPickerActivity;
import zennotec.launcher.jarvis.settings.ShortcutPickerActivity;

import java.util.ArrayList;

/**
 * The menu of an empty home slot: item 0 picks an app for the slot, 1 a shortcut, 2 makes the
 * slot a folder.
 */
public final class PopupItemClickListener implements View.OnClickListener {
    public final JarvisHomeFragment fragment;
    public final int item;
    public final int slot;

    public PopupItemClickListener(JarvisHomeFragment fragment, int item, int slot) {
        this.fragment = fragment;
        this.item = item;
        this.slot = slot;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
        switch (item) {
            case 0:
                fragment.startActivity(new Intent(fragment.context, AppPickerActivity.class).putExtra("extra_home_position", slot));
                return;
            case 1:
                fragment.startActivity(new Intent(fragment.context, ShortcutPickerActivity.class).putExtra("extra_home_position", slot));
                return;
            default: {
                ArrayList<String> items = fragment.homeStore.getList("home_array_new");
                if (slot < 0 || slot >= items.size()) {
                    return;
                }
                String folderKey = "folder_" + System.currentTimeMillis();
                fragment.homeStore.saveList(folderKey, new ArrayList<String>());
                items.set(slot, "TAG_FOLDER//" + folderKey);
                fragment.homeStore.saveList("home_array_new", items);
                fragment.reloadHomeIcons();
            }
        }
    }
}
