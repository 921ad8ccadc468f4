package unnamed;

import java.util.List;
import java.util.Map;

/** A cached HTTP response: body, validators, expiry times and headers (as a map and as a list). */
public final class CachedResponse {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map responseHeaders;
    public List allResponseHeaders;
}
