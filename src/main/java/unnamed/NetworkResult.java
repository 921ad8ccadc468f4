package unnamed;

import java.util.List;

/** A network response: status, body, whether it was a 304, the time it took, and its headers. */
public final class NetworkResult {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final long networkTimeMs;
    public final List allHeaders;

    public NetworkResult(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
        this.allHeaders = allHeaders;
    }
}
