package unnamed;

/** One of the ads SDK's shared components (ComponentRegistry.scheduler); kind picks its role. */
public final class AdScheduler {
    public final int kind;

    public AdScheduler(int kind) {
        this.kind = kind;
    }
}
