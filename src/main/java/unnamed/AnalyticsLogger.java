/*
 * Sends named events, with optional Bundle parameters, to Firebase Analytics and echoes each one
 * to logcat. The screen-view and voice-command helpers build a Bundle and pass it to the
 * three-argument logEvent, which creates the shared FirebaseAnalytics instance from the first
 * context it gets and reuses it afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Utility class for Firebase Analytics logging with debug output
 */
public abstract class AnalyticsLogger {
    private static final String TAG = "JarvisAnalytics";
    public static FirebaseAnalytics analytics;

    /**
     * Log an analytics event
     */
    public static void logEvent(Context context, String eventName, Bundle params) {
        try {
            // Once the instance exists, later calls ignore the context they pass in.
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(context);
            }
            analytics.logEvent(eventName, params);
            Log.d(TAG, "Logged event: " + eventName + " params: " + (params != null ? params.toString() : "null"));
        } catch (Exception e) {
            Log.e(TAG, "Failed to log event: ".concat(eventName), e);
        }
    }

    /** Log an analytics event without parameters. */
    public static void logEvent(Context context, String eventName) {
        logEvent(context, eventName, null);
    }

    /**
     * Log screen view event
     */
    public static void logScreenView(Context context, String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        // The screen class reuses the screen name, so both parameters carry the same value.
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);
        logEvent(context, FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Log voice command usage
     */
    public static void logVoiceCommand(JarvisVoiceAssist context, String commandType, String commandText) {
        Bundle params = new Bundle();
        params.putString("command_type", commandType);
        // A null command text leaves the details key out.
        if (commandText != null) {
            params.putString("details", commandText);
        }
        logEvent(context, "voice_command", params);
    }
}
