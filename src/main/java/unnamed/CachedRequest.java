package unnamed;

import org.json.JSONObject;

/** An answered ad request kept for later use: its token, its JSON, its id and settings. */
public final class CachedRequest {
    public final AuthToken token;
    public final JSONObject json;
    public final String requestId;
    public final RequestSettings settings;

    public CachedRequest(AuthToken token, JSONObject json, String requestId, RequestSettings settings) {
        this.token = token;
        this.json = json;
        this.requestId = requestId;
        this.settings = settings;
    }
}
