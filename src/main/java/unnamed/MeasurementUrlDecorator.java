/*
 * Adds measurement query parameters to URLs that contain a marker string read from the global flag
 * store, and returns the result as a future. decorateUrl feeds the signal source's current input
 * event into decorateUrlWithEvent and routes any failure to a FallbackCallback on executor. For a
 * marked URL, unless config reports opt-out, a random number is appended. With no input event a
 * fixed code is also appended and the URL returned at once. Otherwise an attribution client's
 * status future is transformed by DecorateFunction. Unmarked or opted-out URLs come back
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.InputEvent;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

public final class MeasurementUrlDecorator {
    public final Context context;
    public UrlCallback primaryCallback;
    public final TaskExecutor scheduler;
    public UrlCallback secondaryCallback;
    public final ScheduledExecutorService scheduledExecutor;
    public final AppConfig config;
    public final SignalSource signals;
    public final TaskExecutor executor;
    public final MeasurementHelper measurementHelper;

    /**
     * Returns true only for a non-empty url containing the marker value from the flags. Null and
     * "" give false without reading the flags.
     */
    public static boolean containsMeasurementMarker(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.contains((CharSequence) ConfigHolder3.instance.flags.get(ConfigKeys.measurementMarker));
    }

    public MeasurementUrlDecorator(final Context context, final AppConfig config, final MeasurementHelper measurementHelper, final SignalSource signals, final ServiceKey executor, final TaskExecutor scheduler, final ScheduledExecutorService scheduledExecutor) {
        this.context = context;
        this.config = config;
        this.measurementHelper = measurementHelper;
        this.signals = signals;
        this.executor = executor;
        this.scheduler = scheduler;
        this.scheduledExecutor = scheduledExecutor;
    }

    /**
     * A null or empty url is returned as an already-completed future. Otherwise any Throwable that
     * fails the decorated future is handed, with the original url, to a FallbackCallback run on
     * executor.
     */
    public final FutureValue decorateUrl(String url, final Random random) {
        if (TextUtils.isEmpty(url)) {
            return TaskScheduler.immediate(url);
        }
        return TaskScheduler.catching(decorateUrlWithEvent(url, signals.currentEvent, random), Throwable.class, new FallbackCallback(this, url, 1), executor);
    }

    /**
     * Never throws. An exception while building, including the one from a null originalUrl
     * reaching contains, becomes a failed future instead.
     */
    public final FutureValue decorateUrlWithEvent(final String originalUrl, final InputEvent currentEvent, final Random random) {
        try {
            ConfigKey measurementMarkerKey = ConfigKeys.measurementMarker;
            FlagStore flags = ConfigHolder3.instance.flags;

            // The marker test comes first, so the opt-out state is consulted only for marked URLs.
            if (originalUrl.contains((CharSequence) flags.get(measurementMarkerKey)) && !config.isOptedOut()) {
                final Uri.Builder urlBuilder = Uri.parse(originalUrl).buildUpon();
                // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646. A draw of 12345 is appended
                // as "12345" under the parameter name read from the flags.
                final int randomInt = random.nextInt(Integer.MAX_VALUE);

                ConfigKey randomParamKey = ConfigKeys.randomParamKey;
                urlBuilder.appendQueryParameter((String) flags.get(randomParamKey), String.valueOf(randomInt));

                // Without an input event no attribution client is created. The fixed code is
                // appended and the finished URL returned immediately.
                if (currentEvent == null) {

                    ConfigKey defaultParamKey = ConfigKeys.defaultParamKey;
                    String code = "11";
                    urlBuilder.appendQueryParameter((String) flags.get(defaultParamKey), code);
                    return TaskScheduler.immediate(urlBuilder.toString());
                }

                // obtain the measurement client status, failing the future when it is unavailable
                FutureValue statusFuture;
                try {
                    AttributionClient client = AttributionClient.create(measurementHelper.context);
                    // The new client replaces measurementHelper.client on every call that reaches
                    // this point.
                    measurementHelper.client = client;
                    statusFuture = client == null ? TaskScheduler.immediateFailure(new IllegalStateException("MeasurementManagerFutures is null")) : client.fetchStatus();
                } catch (Exception exception) {
                    statusFuture = TaskScheduler.immediateFailure(exception);
                }

                // The builder already carries the random parameter. DecorateFunction runs on
                // scheduler with the builder, URL and event once the status arrives. Any Throwable
                // from either stage goes to BuilderFallback with the same builder, on executor.
                return TaskScheduler.catching(TaskScheduler.transform(AbstractBase.from(statusFuture), new DecorateFunction(this, urlBuilder, originalUrl, currentEvent), scheduler), Throwable.class, new BuilderFallback(this, 3, urlBuilder), executor);
            }

            return TaskScheduler.immediate(originalUrl);
        } catch (Exception exception) {
            return TaskScheduler.immediateFailure(exception);
        }
    }
}
