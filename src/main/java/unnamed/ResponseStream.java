package unnamed;

import java.io.InputStream;

/**
 * A response delivered as a stream of bytes.
 */
public final class ResponseStream {
    public final InputStream stream;

    public ResponseStream(InputStream stream) {
        this.stream = stream;
    }
}
