package unnamed;

/** Hands a weather result to its callback on the thread that runs it: 0 the JSON, 1 an error. */
public final class WeatherDeliverRunnable implements Runnable {
    public final WeatherCallback callback;
    public final String payload;
    public final int kind;

    public WeatherDeliverRunnable(WeatherCallback callback, String payload, int kind) {
        this.callback = callback;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            callback.showStatus(payload);
        } else {
            callback.onError(payload);
        }
    }
}
