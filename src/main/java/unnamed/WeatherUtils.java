package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import zennotec.launcher.jarvis.MyApplication;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * {@link WeatherUtils} — weather utility for fetching and caching
 * weather data from WeatherAPI.com.
 */
public abstract class WeatherUtils {

    // ==========================================================================
    // 🔹 Network & Cache Constraints
    // ==========================================================================

    public static final OkHttpClient httpClient = new OkHttpClient();

    // 1-hour cache lifetime
    public static final long CACHE_DURATION_MS = TimeUnit.HOURS.toMillis(1);

    // ==========================================================================
    // 🔹 Math & Helpers
    // ==========================================================================

    /**
     * Linearly maps a value from [inMin, inMax] to [outMin, outMax], rounded.
     */
    public static int interpolateAqi(double value, double inMin, double inMax, int outMin, int outMax) {
        // The division is done in double because inMax - inMin is a double. For example,
        // interpolateAqi(5, 0, 10, 0, 100) gives 5 * (100 / 10) + 0 = 50. Inputs outside the range
        // are not clamped, so 15 maps to 150.
        double ratio = (value - inMin) * ((outMax - outMin) / (inMax - inMin)) + outMin;
        return (int) Math.round(ratio);
    }

    /**
     * Runs onComplete directly once the city has been fetched; otherwise starts the fetch.
     */
    public static void fetchCityOnce(Context context, final Runnable onComplete) {
        SharedPreferences prefs = MyApplication.getPrefs(context);
        // Once this flag is true, onComplete runs synchronously on the calling thread. Otherwise
        // it is handed to the background task.
        if (prefs.getBoolean("weather_city_fetch", false)) {
            onComplete.run();
            return;
        }
        AnalyticsEvent asyncTask = new AnalyticsEvent(context, 4, onComplete);
        new BackgroundTask(asyncTask).execute();
    }

    public static String getCountryCode(String countryName) {
        if (countryName == null || countryName.isEmpty()) return "";
        // Matching ignores case and surrounding spaces. Unknown names fall back to their first two
        // letters, uppercased, taken from the untrimmed input: "Italy" becomes "IT".
        switch (countryName.toLowerCase().trim()) {
            case "united kingdom": return "UK";
            case "united states":
            case "united states of america": return "US";
            case "australia": return "AU";
            case "india": return "IN";
            case "canada": return "CA";
            case "germany": return "DE";
            case "france": return "FR";
            case "japan": return "JP";
            case "china": return "CN";
            case "russia": return "RU";
            case "brazil": return "BR";
            default:
                if (countryName.length() >= 2) return countryName.substring(0, 2).toUpperCase();
                return countryName.toUpperCase();
        }
    }

    public static String formatDay(long timestamp) {
        Calendar cal = Calendar.getInstance();
        // The timestamp is in seconds; the Calendar expects milliseconds.
        cal.setTimeInMillis(timestamp * 1000L);
        // The day name follows the device locale, so "EEE" gives "MON" in English.
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        return format.format(cal.getTime()).toUpperCase();
    }

    /**
     * Fetches the weather forecast, serving the cached JSON while it is less than
     * an hour old unless forceRefresh is set.
     */
    public static void fetchWeather(Context context, String lang, boolean forceRefresh, WeatherCallback callback) {
        SharedPreferences prefs = MyApplication.getPrefs(context);
        String l = (lang != null && !lang.isEmpty()) ? lang : "en";
        // Cache keys include the language but not the city, so each language keeps its own cached
        // forecast.
        String centralTimeKey = "last_weather_fetch_central_" + l;
        String centralJsonKey = "cached_weather_json_central_" + l;
        
        long lastFetch = prefs.getLong(centralTimeKey, 0);
        String cachedJson = prefs.getString(centralJsonKey, null);

        // 1-hour Caching strategy check
        if (!forceRefresh && (System.currentTimeMillis() - lastFetch < CACHE_DURATION_MS) && cachedJson != null) {
            // A cache hit is still posted to the main looper, so the callback always runs on the
            // main thread and never inside this call.
            new Handler(Looper.getMainLooper()).post(new WeatherDeliverRunnable(callback, cachedJson, 0));
            return;
        }

        // Resolve default city
        String city = AppUtils.getWeatherCity(context);
        if (city == null || city.isEmpty()) {
            // An empty or missing saved city falls back to this default.
            city = "New Delhi";
        }

        try {
            // Query-encodes the city, so "New Delhi" becomes "New+Delhi". If encoding fails, the
            // raw city is used.
            city = URLEncoder.encode(city, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String safeLang = (lang != null && !lang.isEmpty()) ? lang : "en";
        String requestUrl = "https://api.weatherapi.com/v1/forecast.json" +
                "?key=YOUR_WEATHERAPI_KEY" +
                "&q=" + city +
                "&days=3&aqi=yes&alerts=no" +
                "&lang=" + safeLang;

        Request request = new Request.Builder().url(ServerHosts.url(requestUrl)).build();
        // The response callback receives the resolved language, so results are tied to the same
        // per-language keys read above.
        httpClient.newCall(request).enqueue(new WeatherHttpCallback(callback, context, safeLang));
    }
}
