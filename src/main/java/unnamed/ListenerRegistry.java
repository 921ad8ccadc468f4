package unnamed;

/** One of the ads SDK's shared components (ComponentRegistry.listenerRegistry). */
public final class ListenerRegistry {
}
