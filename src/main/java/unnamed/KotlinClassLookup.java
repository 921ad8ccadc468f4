package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin class objects for Java classes.
 */
public final class KotlinClassLookup {
    private KotlinClassLookup() {
    }

    public static KClass forClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
