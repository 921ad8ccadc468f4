package unnamed;

/**
 * Runs once the weather city is set up (kind 0): the info widget shows the city (UiTask 14) and
 * fetches the weather. payload is the widget.
 */
public final class CityFetchCallback implements Runnable {
    public final HomeWidgetFragment payload;
    public final int kind;

    public CityFetchCallback(HomeWidgetFragment payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!payload.isAdded() || payload.context == null || payload.cityText == null) {
            return;
        }
        new UiTask(this, 14, payload.context).run();
        payload.fetchWeather(payload.context);
    }
}
