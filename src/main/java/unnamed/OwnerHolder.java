/*
 * A process-wide singleton provider whose get returns the remote value of a ValueHolder built
 * around a fresh ConfigFlags. resetInstance only fetches that value through the singleton and
 * casts it to FlagProvider2.
 */
package unnamed;

public final class OwnerHolder implements ObjectProvider {
    public static final OwnerHolder INSTANCE = new OwnerHolder();

    public final ValueHolder holder;

    public OwnerHolder() {
        ConfigFlags moduleDeps = new ConfigFlags();
        this.holder = new ValueHolder(moduleDeps);
    }

    public static void resetInstance() {
        ((FlagProvider2) INSTANCE.get()).getClass();
    }

    @Override
    public final Object get() {
        return (FlagProvider2) this.holder.remote;
    }
}
