package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Kind 0: the forecast fetched after the weather city or unit was changed (DialogClickListener 0).
 * WeatherUtils has already cached it; the home's top widget is put in place again, so it shows the
 * new city.
 */
public final class Loader implements WeatherCallback {
    public final Context context;
    public final int kind;

    public Loader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void showStatus(String json) {
        SettingsRefresher.refreshHome(this.context);
    }

    @Override
    public final void onError(String message) {
        Log.e("WeatherSettings", "Error loading weather: " + message);
    }
}
