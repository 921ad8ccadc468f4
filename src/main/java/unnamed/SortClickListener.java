package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;

/**
 * Multi-kind click listener; target is cast to what each kind expects.
 * 1: the rate popup's "Rate now" (MainActivity): records that the popup was answered, closes it
 * and opens the app's store page. 7: closes the given dialog (background picker).
 */
public final class SortClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SortClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                MainActivity activity = (MainActivity) target;
                MyApplication.getPrefs(activity).edit().putBoolean("is_rate_me_shown", true).apply();
                if (AppUtils.currentDialog != null) {
                    AppUtils.currentDialog.dismiss();
                }
                AppUtils.openStoreListing(activity, activity.getPackageName());
                return;
            }
            case 7:
                ((Dialog) target).dismiss();
                return;
            case 3:
                // The dialer's contacts permission box (DialerActivity): asks for the contacts, request 123.
                androidx.core.app.ActivityCompat.requestPermissions((android.app.Activity) target, new String[]{android.Manifest.permission.READ_CONTACTS}, 123);
                return;
            case 2: {
                // WallpaperActivity's offline dialog, "Retry": once connected the dialog closes and
                // the screen starts again, which loads the list again.
                WallpaperActivity activity = (WallpaperActivity) target;
                if (!AppUtils.isNetworkConnected(activity)) {
                    Toast.makeText(activity, "Internet still unavailable", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AppUtils.currentAlertDialog != null) {
                    AppUtils.currentAlertDialog.dismiss();
                    AppUtils.currentAlertDialog = null;
                }
                activity.recreate();
                return;
            }
            case 6:
                // LiveWallpaperActivity's sort icon: the sort menu (MenuClickHandler kind 0).
                NavigationClickListener.showSortMenu(view, true, new MenuClickHandler(0, target));
                return;
            case 15: {
                // WallpaperActivity's "add": an image is picked (request 101) for the system
                // crop-and-set screen.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                ((WallpaperActivity) target).startActivityForResult(pick, 101);
                return;
            }
        }
    }
}
