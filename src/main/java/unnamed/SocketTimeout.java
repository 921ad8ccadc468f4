/*
 * An Okio AsyncTimeout that closes its socket once a watched operation passes its deadline, which
 * unblocks any reads and writes on that socket. newTimeoutException builds the
 * SocketTimeoutException reported to the caller and chains it to the cause when one is given.
 * timedOut runs at the deadline and logs close failures instead of throwing them. The one
 * exception is an AssertionError that is not Android's getsockname error, which is rethrown.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;
import okio.Okio;

public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        Strings.checkNotNull(socket, "socket");
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError e) {
            // Only the known Android getsockname AssertionError is tolerated; any other assertion
            // failure propagates.
            if (!Okio.isAndroidGetsocknameError(e)) {
                throw e;
            }
            PlatformLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (Exception e2) {
            // Any other exception from close is logged as a warning, so the timeout callback
            // itself does not fail.
            PlatformLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
        }
    }
}
