package unnamed;

/** Supplies an ad component with its adapter binding. */
public final class BindingModule {
    public final AdapterBinding binding;
    public final int kind;
    public final Object extra;

    public BindingModule(AdapterBinding binding, int kind, Object extra) {
        this.binding = binding;
        this.kind = kind;
        this.extra = extra;
    }
}
