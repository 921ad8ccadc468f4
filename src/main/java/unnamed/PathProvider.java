package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

/** Reports ad unit exposure to the app's measurement SDK, when the app has one. */
public final class PathProvider {
    public static final String MEASUREMENT_CLASS = "com.google.android.gms.measurement.AppMeasurement";

    public final boolean isAvailable(Context context) {
        try {
            Class.forName(MEASUREMENT_CLASS, false, context.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Calls the named measurement method with the ad unit id; failures are only logged. */
    public final void callMethod(Context context, String adUnitId, String methodName) {
        try {
            Class<?> type = Class.forName(MEASUREMENT_CLASS, true, context.getClassLoader());
            Object measurement = type.getMethod("getInstance", Context.class).invoke(null, context);
            Method method = type.getMethod(methodName, String.class);
            method.invoke(measurement, adUnitId);
        } catch (Exception e) {
            AdLog.warn("Invoke Firebase method " + methodName + " error.", e);
        }
    }
}
