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

    private static java.io.InputStream openStream(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            return connection.getErrorStream();
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        this.connection.disconnect();
    }
}
