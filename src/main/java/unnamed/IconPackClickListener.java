/*
 * Handles the buttons of the icon pack screen, with one listener per button told apart by an
 * action code. Codes 2 to 4 only change the activity's pending pack type, package, label and
 * line-icon flag, then redraw the selection, label and preview. Code 1 writes that pending choice
 * to preferences and refreshes icons. Code 0 closes the screen, and any other code opens the pack
 * chooser.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.LruCache;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.diyfragments.IconPackActivity2;

public final class IconPackClickListener implements View.OnClickListener {
    public final int action;
    public final IconPackActivity2 activity;

    public IconPackClickListener(IconPackActivity2 iconPackActivity2, int i) {
        this.action = i;
        this.activity = iconPackActivity2;
    }

    @Override
    public final void onClick(View view) {
        int i;
        IconPackActivity2 iconPackActivity2 = this.activity;
        switch (this.action) {
            case 0:
                i = IconPackActivity2.requestCode;
                iconPackActivity2.finish();
                return;
            case 1:
                // When the pending type is ORBIT and AppUtils.isAlwaysEnabled returns false, the
                // billing page opens instead and no preference is written.
                if (iconPackActivity2.packType.equals("ORBIT") && !AppUtils.isAlwaysEnabled(iconPackActivity2.host)) {
                    iconPackActivity2.startActivity(new Intent(iconPackActivity2.host, NewBillingPage.class));
                    return;
                } else {
                    boolean z = AppUtils.hasBoolA;
                    MyApplication.a(iconPackActivity2.host).edit().putBoolean("user_icon_override", true).apply();
                    MyApplication.a(iconPackActivity2.host).edit().putBoolean("line_icons_mode", iconPackActivity2.lineIcons).apply();
                    MyApplication.a(iconPackActivity2.host).edit().putString("icon_pack_str", iconPackActivity2.packPackage).apply();
                    // The adaptive switch is honored only for the built-in set or for line icons;
                    // a third-party pack always saves false.
                    if (iconPackActivity2.packPackage.equals("default_app") || iconPackActivity2.lineIcons) {
                        MyApplication.a(iconPackActivity2.host).edit().putBoolean("is_adaptive_icon", iconPackActivity2.adaptiveSwitch.isChecked()).apply();
                    } else {
                        MyApplication.a(iconPackActivity2.host).edit().putBoolean("is_adaptive_icon", false).apply();
                    }
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(iconPackActivity2.host, iconPackActivity2.getString(R.string.applying_icon_pack), 0).show();
                    // Clearing the whole cache makes later lookups miss, so drawables cached under
                    // the previous pack are not reused.
                    LruCache lruCache = AppUtils.drawableCache;
                    if (lruCache != null) {
                        lruCache.evictAll();
                    }
                    IconTinter.refresh(iconPackActivity2);
                    IconBadger.a();
                    SettingsRefresher.m(iconPackActivity2.host);
                    SettingsRefresher.j(iconPackActivity2.host);
                    iconPackActivity2.finish();
                    return;
                }
            case 2:
                iconPackActivity2.packType = "DEFAULT";
                iconPackActivity2.lineIcons = false;
                // Default and Orbit both use the default_app package; they differ in the line-icon
                // flag and the label.
                iconPackActivity2.packPackage = "default_app";
                iconPackActivity2.packLabel = "Default";
                iconPackActivity2.refreshSelection();
                iconPackActivity2.updateLabelView();
                iconPackActivity2.updatePreview();
                return;
            case 3:
                iconPackActivity2.packType = "ORBIT";
                iconPackActivity2.lineIcons = true;
                iconPackActivity2.packPackage = "default_app";
                iconPackActivity2.packLabel = "Orbit";
                SwitchCompat switchCompat = iconPackActivity2.adaptiveSwitch;
                if (switchCompat != null) {
                    // Orbit turns the adaptive switch on when it exists, so a later apply saves
                    // adaptive icons as true unless the user turns the switch off again.
                    switchCompat.setChecked(true);
                }
                iconPackActivity2.refreshSelection();
                iconPackActivity2.updateLabelView();
                iconPackActivity2.updatePreview();
                return;
            case 4:
                iconPackActivity2.packType = "THIRD_PARTY";
                iconPackActivity2.lineIcons = false;
                // With no third-party package chosen yet, the label becomes a prompt and the
                // chooser opens after the redraw.
                if (iconPackActivity2.packPackage.equals("default_app")) {
                    iconPackActivity2.packLabel = "Select Icon Pack";
                } else {
                    try {
                        PackageManager packageManager = iconPackActivity2.host.getPackageManager();
                        iconPackActivity2.packLabel = packageManager.getApplicationInfo(iconPackActivity2.packPackage, 0).loadLabel(packageManager).toString();
                    } catch (Exception unused) {
                        iconPackActivity2.packLabel = iconPackActivity2.packPackage;
                    }
                }
                iconPackActivity2.refreshSelection();
                iconPackActivity2.updateLabelView();
                iconPackActivity2.updatePreview();
                if (iconPackActivity2.packPackage.equals("default_app")) {
                    iconPackActivity2.openPackChooser();
                    return;
                }
                return;
            default:
                i = IconPackActivity2.requestCode;
                iconPackActivity2.openPackChooser();
                return;
        }
    }
}
