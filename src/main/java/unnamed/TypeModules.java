package unnamed;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

/**
 * Serializer modules shared by the serializer caches.
 */
public final class TypeModules {
    public static final SerializersModule EMPTY = SerializersModuleBuildersKt.EmptySerializersModule();

    private TypeModules() {
    }
}
