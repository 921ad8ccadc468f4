/*
 * Runnable with three behaviours chosen by kind, reusing its generic Object fields for different
 * types in each case. Kind 0 updates the dispatcher session's current screen name and info after
 * checking it runs on the worker thread. Kind 1 forwards the timestamp, category and two strings
 * to Host.recordEvent. Any other kind builds screen_view event parameters and logs a screen view.
 */
package unnamed;

import android.os.Bundle;

public final class ScreenEventTask implements Runnable {
    /**
     * What these hold depends on kind and is cast in run; a value of the wrong type fails there
     * with a ClassCastException.
     */
    public final Object screenName;
    public final Object category;
    public final Object target;
    public final long timestamp;

    public final int kind;
    public final Object stringArg;

    public ScreenEventTask(Object target, Object stringArg, Object screenName, Object category, long timestamp, int kind) {
        this.kind = kind;
        this.stringArg = stringArg;
        this.screenName = screenName;
        this.category = category;
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String name = (String) this.screenName;
                Dispatcher dispatcher = (Dispatcher) this.target;
                String label = (String) this.stringArg;
                // Without a label, the name is set and info cleared only when there is no previous
                // screen or it has the same name. With previous "home" and name "settings",
                // nothing changes.
                if (label == null) {
                    Session session = dispatcher.session;
                    session.getScheduler().checkOnWorkerThread();
                    String previous = session.currentScreenName;
                    if (previous == null || previous.equals(name)) {
                        session.currentScreenName = name;
                        session.currentInfo = null;
                    }
                } else {
                    // With a label, the name and the new info always replace the current ones; the
                    // equals result is discarded.
                    SessionInfo info = new SessionInfo((String) this.category, label, this.timestamp);
                    Session session = dispatcher.session;
                    session.getScheduler().checkOnWorkerThread();
                    String previous = session.currentScreenName;
                    if (previous != null) {
                        previous.equals(name);
                    }
                    session.currentScreenName = name;
                    session.currentInfo = info;
                }
                return;
            }
            case 1: {
                Object category = this.category;
                long timestamp = this.timestamp;
                ((Host) this.target).recordEvent(timestamp, category, (String) this.stringArg, (String) this.screenName);
                return;
            }
            default: {
                Bundle params = (Bundle) this.stringArg;
                // The two screen keys are removed from the caller's own bundle before the event
                // parameters are built; a null bundle skips this.
                if (params != null) {
                    params.remove("screen_name");
                    params.remove("screen_class");
                }

                SecondaryState state = (SecondaryState) this.target;
                Bundle eventParams = state.getAnalytics().buildEventParams("screen_view", params, null, false);
                // In this kind, screenName and category carry SessionInfo objects and are passed
                // in that order, with the timestamp and the built parameters.
                SessionInfo current = (SessionInfo) this.category;
                long timestamp = this.timestamp;
                state.logScreenView((SessionInfo) this.screenName, current, timestamp, true, eventParams);
                return;
            }
        }
    }
}
