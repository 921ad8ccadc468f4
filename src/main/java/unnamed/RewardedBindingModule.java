package unnamed;

/** Supplies a rewarded ad component with its adapter binding. */
public final class RewardedBindingModule {
    public final AdapterBinding binding;
    public final Object extra;
    public final int kind;

    public RewardedBindingModule(AdapterBinding binding, Object extra, int kind) {
        this.binding = binding;
        this.extra = extra;
        this.kind = kind;
    }
}
