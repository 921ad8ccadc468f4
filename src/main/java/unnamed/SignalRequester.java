/*
 * Starts a signals request when an ad load or a refresh is requested. It does so only if the
 * signals flag is on, the settings are not restricted, and a process-wide counter is below a
 * configured maximum. Each request it starts builds params from the manager's builder, schedules
 * the built task with a SignalsCallback on the main executor, and then raises the shared counter.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;

public final class SignalRequester implements AdLoadListener {

    /**
     * Guards signalCount, which is static and so shared by every instance.
     */
    public static final Object lock = new Object();

    public static int signalCount = 0;

    public final SignalsManager signalsManager;
    public final RequestSettings settings;

    public SignalRequester(SignalsManager signalsManager, RequestSettings settings) {
        this.signalsManager = signalsManager;
        this.settings = settings;
    }

    @Override
    public final void onAdLoadRequested(AdErrorParcel error) {
        requestSignals(false);
    }

    public final void requestSignals(boolean refresh) {
        ConfigKey key = ConfigKeys.SIGNALS_ENABLED;
        ConfigHolder3 configHolder = ConfigHolder3.instance;
        if(((Boolean) configHolder.flags.get(key)).booleanValue() && !this.settings.isRestricted()) {
            Object lock = SignalRequester.lock;
            int count;
            int limit;
            synchronized (lock) {
                // The limit is read again on each call. With a limit of 3, the fourth request and
                // every later one does nothing.
                count = signalCount;
                ConfigKey key2 = ConfigKeys.MAX_SIGNAL_REQUESTS;
                limit = ((Integer) configHolder.flags.get(key2)).intValue();
            }
            if(count < limit) {
                SignalsManager manager = this.signalsManager;
                Bundle bundle = new Bundle();
                ShapeBuilder builder = manager.builder;
                ((RequestTracker) builder.leftEdge).onRequest();

                AdStage type = AdStage.SIGNALS;
                Bundle bundle2 = new Bundle();
                Result requestParams = ((ParamsFactory) builder.topEdge).create(bundle, bundle2);

                Result params = requestParams;
                AdTaskGraph adRequest = (AdTaskGraph) builder.topLeftCorner;
                // The refresh flag goes only to the callback. The request itself is built the same
                // way for loads and refreshes.
                TaskScheduler.addCallback(new SignedParamsBuilder(adRequest, type, null, AdTaskGraph.COMPLETED, Collections.emptyList(), params).build(), new SignalsCallback(manager, refresh), MainExecutor.INSTANCE);
                synchronized (lock) {
                    // The request is counted once its task is scheduled, not when the task
                    // completes.
                    signalCount += 1;
                    return;
                }
            }
        }
    }

    @Override
    public final void onRefreshRequested() {
        requestSignals(true);
    }
}
