/*
 * Cache record for one response: its key, etag, server and modification times, two time-to-live
 * values and the response headers. It is built from field values, from a CachedResponse, or by
 * reading a record back from a DiskSource. Reading checks a leading marker int before reading the
 * fields in a fixed order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheEntry {
    public final String key;
    public final String etag;
    public final long serverDate;
    public final long lastModified;
    public final long ttl;
    public final long softTtl;
    public final List responseHeaders;
    /**
     * Only size is mutable; neither constructor assigns it.
     */
    public long size;
    
    public CacheEntry(final String key, final String s, final long serverDate, final long lastModified, final long ttl, final long softTtl, final List headers) {
        this.key = key;
        String etag;
        // An empty etag is stored as null, so blank and absent etags look the same.
        if ("".equals(s)) {
            etag = null;
        }
        else {
            etag = s;
        }
        this.etag = etag;
        this.serverDate = serverDate;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.responseHeaders = headers;
    }
    
    public CacheEntry(final String s, final CachedResponse response) {
        this(s, response.etag, response.serverDate, response.lastModified, response.ttl, response.softTtl, headersOf(response));
    }
    
    private static List headersOf(final CachedResponse response) {
        // Prefers the full header list. Otherwise it builds one Header per map entry, so each name
        // then occurs at most once.
        final List h = response.allResponseHeaders;
        if (h != null) {
            return h;
        }
        final Map g = response.responseHeaders;
        final ArrayList<Header> list = new ArrayList<Header>(g.size());
        for (final Map.Entry entry : (Set<Map.Entry>)g.entrySet()) {
            list.add(new Header((String)entry.getKey(), (String)entry.getValue()));
        }
        return list;
    }
    
    public static CacheEntry read(final DiskSource source) throws IOException {
        // The first int must equal the fixed marker, or IOException is thrown. Java evaluates
        // arguments left to right, so fields are read as key, etag, serverDate, lastModified, ttl,
        // softTtl and then headers, and that order is the record layout.
        if (DiskReader.readInt(source) == 538247942) {
            return new CacheEntry(DiskReader.readString(source), DiskReader.readString(source), DiskReader.readLong(source), DiskReader.readLong(source), DiskReader.readLong(source), DiskReader.readLong(source), readHeaderList(source));
        }
        throw new IOException();
    }
    
    private static List readHeaderList(final DiskSource source) throws IOException {
        final int s = DiskReader.readInt(source);
        // A negative count throws; for example, -1 gives the message readHeaderList size=-1. A
        // count of 0 returns the shared empty list and reads nothing more. Names and values are
        // interned, so repeats share one String.
        if (s >= 0) {
            List emptyList;
            if (s == 0) {
                emptyList = Collections.emptyList();
            }
            else {
                emptyList = new ArrayList();
            }
            for (int i = 0; i < s; ++i) {
                emptyList.add(new Header(DiskReader.readString(source).intern(), DiskReader.readString(source).intern()));
            }
            return emptyList;
        }
        throw new IOException(AnimationHelper.concat("readHeaderList size=", String.valueOf(s)));
    }
}
