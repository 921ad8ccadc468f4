/*
 * Immutable bundle of one ad request session's context, tracker, builder, configuration,
 * parameters, signal source and ad unit id. All are set once in the constructor and held as final
 * fields. No member checks for null, so nulls are kept as passed.
 */
package unnamed;

import android.content.Context;

/** One session of ad requests: everything its requests are built from. */
public final class RequestSession {
    public final Context context;
    public final SessionTracker sessionTracker;
    public final RequestBuilder requestBuilder;
    public final AdConfiguration configuration;
    public final RequestParameters parameters;
    public final SignalSource signalSource;
    public final String adUnitId;

    public RequestSession(Context context, SessionTracker sessionTracker, RequestBuilder requestBuilder, AdConfiguration configuration, RequestParameters parameters, SignalSource signalSource, String adUnitId) {
        this.context = context;
        this.sessionTracker = sessionTracker;
        this.requestBuilder = requestBuilder;
        this.configuration = configuration;
        this.parameters = parameters;
        this.signalSource = signalSource;
        this.adUnitId = adUnitId;
    }
}
