package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The Open Measurement sessions of the process, in the order they were added. */
public final class ActiveSessionStore {
    public static final ActiveSessionStore instance = new ActiveSessionStore();

    public final ArrayList sessions = new ArrayList();

    public final TrackedSession find(String id) {
        for (TrackedSession session : (Collection<TrackedSession>) this.sessions) {
            if (session.id.equals(id)) {
                return session;
            }
        }
        return null;
    }
}
