package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Kind 5: weather for the legacy time and weather widget; the forecast is stored and shown by
 * TimeWeatherWidgetFragment.saveWeather.
 */
public final class ThemeCallback implements WeatherCallback {
    public final int kind;
    public final Context context;
    public final boolean flag;

    public ThemeCallback(int kind, Context context, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final void showStatus(String json) {
        TimeWeatherWidgetFragment.saveWeather(context, json);
    }

    @Override
    public final void onError(String message) {
        Log.e("TimeWeatherWidget", "Error loading weather: " + message);
    }
}
