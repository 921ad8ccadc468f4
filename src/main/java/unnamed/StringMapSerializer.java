/*
 * Kotlinx serializer that writes and reads a JsonObject through a map serializer with String keys
 * and JsonElement values. Each direction first requires a JSON encoder or decoder, then builds a
 * fresh LinkedHashMapSerializer for that call. The descriptor returned is the one held by
 * MapDescriptor.INSTANCE. Static initialization creates the shared instance and then sets the
 * descriptor.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Serializes a JsonObject as a plain map; INSTANCE is the shared instance.
 */
public final class StringMapSerializer implements KSerializer {
    public static final SerialDescriptor descriptor;
    public static final StringMapSerializer INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        Strings.checkNotNull(decoder, "decoder");
        // The result is not used; the call matters only because kotlinx throws when the decoder is
        // not a JSON decoder.
        JsonElementSerializersKt.asJsonDecoder(decoder);
        StringSerializer keySerializer = StringSerializer.INSTANCE;
        JsonElementSerializer valueSerializer = JsonElementSerializer.INSTANCE;
        // Decoding into a LinkedHashMap keeps keys in the order they appear in the input.
        LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(keySerializer, valueSerializer);

        // The decoded map is wrapped back into a JsonObject.
        return new JsonObject((Map) mapSerializer.deserialize(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes before the null checks. A value of another type fails here with
        // ClassCastException, while null passes the cast and is then rejected by checkNotNull.
        JsonObject stringMap = (JsonObject)value;
        Strings.checkNotNull(encoder, "encoder");
        Strings.checkNotNull(stringMap, "value");
        JsonElementSerializersKt.asJsonEncoder(encoder);
        StringSerializer keySerializer = StringSerializer.INSTANCE;
        JsonElementSerializer valueSerializer = JsonElementSerializer.INSTANCE;
        LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(keySerializer, valueSerializer);
        // JsonObject implements Map<String, JsonElement>, so it can be handed straight to the map
        // serializer.
        mapSerializer.serialize(encoder, stringMap);
    }

    static {
        StringMapSerializer instance = new StringMapSerializer();
        INSTANCE = instance;
        descriptor = MapDescriptor.INSTANCE;
    }
}
