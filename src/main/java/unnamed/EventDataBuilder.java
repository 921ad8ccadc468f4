/*
 * Gathers the values of one event and its metadata; build copies the metadata map into the new
 * EventData, so names added to the builder afterwards leave events already built unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the values of an EventData.
 */
public final class EventDataBuilder {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public byte[] payload;
    public Integer code;
    public final Map<String, String> metadata = new HashMap<>();

    public final EventDataBuilder addMetadata(String name, String value) {
        this.metadata.put(name, value);
        return this;
    }

    public final EventData build() {
        return new EventData(this);
    }
}
