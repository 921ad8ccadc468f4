package unnamed;

import android.content.Context;

/**
 * Kind 4: the one-time city setup of the weather widgets. In the background the saved city (or
 * the default one) is stored as fetched; then the waiting task runs on the main thread.
 */
public final class AnalyticsEvent {
    public final Context context;
    public final int kind;
    public final Runnable onComplete;

    public AnalyticsEvent(Context context, int kind, Runnable onComplete) {
        this.context = context;
        this.kind = kind;
        this.onComplete = onComplete;
    }

    public final void doInBackground() {
        String city = AppUtils.getWeatherCity(context);
        if (city == null || city.isEmpty()) {
            // The same default city as WeatherUtils.fetchWeather.
            city = "New Delhi";
        }
        // Also sets "weather_city_fetch", so the setup runs once.
        AppUtils.setWeatherCity(context, city);
    }

    public final void onPostExecute() {
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
