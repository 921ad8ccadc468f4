package unnamed;

/** The component the ads SDK's JavaScript bridge is built from. */
public interface BridgeComponent {
}
