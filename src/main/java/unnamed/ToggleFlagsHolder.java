/*
 * Holds one shared ToggleFlagsImpl; supplier returns that same instance on every call.
 */
package unnamed;

public final class ToggleFlagsHolder {
    public static final ToggleFlagsImpl INSTANCE = new ToggleFlagsImpl();

    public static final Supplier supplier = () -> INSTANCE;

    private ToggleFlagsHolder() {
    }
}
