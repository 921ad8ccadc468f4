/*
 * Fetches a one-day forecast for a city on a new background thread, reads the current temperature,
 * condition text and place name from the JSON reply, and hands one spoken sentence to the holder's
 * onWeather. A non-2xx status or any exception gives a failure sentence instead.
 */
package zennotec.launcher.jarvis.data.repository;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.ServerHosts;
import unnamed.VoiceAssistHolder;

/**
 * The voice assistant's weather answer: today's weather of a city from the weather service, as
 * one spoken sentence for the VoiceAssistHolder.
 */
public class WeatherRepository {
    public void getCurrentWeather(String city, boolean celsius, VoiceAssistHolder callback) {
        new Thread(() -> {
            try {
                // The city is URL-encoded as UTF-8 so that spaces and reserved characters stay
                // inside the q parameter.
                URL url = new URL(ServerHosts.url("https://api.weatherapi.com/v1/forecast.json?key=YOUR_WEATHERAPI_KEY&q="
                        + URLEncoder.encode(city, "UTF-8") + "&days=1&aqi=no"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Integer division keeps the status class: 200 and 204 give 2 and go on, while 404
                // gives 4 and answers without reading the body.
                if (connection.getResponseCode() / 100 != 2) {
                    callback.onWeather("I could not get the weather for " + city + ".");
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
                JSONObject json = new JSONObject(body.toString("UTF-8"));
                JSONObject current = json.getJSONObject("current");
                // Math.round rounds half up: 21.5 gives 22, and -0.5 gives 0.
                long temperature = Math.round(current.getDouble(celsius ? "temp_c" : "temp_f"));
                String condition = current.getJSONObject("condition").getString("text");
                String place = json.getJSONObject("location").getString("name");
                // Example: temp_c 21.5, text "Partly cloudy" and name "Paris" give "It is 22°C and
                // partly cloudy in Paris."
                callback.onWeather("It is " + temperature + (celsius ? "°C" : "°F") + " and " + condition.toLowerCase() + " in " + place + ".");
            } catch (Exception e) {
                callback.onWeather("I could not get the weather for " + city + ".");
            }
        }).start();
    }
}
