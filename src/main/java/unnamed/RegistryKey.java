/*
 * Singleton function of arity three: the private constructor makes INSTANCE the only instance.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * The three-argument function CryptoRegistry keeps.
 */
public final class RegistryKey extends Lambda implements RegistryHandle {
    public static final RegistryKey INSTANCE = new RegistryKey();

    private RegistryKey() {
        super(3);
    }
}
