package unnamed;

/**
 * An event as stored: its row id, its transport context and its data.
 */
public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventData event;

    public PersistedEvent(long id, TransportContext transportContext, EventData event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
