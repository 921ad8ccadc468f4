package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Service-side state of the measurement clients: the latest app data of each app, the apps with
 * data waiting to be sent, and the current screen.
 */
public final class Session {
    public final Lifecycle3 scheduler;
    public String currentScreenName;
    public SessionInfo currentInfo;
    public boolean ready;
    public Map<String, Event> events;
    public final Set<String> pending = new LinkedHashSet<>();

    public Session(Lifecycle3 scheduler) {
        this.scheduler = scheduler;
    }

    public final Lifecycle3 getScheduler() {
        return this.scheduler;
    }

    public final void ensureReady() {
        if (!this.ready) {
            ensureLoaded();
            this.ready = true;
        }
    }

    public final void ensureLoaded() {
        if (this.events == null) {
            this.events = new HashMap<>();
        }
    }

    /** Keeps the app data as the latest for its app. */
    public final void handleEvent(Event event) {
        ensureLoaded();
        this.events.put(event.id, event);
    }

    /** Keeps the app data and marks its app as having data to send. */
    public final void dispatchEvent(Event event) {
        handleEvent(event);
        this.pending.add(event.id);
    }

    /** The app's data has been sent. */
    public final void completeEvent(Event event) {
        this.pending.remove(event.id);
    }
}
