/*
 * Serializes one view-state JSON tree and then stores that tree as the last state of each session
 * it was collected for. doInBackground only turns the JSON into its string; onPostExecute then
 * looks each copied session id up in ActiveSessionStore.instance and updates the sessions still
 * found, before PublishTask's own onPostExecute receives the string.
 */
package unnamed;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/** Publishes one view state to the sessions it was collected for. */
public final class StateUpdateTask extends PublishTask {
    public final StateUploader uploader;
    public final HashSet sessionIds;
    public final JSONObject state;
    public final long timestamp;
    public final int kind;

    public StateUpdateTask(StateUploader uploader, Set sessionIds, JSONObject state, long timestamp, int kind) {
        this.uploader = uploader;
        // The ids are copied into a new HashSet, so later changes to the caller's set do not
        // change which sessions get this state.
        this.sessionIds = new HashSet(sessionIds);
        this.state = state;
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The JSON text made here is the result that onPostExecute receives.
        return this.state.toString();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ActiveSessionStore store = ActiveSessionStore.instance;
        for (Object id : this.sessionIds) {
            TrackedSession session = store.find((String) id);
            // A session that has ended since the state was collected is no longer found and is
            // skipped.
            if (session != null) {
                session.lastState = this.state;
            }
        }
        super.onPostExecute(result);
    }
}
