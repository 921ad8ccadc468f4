/*
 * Keeps one shared SamplingFlagsImpl and a Supplier that returns that same instance on every call.
 */
package unnamed;

public final class SamplingFlagsHolder {
    public static final SamplingFlagsImpl INSTANCE = new SamplingFlagsImpl();

    public static final Supplier supplier = () -> INSTANCE;

    private SamplingFlagsHolder() {
    }
}
