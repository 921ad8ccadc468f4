package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Finds serializers for a class and its type arguments.
 */
public final class TypeResolver {
    private TypeResolver() {
    }

    /**
     * One serializer per type in types, looked up in module; null when one is missing and
     * failOnMissing is false.
     */
    public static ArrayList resolveTypes(SerializersModule module, List types, boolean failOnMissing) {
        List serializers = SerializersKt.serializersForParameters(module, types, failOnMissing);
        return serializers == null ? null : new ArrayList(serializers);
    }

    /**
     * The serializer of clazz with the given serializers of its type arguments, or null when
     * clazz has none.
     */
    public static KSerializer resolveForClass(KClass clazz, List serializers, Function0 elementClassifier) {
        return SerializersKt.parametrizedSerializerOrNull(clazz, serializers, elementClassifier);
    }
}
