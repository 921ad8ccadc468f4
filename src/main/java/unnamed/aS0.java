/*
 * Wraps one object and returns that same object from every zzb() call.
 */
package unnamed;

/** A provider that always hands out the same instance. */
public final class aS0 implements dS0 {
    public final Object instance;

    public aS0(Object instance) {
        this.instance = instance;
    }

    public static aS0 a(Object instance) {
        // The factory method rejects null, but the constructor itself does not check.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new aS0(instance);
    }

    @Override
    public Object zzb() {
        return this.instance;
    }
}
