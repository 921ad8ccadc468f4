package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A network request of the ads SDK (its copy of Volley's Request): method 0 is GET, any other POST;
 * cacheEntry is the cached response to revalidate, if any.
 */
public abstract class NetworkRequest {
    public final int method;
    public final String url;
    public RetryPolicy retryPolicy;
    public CachedResponse cacheEntry;

    public NetworkRequest(int method, String url, RetryPolicy retryPolicy) {
        this.method = method;
        this.url = url;
        this.retryPolicy = retryPolicy;
    }

    public Map getHeaders() {
        return Collections.emptyMap();
    }

    /** The POST body, or null for none. */
    public byte[] getBody() {
        return null;
    }

    public void addMarker(String marker) {
        VolleyLog.verbose("%s: %s", this, marker);
    }

    @Override
    public String toString() {
        return (this.method == 0 ? "GET " : "POST ") + this.url;
    }
}
