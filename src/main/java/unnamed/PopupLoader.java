package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.makeramen.roundedimageview.RoundedImageView;

import zennotec.launcher.jarvis.R;

/**
 * Fills the app-options dialog of a folder app dropped on the folder's settings target: the app's
 * name and icon are read off the main thread, then the dialog gets the same rows as the drawer's
 * options (edit icon, lock or unlock, hide; PopupOptionClickListener) and is shown.
 */
public final class PopupLoader implements Runnable {
    public final FolderFragment fragment;
    public final FragmentActivity activity;
    public final String packageName;
    public final String className;
    public final TextView nameView;
    public final RoundedImageView iconView;
    public final AppCompatDialog dialog;
    public final LinearLayout optionsLayout;
    public final int position;

    public PopupLoader(FolderFragment fragment, FragmentActivity activity, String packageName, String className, TextView nameView, RoundedImageView iconView, AppCompatDialog dialog, LinearLayout optionsLayout, int position) {
        this.fragment = fragment;
        this.activity = activity;
        this.packageName = packageName;
        this.className = className;
        this.nameView = nameView;
        this.iconView = iconView;
        this.dialog = dialog;
        this.optionsLayout = optionsLayout;
        this.position = position;
    }

    @Override
    public final void run() {
        PackageManager packageManager = activity.getPackageManager();
        String label;
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            label = packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            label = "unknown";
        }
        final String appLabel = label;
        final Drawable icon = AppUtils.loadCachedIcon(activity, packageName, className, AppUtils.getIconPackName(activity));
        final boolean locked = AppUtils.getAppLockerList(activity).contains(packageName);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show(appLabel, icon, locked);
            }
        });
    }

    private void show(String label, Drawable icon, boolean locked) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ConstraintLayout parent = dialog.findViewById(R.id.main_container);
        if (parent != null) {
            parent.setBackgroundColor(AppUtils.getDimmedColor(activity, 0.08f));
        }
        if (nameView != null) {
            nameView.setText(label);
        }
        if (iconView != null) {
            iconView.setImageDrawable(icon);
        }
        if (optionsLayout != null) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            AppActionClickListener options = new AppActionClickListener(activity, width, packageName, className);
            PopupHelper.isAppLocked = locked;
            View edit = PopupHelper.createMenuItem(activity, ResourcesCompat.getDrawable(activity.getResources(), R.drawable.edit_app_icon, null), R.string.edit_app_icon, false, true);
            optionsLayout.addView(edit);
            optionsLayout.addView(PopupHelper.createDivider(activity));
            View lock = PopupHelper.createMenuItem(activity, ResourcesCompat.getDrawable(activity.getResources(), locked ? R.drawable.unlock_icon_white : R.drawable.lock_icon_white, null), locked ? R.string.unlock_str : R.string.lock_str, false, true);
            optionsLayout.addView(lock);
            optionsLayout.addView(PopupHelper.createDivider(activity));
            View hide = PopupHelper.createMenuItem(activity, ResourcesCompat.getDrawable(activity.getResources(), R.drawable.hide_icon, null), R.string.hide_app_str, false, true);
            optionsLayout.addView(hide);
            edit.setOnClickListener(new PopupOptionClickListener(options, dialog, 0));
            hide.setOnClickListener(new PopupOptionClickListener(options, dialog, 1));
            lock.setOnClickListener(new PopupOptionClickListener(options, dialog, 2));
        }
        dialog.show();
    }
}
