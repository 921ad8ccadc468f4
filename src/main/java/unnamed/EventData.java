package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An event waiting to be sent: its transport, times, payload, code and metadata.
 */
public final class EventData {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final byte[] payload;
    public final Integer code;
    public final Map<String, String> metadata;

    public EventData(EventDataBuilder builder) {
        this.transportName = builder.transportName;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.payload = builder.payload;
        this.code = builder.code;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(builder.metadata));
    }

    /** A builder holding this event's values, to derive a changed copy. */
    public final EventDataBuilder toBuilder() {
        EventDataBuilder builder = new EventDataBuilder();
        builder.transportName = this.transportName;
        builder.eventMillis = this.eventMillis;
        builder.uptimeMillis = this.uptimeMillis;
        builder.payload = this.payload;
        builder.code = this.code;
        builder.metadata.putAll(this.metadata);
        return builder;
    }
}
