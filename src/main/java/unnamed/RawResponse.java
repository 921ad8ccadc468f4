package unnamed;

import java.io.InputStream;
import java.util.List;

/** An HTTP response as received: status, headers, body length (-1 unknown) and body stream (null for none). */
public final class RawResponse {
    public final int statusCode;
    public final List headers;
    public final int contentLength;
    public final InputStream stream;

    public RawResponse(int statusCode, List headers, int contentLength, InputStream stream) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.stream = stream;
    }
}
