package unnamed;

/** One event for an EventLogger: its bytes, its event code and sampling bucket. */
public final class LogEventBuilder {
    public final EventLogger logger;
    public final byte[] event;
    public int eventCode;
    public int bucket = -1;

    public LogEventBuilder(EventLogger logger, byte[] event) {
        this.logger = logger;
        this.event = event;
    }

    public final void log() {
        this.logger.log(this.event, this.eventCode, this.bucket);
    }
}
