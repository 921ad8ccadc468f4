package unnamed;

/** One of the ads SDK's shared components (ComponentRegistry.resourceLoader); kind picks its role. */
public final class ResourceLoader {
    public final int kind;

    public ResourceLoader(int kind) {
        this.kind = kind;
    }
}
