package unnamed;

/** One of the ads SDK's shared components (ComponentRegistry.frameRenderer); kind picks its role. */
public final class FrameTracker {
    public final int kind;
    public final boolean enabled;

    public FrameTracker(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }
}
