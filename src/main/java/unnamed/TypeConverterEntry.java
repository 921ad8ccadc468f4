/*
 * Immutable triple holding a key class, a value class and a Converter, with no logic of its own.
 */
package unnamed;

public final class TypeConverterEntry
{
    public final Class keyType;
    public final Class valueType;
    public final Converter converter;

    public TypeConverterEntry(Class keyType, Class valueType, Converter converter)
    {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
