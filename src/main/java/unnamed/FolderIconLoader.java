/*
 * Finds the icon of one app for a home folder and shows it tinted. With a user, it looks through
 * LauncherApps for the activity of that class; when there is no user or no match, it falls back to
 * the package's application icon. IconTinter.tint gets the colour, context, icon and cache key,
 * and the result is posted to the image view in a BitmapSetter of kind 1, so the view is set on
 * its own thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.widget.ImageView;

import java.util.List;

/**
 * Line-icons mode: loads one mini icon of a home folder off the main thread, in the home colour,
 * and hands it to the image view.
 */
public final class FolderIconLoader implements Runnable {
    public final JarvisHomeFragment fragment;
    public final String packageName;
    public final String className;
    public final UserHandle user;
    public final String cacheKey;
    public final int color;
    public final ImageView imageView;

    public FolderIconLoader(JarvisHomeFragment fragment, String packageName, String className, UserHandle user, String cacheKey, int color, ImageView imageView) {
        this.fragment = fragment;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.cacheKey = cacheKey;
        this.color = color;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        Context context = fragment.context;
        // Without the fragment's context nothing is loaded, and the view keeps its current image.
        if (context == null) {
            return;
        }
        Drawable icon = null;
        if (user != null) {
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            List<LauncherActivityInfo> activities = launcherApps.getActivityList(packageName, user);
            // The loop does not stop at a match, so if several activities share the class name,
            // the last one's icon is used.
            for (LauncherActivityInfo info : activities) {
                if (info.getComponentName().getClassName().equals(className)) {
                    icon = info.getBadgedIcon(0);
                }
            }
        }
        if (icon == null) {
            try {
                icon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that no longer exists ends the run without touching the view.
                return;
            }
        }
        imageView.post(new BitmapSetter(imageView, IconTinter.tint(color, context, icon, cacheKey), 1));
    }
}
