package unnamed;

/**
 * Receives events and start, stop and update notices.
 */
public interface Listener {
    void onEvent(Event event);

    void onStart();

    void onStop();

    void onUpdate(Event event);
}
