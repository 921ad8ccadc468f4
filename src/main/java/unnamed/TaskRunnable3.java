/*
 * Runnable that calls ensureReady on the dispatcher's session and then applies an Event, with kind
 * choosing how. Kind 0 handles the event, kind 1 dispatches it, and any other kind runs extra
 * checks before handling and then completing it.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public Event event;
    public Dispatcher dispatcher;

    public TaskRunnable3() {
        this.kind = 0;
    }

    public TaskRunnable3(Dispatcher dispatcher, Event event, int kind) {
        this.kind = kind;
        this.event = event;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                Session session = this.dispatcher.session;
                session.ensureReady();
                session.handleEvent(this.event);
            }
            case 1 -> {
                Dispatcher dispatcher = this.dispatcher;
                dispatcher.session.ensureReady();
                dispatcher.session.dispatchEvent(this.event);
            }
            default -> {
                Dispatcher dispatcher = this.dispatcher;
                dispatcher.session.ensureReady();
                Session session = dispatcher.session;
                // The worker-thread check and ensureLoaded run before the event id is checked or
                // the event touched.
                session.getScheduler().checkOnWorkerThread();
                session.ensureLoaded();
                Event event = this.event;
                // Comes before handleEvent, so if it throws, neither handleEvent nor completeEvent
                // runs.
                Checks.requireNotEmpty(event.id);
                session.handleEvent(event);
                session.completeEvent(event);
            }
        }
    }
}
