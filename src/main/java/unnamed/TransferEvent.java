package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * A source of media bytes: opened for a DataSpec, read in chunks, then closed.
 */
public interface TransferEvent {
    void addTransferListener(TransportListener listener);

    Map getResponseHeaders();

    Uri getUri();

    void close() throws IOException;

    long open(DataSpec dataSpec) throws IOException;

    /** Returns the number of bytes read, or -1 at the end of the data. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
