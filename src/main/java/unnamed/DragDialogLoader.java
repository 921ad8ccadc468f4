/*
 * Sets up the sheet of an app slot in two phases. run does the PackageManager lookups on the
 * thread that calls it, then posts show to the UI thread. show fills in the name and icon, hides
 * the add-app button and gives each present button a DragDialogClickListener sharing the same
 * activity, slot index and dialog, then shows the dialog. The order of the buttons passed to the
 * constructor decides which action each one gets.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fills the drop sheet of an app slot: the app's name and icon are read off the main thread, then
 * the sheet gets its buttons and shows.
 */
public final class DragDialogLoader implements Runnable {
    public final Activity activity;
    public final String packageName;
    public final String className;
    public final TextView nameText;
    public final RoundedImageView iconView;
    public final LinearLayout addAppButton;
    public final Dialog dialog;
    public final int index;
    public final LinearLayout[] buttons;

    public DragDialogLoader(Activity activity, String packageName, String className, TextView nameText, RoundedImageView iconView, LinearLayout addAppButton, Dialog dialog, int index,
                            LinearLayout appInfo, LinearLayout playStore, LinearLayout lock, LinearLayout hide, LinearLayout editIcon, LinearLayout folder, LinearLayout changeApp,
                            LinearLayout remove, LinearLayout uninstall) {
        this.activity = activity;
        this.packageName = packageName;
        this.className = className;
        this.nameText = nameText;
        this.iconView = iconView;
        this.addAppButton = addAppButton;
        this.dialog = dialog;
        this.index = index;
        // This order lines up with the kinds array in show; adding or moving a button means
        // changing both.
        this.buttons = new LinearLayout[]{appInfo, playStore, lock, hide, editIcon, folder, changeApp, remove, uninstall};
    }

    @Override
    public final void run() {
        PackageManager pm = activity.getPackageManager();
        // These defaults stay if the package is not found: the package name as the label, and no
        // icon.
        CharSequence label = packageName;
        Drawable icon = null;
        try {
            // If getApplicationInfo throws, the icon lookup is skipped too, so label and icon keep
            // their defaults together.
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
            icon = pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Shown by package name, without an icon.
        }
        final CharSequence finalLabel = label;
        final Drawable finalIcon = icon;
        // Views and the dialog are touched only on the UI thread; the final copies let the lambda
        // capture the values.
        activity.runOnUiThread(() -> show(finalLabel, finalIcon));
    }

    private void show(CharSequence label, Drawable icon) {
        // The lookup can finish after the activity has started closing; in that case nothing is
        // filled or shown.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (nameText != null) {
            nameText.setText(label);
        }
        if (iconView != null) {
            iconView.setImageDrawable(icon);
        }
        if (addAppButton != null) {
            addAppButton.setVisibility(View.GONE);
        }
        // Button i does action kind 6 + i of DragDialogClickListener; remove is kind 5.
        int[] kinds = {6, 7, 8, 9, 10, 4, 11, 5, 12};
        for (int i = 0; i < buttons.length; i++) {
            // A null button is skipped, and its kind goes unused.
            if (buttons[i] != null) {
                buttons[i].setOnClickListener(new DragDialogClickListener(activity, index, dialog, kinds[i]));
            }
        }
        dialog.show();
    }
}
