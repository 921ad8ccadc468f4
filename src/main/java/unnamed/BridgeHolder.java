package unnamed;

/** Holds a bridge component; kind picks its role. */
public final class BridgeHolder {
    public final int kind;
    public final BridgeComponent component;

    public BridgeHolder(int kind, BridgeComponent component) {
        this.kind = kind;
        this.component = component;
    }
}
