/*
 * Reads a connection's response body and disconnects the connection when the stream is closed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/** The body stream of a connection; closing it also closes the connection. */
public final class ConnectionStream extends FilterInputStream {
    public final HttpURLConnection connection;

    public ConnectionStream(HttpURLConnection connection, int kind) {
        super(openStream(connection));
        this.connection = connection;
    }

    /**
     * When getInputStream throws an IOException, as it does for an HTTP error status, the error
     * stream is used instead, or an empty stream when there is none, so construction does not
     * throw.
     */
    private static java.io.InputStream openStream(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            java.io.InputStream error = connection.getErrorStream();
            return error != null ? error : new java.io.ByteArrayInputStream(new byte[0]);
        }
    }

    @Override
    public void close() throws IOException {
        // The stream closes before the disconnect, and the disconnect runs only if super.close
        // does not throw.
        super.close();
        this.connection.disconnect();
    }
}
