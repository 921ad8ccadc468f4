/*
 * Holds an unmodifiable map from header name to a list of HeaderValue entries and turns it into a
 * name-to-string map on first request. getHeaders builds that map once under double-checked
 * locking and caches it, so later calls return the same unmodifiable map. Equality and hashing use
 * only the source map, never the cache.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A set of {@link HeaderValue}s that will be used to construct a header map at load time. */
public final class LazyHeaders implements Headers {

    public final Map<String, List<HeaderValue>> headers;

    /**
     * volatile lets a map built by one thread be seen fully built by others that read it outside
     * the lock.
     */
    public volatile Map<String, String> cachedHeaders;

    public LazyHeaders(Map<String, List<HeaderValue>> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        if (cachedHeaders == null) {
            synchronized (this) {
                // Checked again inside the lock so that two threads passing the first check do not
                // both generate the map.
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(generateHeaders());
                }
            }
        }
        return cachedHeaders;
    }

    public HashMap<String, String> generateHeaders() {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<HeaderValue>> entry : headers.entrySet()) {
            StringBuilder sb = new StringBuilder();
            List<HeaderValue> headers = entry.getValue();
            for (int i = 0, size = headers.size(); i < size; i++) {
                HeaderValue header = headers.get(i);
                String key = header.value;
                // Null or empty values are skipped and the rest are joined by commas, so values
                // "a", "", "b" give "a,b".
                if (!TextUtils.isEmpty(key)) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(key);
                }
            }
            String value = sb.toString();
            // A name whose values are all empty is left out of the result.
            if (!TextUtils.isEmpty(value)) {
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "LazyHeaders{" + "headers=" + headers + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }
}
