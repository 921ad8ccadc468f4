package unnamed;

import android.content.Context;

/**
 * Entry point of one Google Play services API for an app: the API, its options and settings.
 */
public class GoogleApi {
    public final Context context;
    public final Api api;
    public final ApiOptions options;
    public final Settings settings;

    public GoogleApi(Context context, Api api, ApiOptions options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
