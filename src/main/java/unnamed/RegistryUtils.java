package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Checks on functions before they are cast to a function type.
 */
public final class RegistryUtils {
    private RegistryUtils() {
    }

    /** Throws ClassCastException unless function is null or takes arity arguments. */
    public static void checkArity(int arity, Object function) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
