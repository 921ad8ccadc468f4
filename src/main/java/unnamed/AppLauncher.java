package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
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
 * given, the app opens from that view's bounds. A locked app (the app locker's list) starts only
 * once the device credential is confirmed, when the device has a secure lock.
 */
public final class AppLauncher {
    public static final int REQUEST_CREDENTIAL = 123;
    /** The locked app waiting for the credential: package, class and user. */
    private static Object[] pending;

    private AppLauncher() {
    }

    public static void launch(Context context, String packageName, String className, UserHandle user, View view) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (AppUtils.getAppLockerList(context).contains(packageName) && keyguard.isKeyguardSecure()) {
            Context host = context;
            while (!(host instanceof Activity) && host instanceof ContextWrapper) {
                host = ((ContextWrapper) host).getBaseContext();
            }
            if (host instanceof Activity) {
                pending = new Object[] {packageName, className, user};
                ((Activity) host).startActivityForResult(keyguard.createConfirmDeviceCredentialIntent("", ""), REQUEST_CREDENTIAL);
            }
            return;
        }
        start(context, packageName, className, user, view);
    }

    /** The credential prompt's answer, from the activity that asked: only a confirmed one starts the pending app. */
    public static void onActivityResult(Context context, int requestCode, int resultCode) {
        Object[] app = pending;
        if (requestCode != REQUEST_CREDENTIAL || app == null) {
            return;
        }
        pending = null;
        if (resultCode == Activity.RESULT_OK) {
            start(context, (String) app[0], (String) app[1], (UserHandle) app[2], null);
        }
    }

    private static void start(Context context, String packageName, String className, UserHandle user, View view) {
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
