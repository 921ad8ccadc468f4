/*
 * Builds report events seeded with the config's default parameters, and sends one tagged with
 * action "pecr" only when that experiment flag is on.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class RequestBuilder {
    public final RequestConfig config;
    public final HashMap params;
    public final Executor executor;

    public RequestBuilder(RequestConfig requestConfig, TaskExecutor taskExecutor) {
        this.config = requestConfig;
        // Copied so that changing params leaves the config's defaults untouched.
        this.params = new HashMap<>(requestConfig.defaultParams);
        this.executor = taskExecutor;
    }

    public final ReportEvent build() {
        ReportEvent analyticsEvent = new ReportEvent(this);
        ((ConcurrentHashMap) analyticsEvent.values).putAll(this.params);
        return analyticsEvent;
    }

    public final void sendPecrReport() {
        ConfigKey flag = ExperimentFlags.pecrEnabled;
        // When the flag is false, no event is built or sent.
        if (!(Boolean) ConfigHolder3.instance.flags.get(flag)) {
            return;
        }
        ReportEvent build = build();
        build.put("action", "pecr");
        build.send();
    }
}
