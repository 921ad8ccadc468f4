/*
 * Declares a GoogleApi client whose static Api is registered under the name ClientTelemetry.API,
 * built once at class load. Constructing a client only forwards to GoogleApi.
 */
package unnamed;

import android.content.Context;

public final class TelemetryClient extends GoogleApi {
    public static final Api API;

    static {
        AdRequestFactory clientKey = new AdRequestFactory(8);
        ApiClientBuilder clientBuilder = new ApiClientBuilder(2);
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, Api api, ApiOptions options, Settings settings) {
        super(context, api, options, settings);
    }
}
