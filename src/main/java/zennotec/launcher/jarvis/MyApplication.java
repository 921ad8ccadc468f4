package zennotec.launcher.jarvis;

import android.app.Application;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;

/**
 * The application named in the manifest. It holds the app's one preference store and the
 * app-widget host that the widget page binds its widgets through.
 */
public class MyApplication extends Application {

    /**
     * Host id of the launcher's widget host. Widget ids allocated by the widget page belong to
     * this host, so it must stay the same between releases.
     */
    private static final int APP_WIDGET_HOST_ID = 1024;

    public static AppWidgetHost appWidgetHost;
    public static AppWidgetManager appWidgetManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase (analytics, remote config, messaging) reads its options from the google-services resources.
        FirebaseApp.initializeApp(this);
        appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetHost = new AppWidgetHost(this, APP_WIDGET_HOST_ID);
    }

    /**
     * The app's preference store: the default shared preferences. The lists that the settings
     * screens write straight to the default preferences ("hidden_apps_list", "APP_LOCKER",
     * "home_array_new") are read back through this store, and "Mypref" is a separate file.
     */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** Same store as {@link #getPrefs(Context)}. */
    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    /** Same store as {@link #getPrefs(Context)}. */
    public static SharedPreferences a(Context context) {
        return getPrefs(context);
    }

    /** Same store as {@link #getPrefs(Context)}. */
    public static SharedPreferences getInstance(Context context) {
        return getPrefs(context);
    }
}
