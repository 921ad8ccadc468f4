package unnamed;

/**
 * Receives the measurement clients' calls and hands them to the session.
 */
public final class Dispatcher {
    public final Session session;

    public Dispatcher(Session session) {
        this.session = session;
    }
}
