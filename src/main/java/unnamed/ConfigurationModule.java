/*
 * Returns whatever configuration its Holder has at the moment get is called; the value is read on
 * each call, not copied at construction.
 */
package unnamed;

/** Supplies the ad configuration its holder keeps. */
public final class ConfigurationModule implements ContextSupplier {
    public final Holder holder;

    public ConfigurationModule(Holder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return this.holder.configuration;
    }

    /**
     * configuration is mutable and starts null, so get returns null until something sets it.
     */
    public static final class Holder {
        public Object configuration;
    }
}
