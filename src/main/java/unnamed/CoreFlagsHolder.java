/*
 * Holds one shared CoreFlagsImpl, and a supplier lambda that returns that same instance on every
 * call.
 */
package unnamed;

public final class CoreFlagsHolder {
    public static final CoreFlagsImpl INSTANCE = new CoreFlagsImpl();

    public static final Supplier supplier = () -> INSTANCE;

    private CoreFlagsHolder() {
    }
}
