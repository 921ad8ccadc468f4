package unnamed;

/** Logs how the ads SDK's network requests went and how long they took. */
public final class NetworkResponse {
    public final void logSuccess(int requestType, long elapsedMillis) {
        AdLog.debug("Request of type " + requestType + " succeeded in " + elapsedMillis + " ms.");
    }

    public final void logFailure(int requestType, long elapsedMillis, Object response, Object request, String error) {
        AdLog.debug("Request of type " + requestType + " failed after " + elapsedMillis + " ms: " + error);
    }
}
