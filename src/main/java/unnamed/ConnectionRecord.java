package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * One API client's connection as the API manager tracks it; keeps the failure that ended it.
 */
public final class ConnectionRecord {
    public ConnectionResult lastFailure;
    public Exception lastException;

    public final void onConnectionFailed(ConnectionResult result, Exception exception) {
        this.lastFailure = result;
        this.lastException = exception;
    }
}
