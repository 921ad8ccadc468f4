package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;

/**
 * Descriptor of a JSON object written as a map.
 */
public final class MapDescriptor {
    public static final SerialDescriptor INSTANCE = JsonObjectSerializer.INSTANCE.getDescriptor();

    private MapDescriptor() {
    }
}
