/*
 * Immutable triple linking a primitive class, its wrapper class and the ConverterRegistry given
 * for them.
 */
package unnamed;

public final class RegistryEntry {
    public final Class primitiveClass;
    public final Class wrapperClass;
    public final ConverterRegistry registry;

    public RegistryEntry(Class cls, Class cls2, ConverterRegistry converterRegistry) {
        this.primitiveClass = cls;
        this.wrapperClass = cls2;
        this.registry = converterRegistry;
    }
}
