/*
 * Holds what one ad load's timing report needs: its context, request configuration, scheduler, ad
 * unit id, request id and result listener, with metrics starting empty.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

/** The timing report of one ad load: metrics holds "task.*" and "label.*" timings. */
public final class AnalyticsSession {
    public final Context context;
    public final RequestConfig config;
    public final Object versionInfo;
    public final ScheduledExecutorService scheduler;
    public final String adUnitId;
    public final String requestId;
    public final ResultListener listener;
    /**
     * A ConcurrentHashMap, so timings can be added from several threads at once; it accepts no
     * null keys or values.
     */
    public final Map metrics = new ConcurrentHashMap();

    public AnalyticsSession(Context context, RequestConfig config, Object versionInfo, ScheduledExecutorService scheduler, String adUnitId, String requestId, ResultListener listener) {
        this.context = context;
        this.config = config;
        this.versionInfo = versionInfo;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
        this.listener = listener;
    }
}
