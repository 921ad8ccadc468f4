package unnamed;

/** Where the ads SDK's error events go: the log, as this build has no event upload. */
public final class EventLogger {
    public final void log(byte[] event, int eventCode, int bucket) {
        AdLog.debug("Error event " + eventCode + " (bucket " + bucket + "), " + event.length + " bytes");
    }
}
