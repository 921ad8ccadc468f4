/*
 * Builds the exception reported when one key is given two values.
 */
package unnamed;

public final class DuplicateKeyFactory {
    public final Object key;
    public final Object oldValue;
    public final Object newValue;

    public DuplicateKeyFactory(Object key, Object oldValue, Object newValue) {
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        Object key = this.key;
        Object oldVal = this.oldValue;
        Object newVal = this.newValue;
        // The message pairs the key with the old value and then with the new value; String.valueOf
        // prints null parts as "null" instead of throwing.
        return new IllegalArgumentException(StringHelper.newBuilder("Multiple entries with same key: ", String.valueOf(key), "=", String.valueOf(oldVal), " and ") + String.valueOf(key) + "=" + String.valueOf(newVal));
    }
}
