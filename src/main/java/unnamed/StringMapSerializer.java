package unnamed;

import java.util.Map;

/**
 * Serializes a StringMap as a plain map; INSTANCE is the shared instance.
 */
public final class StringMapSerializer implements KSerializer {
    public static final SerialDescriptor descriptor;
    public static final StringMapSerializer INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        Strings.checkNotNull(decoder, "decoder");
        ViewUtils.verifyDecoder(decoder);
        // Both directions build a MapSerializer from the same key and value serializers, so what
        // is written can be read back.
        KeySerializer keySerializer = KeySerializer.INSTANCE;
        ValueSerializer valueSerializer = ValueSerializer.INSTANCE;
        MapSerializer mapSerializer = new MapSerializer(keySerializer, valueSerializer, 1);

        // The decoded map is wrapped back into a StringMap.
        return new StringMap((Map) mapSerializer.deserialize(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StringMap stringMap = (StringMap)value;
        Strings.checkNotNull(encoder, "encoder");
        Strings.checkNotNull(stringMap, "value");
        ViewUtils.verifyEncoder(encoder);
        KeySerializer keySerializer = KeySerializer.INSTANCE;
        ValueSerializer valueSerializer = ValueSerializer.INSTANCE;
        MapSerializer mapSerializer = new MapSerializer(keySerializer, valueSerializer, 1);
        mapSerializer.serialize(encoder, stringMap);
    }

    static {
        StringMapSerializer instance = new StringMapSerializer();
        INSTANCE = instance;
        // The descriptor is the shared MapDescriptor.INSTANCE rather than one built for this
        // serializer.
        descriptor = MapDescriptor.INSTANCE;
    }
}
