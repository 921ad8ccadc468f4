/*
 * Turns the outcome of an OkHttp forecast request into a WeatherDeliverRunnable posted to the main
 * looper, kind 0 with the JSON or kind 1 with an error text. A successful body is first stored in
 * the app preferences under keys ending in lang, together with the fetch time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import zennotec.launcher.jarvis.MyApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The answer of a forecast request (WeatherUtils.fetchWeather): a good answer is cached for its
 * language and handed on, anything else becomes an error; both reach the callback on the main
 * thread.
 */
public final class WeatherHttpCallback implements Callback {
    public final WeatherCallback callback;
    public final Context context;
    public final String lang;
    /**
     * Bound to the main looper so the callback runs on the UI thread, whichever OkHttp thread
     * reports the result.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public WeatherHttpCallback(WeatherCallback callback, Context context, String lang) {
        this.callback = callback;
        this.context = context;
        this.lang = lang;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // String.valueOf turns a null exception message into the text "null".
        main.post(new WeatherDeliverRunnable(callback, String.valueOf(e.getMessage()), 1));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body on every path, including the early return.
        try (ResponseBody body = response.body()) {
            String json = body != null ? body.string() : "";
            // A failed status is reported with its code and body, e.g. "HTTP 401: {...}", and
            // nothing is cached.
            if (!response.isSuccessful()) {
                main.post(new WeatherDeliverRunnable(callback, "HTTP " + response.code() + ": " + json, 1));
                return;
            }
            MyApplication.getPrefs(context).edit()
                    .putString("cached_weather_json_central_" + lang, json)
                    .putLong("last_weather_fetch_central_" + lang, System.currentTimeMillis())
                    .apply();
            main.post(new WeatherDeliverRunnable(callback, json, 0));
        } catch (IOException e) {
            // A failure while reading the body is reported the same way as a network failure.
            onFailure(call, e);
        }
    }
}
