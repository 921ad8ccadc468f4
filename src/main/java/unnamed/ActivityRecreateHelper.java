package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The hidden platform members that recreating an activity needs below API 28, looked up once:
 * the ActivityThread class, the activity's token (lifecycleObjField) and main thread
 * (recordField), ActivityThread's performStopActivity with three (instanceField) and two
 * (tokenField) parameters, and on API 26 and 27 its requestRelaunchActivity (dispatchMethod).
 * Any that cannot be found is null.
 */
public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field lifecycleObjField = findField("mToken");
    public static final Field recordField = findField("mMainThread");
    public static final Method instanceField = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method tokenField = findMethod("performStopActivity", IBinder.class, boolean.class);
    public static final Method dispatchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRecreateHelper() {
    }

    private static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class... types) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
