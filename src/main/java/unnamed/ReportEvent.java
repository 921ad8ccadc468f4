package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One report of the ads SDK: its values, sent on the builder's executor. */
public final class ReportEvent {
    public final RequestBuilder builder;
    public final Map values = new ConcurrentHashMap();

    public ReportEvent(RequestBuilder builder) {
        this.builder = builder;
    }

    public final void put(String key, String value) {
        this.values.put(key, value);
    }

    /** Hands the report to the log on the builder's executor; this build has no report server. */
    public final void send() {
        final String report = this.values.toString();
        this.builder.executor.execute(() -> AdLog.debug("Report: " + report));
    }
}
