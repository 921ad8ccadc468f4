package unnamed;

import android.view.View;

import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.themes.ThemeManager;

/**
 * The theme preview's buttons. Kind 0: back; 2: apply the bundled local test theme and go home;
 * 1 and 3: download (or unlock) the theme.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final ThemePreviewActivity activity;
    public final int kind;

    public PreviewClickListener(ThemePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 2:
                AppUtils.animateScaleDown(view);
                ThemeManager.getInstance(activity).loadLocalTestTheme();
                activity.returnToMain();
                return;
            default:
                AppUtils.animateScaleDown(view);
                // downloadTheme holds the premium gate for paid themes.
                activity.downloadTheme();
                return;
        }
    }
}
