package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs an AnalyticsEvent's work on a background thread and its completion on the main thread. */
public final class BackgroundTask {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AnalyticsEvent event;

    public BackgroundTask(AnalyticsEvent event) {
        this.event = event;
    }

    public final void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            event.doInBackground();
            main.post(event::onPostExecute);
        });
    }
}
