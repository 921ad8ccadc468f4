package unnamed;

import java.util.ArrayList;

/** A covering view found in a pass, and the sessions whose ad it covers. */
public final class ObstructionEntry {
    public final ObstructionRef obstruction;
    public final ArrayList sessionIds = new ArrayList();

    public ObstructionEntry(ObstructionRef obstruction, String sessionId) {
        this.obstruction = obstruction;
        this.sessionIds.add(sessionId);
    }
}
