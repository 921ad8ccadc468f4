package unnamed;

public final class OwnerHolder implements ValueSupplier {
    public static final OwnerHolder INSTANCE = new OwnerHolder();

    public final ValueHolder holder;

    public OwnerHolder() {
        ModuleDeps moduleDeps = new ModuleDeps();
        this.holder = new ValueHolder(moduleDeps);
    }

    public static void resetInstance() {
        ((OwnerFlags) INSTANCE.get()).getClass();
    }

    @Override
    public final Object get() {
        return (OwnerFlags) this.holder.value;
    }
}
