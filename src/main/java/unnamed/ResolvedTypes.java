package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Wrappers around resolved serializers.
 */
public final class ResolvedTypes {
    private ResolvedTypes() {
    }

    /** A serializer that also accepts null values. */
    public static KSerializer wrap(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
