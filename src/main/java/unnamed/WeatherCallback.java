package unnamed;

/** Receives a weather forecast (weatherapi.com JSON) or the reason there is none. */
public interface WeatherCallback {
    void showStatus(String json);

    void onError(String message);
}
