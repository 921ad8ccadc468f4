package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.ThemeActivity;

/**
 * The Apply button of a built-in look's preview (AddToHomeListener's theme mode): "text_only_theme"
 * turns text-only mode on, "icon_sync_theme" icon sync mode, "default_theme" both off. The
 * launcher is refreshed and the screen closes.
 */
public final class ApplyThemeClickListener implements View.OnClickListener {
    public final ThemeActivity themeActivity;
    public final ThemeActivity activity;
    public final String title;
    public final String themeName;
    public final RelativeLayout row;
    public final Dialog dialog;

    public ApplyThemeClickListener(ThemeActivity themeActivity, ThemeActivity activity, String title, String themeName, RelativeLayout row, Dialog dialog) {
        this.themeActivity = themeActivity;
        this.activity = activity;
        this.title = title;
        this.themeName = themeName;
        this.row = row;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.animateScaleDown(view);
        SharedPreferences.Editor editor = MyApplication.getPrefs(activity).edit();
        editor.putBoolean("text_only_mode", "text_only_theme".equalsIgnoreCase(themeName));
        editor.putBoolean("icon_sync_mode", "icon_sync_theme".equalsIgnoreCase(themeName));
        editor.apply();
        dialog.dismiss();
        SettingsRefresher.refreshLauncher(activity);
        SettingsRefresher.reloadIcons(activity);
        SettingsRefresher.refreshDrawer(activity);
        Toast.makeText(activity, activity.getString(R.string.theme_applied_str, title), Toast.LENGTH_SHORT).show();
        themeActivity.finish();
    }
}
