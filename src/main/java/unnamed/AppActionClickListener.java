/*
 * Handles taps for three app-list actions, chosen by mode: remove an entry from a hidden-apps
 * list, remove one from a locked-apps list, or open an options dialog for one app. For modes 0 and
 * 1 the click removes the item at position from the shared ArrayList and saves the remaining list
 * to default shared preferences as a JSON array string. It then slides the row's RelativeLayout
 * off to the left, and a runnable runs when the slide ends. Any other mode, set by the second
 * constructor, builds a dialog with edit, lock or unlock, and hide entries whose clicks go to
 * PopupOptionClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.HiddenAppsActivity;
import zennotec.launcher.jarvis.settings.LockedAppsActivity;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.json.JSONArray;

public final class AppActionClickListener implements View.OnClickListener {
    public final int mode;

    /**
     * These fields are typed Object because their meaning depends on mode. With mode 0 or 1, owner
     * is the settings activity, items the list and payload the row layout. With the second
     * constructor, items is the Activity, payload the package string and owner the class string.
     */
    public final Object owner;
    public final Object items;
    /**
     * For modes 0 and 1 this is an index into items; in the dialog branch it is a size value used
     * to scale the icon.
     */
    public final int position;
    public final Object payload;

    public AppActionClickListener(BaseActivity owner, ArrayList items, int position, RelativeLayout payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.payload = payload;
    }
    /**
     * Always sets mode 2, so onClick takes the default branch; the Activity is stored in items and
     * tag in owner.
     */
    public AppActionClickListener(Activity owner, int position, String payload, String tag) {
        this.mode = 2;
        this.items = owner;
        this.position = position;
        this.payload = payload;
        this.owner = tag;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object items = this.items;
        Object payload = this.payload;
        Object owner =this.owner;
        int position = this.position;
        switch (i) {
            case 0: {
                ArrayList hiddenApps = (ArrayList) items;
                // Removes by index, so position must be within the list's current size or
                // ArrayList throws. The list is changed before saving, so the stored JSON no
                // longer holds the removed app.
                hiddenApps.remove(position);
                HiddenAppsActivity oh = (HiddenAppsActivity) owner;

                SharedPreferences.Editor editor = null;
                SharedPreferences sharedPreferences = null;
                // Without an activity no preferences are opened and the change stays only in
                // memory; the later null check on sharedPreferences relies on editor being set
                // together with it.
                if (oh.activity != null) {
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(oh.activity);
                    editor = sharedPreferences.edit();
                }

                JSONArray jsonArray = new JSONArray(hiddenApps);
                String apps = jsonArray.toString();
                if (sharedPreferences != null) {
                    // Replaces the whole stored list under this key; apply writes in the
                    // background rather than blocking the click.
                    editor.remove("hidden_apps_list");
                    editor.putString("hidden_apps_list", apps);
                    editor.apply();
                }
                RelativeLayout appLay = (RelativeLayout) payload;
                // Slides the row left by the screen width over 500 ms, and the end action runs
                // once the animation finishes.
                appLay.animate().withEndAction(new UiRunnable(26, this)).translationX(-oh.screenWidth).setDuration(500);
                // The flag is raised while the slide is still running.
                oh.locked = true;
            }
            break;

            case 1: {
                ArrayList appLockData = (ArrayList) items;
                // Same steps as mode 0, but on the locked-apps list saved under APP_LOCKER, and no
                // flag is set afterward.
                appLockData.remove(position);
                LockedAppsActivity lockApps = (LockedAppsActivity) owner;

                SharedPreferences.Editor editor = null;
                SharedPreferences sharedPreferences = null;
                if (lockApps.activity != null) {
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(lockApps.activity);
                    editor = sharedPreferences.edit();
                }

                JSONArray jsonArray = new JSONArray(appLockData);
                String apps = jsonArray.toString();

                if (sharedPreferences != null) {
                    editor.remove("APP_LOCKER");
                    editor.putString("APP_LOCKER", apps);
                    editor.apply();
                }
                RelativeLayout appLay = (RelativeLayout) payload;
                appLay.animate().withEndAction(new ActionRunnable2(7, this)).translationX(-lockApps.screenWidth).setDuration(500);

            }
            break;

            default: {
                Activity activity = (Activity) items;
                if (activity != null) {
                    // Records that the options pop-up has been shown before it is built.
                    MyApplication.getPreferences(activity).edit().putBoolean("pop_up_intro", true).apply();

                    final androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(activity);
                    dialog.setContentView(R.layout.pop_up_option);
                    dialog.show();
                    ConstraintLayout parent = dialog.findViewById(R.id.main_container);
                    float darkenFactor = 0.08f;
                    int dimmedColor = AppUtils.getDimmedColor(activity, darkenFactor);
                    parent.setBackgroundColor(dimmedColor);

                    RoundedImageView appIcon = dialog.findViewById(R.id.imageView20);
                    TextView appName = dialog.findViewById(R.id.app_name_text);

                    // The position is used as a size here. For 1000 the padding is 1000/200 = 5 px
                    // on each side and the corner radius is 1000*4/100 = 40. Integer division
                    // drops fractions, so values under 200 give no padding.
                    int relativeIconPadding = position / 200;
                    appIcon.setPadding(relativeIconPadding, relativeIconPadding, relativeIconPadding, relativeIconPadding);

                    int appIconRadius = (position * 4) / 100;
                    appIcon.setCornerRadius(appIconRadius);

                    String iconPack = AppUtils.getIconPackName(activity);

                    String appPackage = (String) this.payload;
                    String appClass = (String) this.owner;
                    // Shows the cached icon for the current icon pack first; the branch below may
                    // set it again.
                    Drawable cachedIcon = AppUtils.loadCachedIcon(activity, appPackage, appClass, iconPack);
                    appIcon.setImageDrawable(cachedIcon);

                    PackageManager pm = activity.getPackageManager();
                    // A package equal to AppUtils.emptyTag, ignoring case, marks an empty slot: a
                    // generic apps icon and the select-app text are shown and no package lookup is
                    // made.
                    if (appPackage.equalsIgnoreCase(AppUtils.emptyTag)) {
                        appIcon.setImageResource(R.drawable.baseline_apps_24);
                        appName.setText(R.string.select_app);
                    } else {
                        try {
                            // If the package is not installed, the catch shows a placeholder and
                            // returns. The dialog then stays open without the text styling or menu
                            // entries, and PopupHelper.dismissPopup is not called.
                            ApplicationInfo ai = pm.getApplicationInfo(appPackage, PackageManager.GET_META_DATA);
                            String appNameStr = pm.getApplicationLabel(ai).toString();
                            appName.setText(appNameStr);
                            Drawable appIconDrawable = AppUtils.loadCachedIcon(activity, appPackage, appClass, AppUtils.getIconPackName(activity));
                            appIcon.setImageDrawable(appIconDrawable);
                        } catch (PackageManager.NameNotFoundException e) {
                            appIcon.setImageResource(R.drawable.baseline_apps_24);
                            appName.setText("unknown");
                            return;
                        }
                    }
                    appName.setMaxLines(1);
                    appName.setEllipsize(TextUtils.TruncateAt.END);
                    Typeface typeface = AppUtils.getAppTypeface(activity);
                    appName.setTypeface(typeface);
                    appName.setGravity(Gravity.CENTER_VERTICAL);

                    int whiteColor = Color.WHITE;
                    appName.setTextColor(whiteColor);

                    Resources resources = activity.getResources();
                    Drawable editIcon = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.edit_app_icon, null);
                    LinearLayout ll = dialog.findViewById(R.id.pop_up_option_lay);

                    View editLay = PopupHelper.createMenuItem(activity, editIcon, R.string.edit_app_icon, false, true);
                    ll.addView(editLay);
                    ll.addView(PopupHelper.createDivider(activity));

                    View lockView;
                    // Chooses between unlock and lock entries from the static
                    // PopupHelper.isAppLocked, which is not derived from this app's package here.
                    if (PopupHelper.isAppLocked) {
                        Drawable icon = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.unlock_icon_white, null);
                        lockView = PopupHelper.createMenuItem(activity, icon, R.string.unlock_str, false, true);
                        ll.addView(lockView);
                    } else {
                        Drawable icon = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.lock_icon_white, null);
                        lockView = PopupHelper.createMenuItem(activity, icon, R.string.lock_str, false, true);
                        ll.addView(lockView);
                    }
                    ll.addView(PopupHelper.createDivider(activity));

                    Drawable icon = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.hide_icon, null);
                    View hideLay = PopupHelper.createMenuItem(activity, icon, R.string.hide_app_str, false, true);
                    ll.addView(hideLay);
                    ll.addView(PopupHelper.createDivider(activity));

                    // Each listener gets this object, the dialog and a code for the tapped entry:
                    // 0 for edit, 1 for hide, 2 for lock or unlock.
                    editLay.setOnClickListener(new PopupOptionClickListener(this, dialog, 0));
                    hideLay.setOnClickListener(new PopupOptionClickListener(this, dialog, 1));
                    lockView.setOnClickListener(new PopupOptionClickListener(this, dialog, 2));
                    // Called only after the dialog is shown and all entries are wired.
                    PopupHelper.dismissPopup();
                }
            }
            break;

        }
    }
}
