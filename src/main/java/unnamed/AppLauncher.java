package unnamed;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.util.Log;
import android.view.View;

/**
 * Starts an app's launcher activity. Apps of another user profile (work or clone) go through
 * LauncherApps; the current profile's apps start with a plain launcher intent. When a view is
 * given, the app opens from that view's bounds.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    public static void launch(Context context, String packageName, String className, UserHandle user, View view) {
        Rect bounds = null;
        Bundle options = null;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        try {
            if (user != null && !user.equals(Process.myUserHandle())) {
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                launcherApps.startMainActivity(new ComponentName(packageName, className), user, bounds, options);
                return;
            }
            Intent intent;
            if (className == null || className.isEmpty()) {
                intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    return;
                }
            } else {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName(packageName, className));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setSourceBounds(bounds);
            context.startActivity(intent, options);
        } catch (RuntimeException e) {
            // A removed app, a disabled activity or a stopped profile: nothing is started.
            Log.w("AppLauncher", "Cannot launch " + packageName + "/" + className, e);
        }
    }
}
