/*
 * Pairs a keyset handle with a primitive set. fromHandle builds the set from the handle's own
 * keys, so both fields describe the same keyset. The constructor takes whatever pair it is given,
 * unchecked.
 */
package unnamed;

public final class KeysetHandleWrapper implements KeysetWrapper {

    public final PrimitiveSet primitiveSet;
    public final KeysetHandle keysetHandle;

    public KeysetHandleWrapper(KeysetHandle keysetHandle, PrimitiveSet primitiveSet) {
        this.keysetHandle = keysetHandle;
        this.primitiveSet = primitiveSet;
    }

    public static KeysetHandleWrapper fromHandle(KeysetHandle keysetHandle) {
        return new KeysetHandleWrapper(keysetHandle, PrimitiveSetFactory.create(keysetHandle.getKeys()));
    }
}
