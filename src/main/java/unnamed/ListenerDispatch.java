/*
 * Wraps one ListenerEvent and one listener as a Runnable, so delivery can be handed to an
 * executor; run passes the stored listener to the event's invoke.
 */
package unnamed;

/** Delivers one event to one listener. */
public final class ListenerDispatch implements Runnable {
    public final ListenerEvent event;
    public final int kind;
    public final Object listener;

    public ListenerDispatch(ListenerEvent event, int kind, Object listener) {
        this.event = event;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.event.invoke(this.listener);
    }
}
